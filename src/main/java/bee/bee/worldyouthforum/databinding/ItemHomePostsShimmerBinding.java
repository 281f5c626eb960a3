/*
 * Binds the placeholder card for home posts, which exposes no child views, only its
 * MaterialCardView root. inflate builds the layout and attaches it to the parent when asked, then
 * bind checks the view for null and casts it.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemHomePostsShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemHomePostsShimmerBinding(@NonNull final MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePostsShimmerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePostsShimmerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done below, so attachToParent
    // true needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_home_posts_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePostsShimmerBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a MaterialCardView.
    return new ItemHomePostsShimmerBinding((MaterialCardView) rootView);
  }
}
