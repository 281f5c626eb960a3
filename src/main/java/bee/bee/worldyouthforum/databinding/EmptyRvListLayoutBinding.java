/*
 * Wraps an empty-list view whose binding carries only its root. It performs no child lookups, so
 * binding never fails over a missing child; it only rejects a null root or one that is not a
 * LinearLayout.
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

/**
 * Binds empty_rv_list_layout, which exposes only its LinearLayout root. The list screens
 * include it under the id emptyListLayout.
 */
public final class EmptyRvListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so bind is the only place that builds an instance.
   */
  private EmptyRvListLayoutBinding(@NonNull final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static EmptyRvListLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRvListLayoutBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.empty_rv_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRvListLayoutBinding bind(@NonNull final View rootView) {
    // The @NonNull annotation is not checked at runtime, so a null root is turned into a
    // NullPointerException naming the parameter instead of being wrapped.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EmptyRvListLayoutBinding((LinearLayout) rootView);
  }
}
