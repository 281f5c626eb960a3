/*
 * View binding for the agenda day placeholder card. The inflate overloads inflate
 * item_agenda_day_holder_shimmer, and bind wraps the root, which must be a MaterialCardView; no
 * child views are looked up.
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

/**
 * Binds item_agenda_day_holder_shimmer, a placeholder that exposes only its MaterialCardView root.
 */
public final class ItemAgendaDayHolderShimmerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ItemAgendaDayHolderShimmerBinding(@NonNull final MaterialCardView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the narrower MaterialCardView type, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemAgendaDayHolderShimmerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDayHolderShimmerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_agenda_day_holder_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaDayHolderShimmerBinding bind(@NonNull final View rootView) {
    // Without this check, a null root would pass the cast and yield a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a MaterialCardView.
    return new ItemAgendaDayHolderShimmerBinding((MaterialCardView) rootView);
  }
}
