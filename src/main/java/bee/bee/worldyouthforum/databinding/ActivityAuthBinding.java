/*
 * Gives typed access to activity_auth's views. inflate builds the view tree and passes its root to
 * bind. bind finds each required view by id and either builds the binding or throws, naming the id
 * it could not find. The binding only holds references, and getRoot returns the view an activity
 * passes to setContentView.
 */
package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

/** A view binding for the layout file {@code activity_auth.xml}. */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Hosts the NavHostFragment of the auth graph; the fragment is added while the layout inflates.
   */
  @NonNull
  public final FragmentContainerView authNavHost;

  private ActivityAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView authNavHost) {
    this.rootView = rootView;
    this.authNavHost = authNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      // parent is used only here, so passing true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: break leaves it without returning and falls through to the exception code
    // below.
    missingId: {
      // id is assigned before the lookup so the exception can name the view that was not found.
      id = R.id.authNavHost;
      FragmentContainerView authNavHost = rootView.findViewById(id);
      if (authNavHost == null) {
        break missingId;
      }
      // The root must be a FrameLayout or this cast throws.
      return new ActivityAuthBinding((FrameLayout) rootView, authNavHost);
    }
    // getResourceName returns the package:type/entry form, and throws if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
