/*
 * Wraps a connection-lost view and hands out its root and its try-again button. Both inflate
 * overloads end in bind, which looks the button up by id and builds the binding. When the button
 * is absent, bind fails at once with the button's resource name.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binds connection_lost_layout: a LinearLayout root with the btnTryAgain button. The list
 * screens include it under the id connectionLostLayout.
 */
public final class ConnectionLostLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the LinearLayout type rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgain;

  /**
   * Private, so instances come only from bind, which has already checked that the button exists.
   */
  private ConnectionLostLayoutBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnTryAgain) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ConnectionLostLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectionLostLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.connection_lost_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout only after the lookup succeeds, so a root of the wrong type
   * throws ClassCastException only when the button is present.
   */
  @NonNull
  public static ConnectionLostLayoutBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      final MaterialButton btnTryAgain = rootView.findViewById(id);
      if (btnTryAgain == null) {
        break missingId;
      }

      return new ConnectionLostLayoutBinding((LinearLayout) rootView, btnTryAgain);
    }
    // Turns the failed id into its resource name, so a root lacking the button throws with that
    // button's full name in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
