/*
 * Binds the placeholder notification row, a LinearLayout root with no child views exposed. inflate
 * builds the layout, attaches it to the parent when asked, and passes it to bind, which rejects
 * null and casts it.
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

public final class ItemNotificationShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemNotificationShimmerBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationShimmerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationShimmerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so attachToParent
    // true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_notification_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationShimmerBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a LinearLayout.
    return new ItemNotificationShimmerBinding((LinearLayout) rootView);
  }
}
