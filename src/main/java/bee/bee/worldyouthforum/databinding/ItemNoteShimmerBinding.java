/*
 * Binds the placeholder note row, a LinearLayout with no looked-up children. inflate builds the
 * layout, adds it to the parent when asked, and passes it to bind. bind rejects null and exposes
 * the same LinearLayout both as the root and as itemPolls.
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

public final class ItemNoteShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemPolls;

  private ItemNoteShimmerBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout itemPolls) {
    this.rootView = rootView;
    this.itemPolls = itemPolls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteShimmerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteShimmerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here. The row is attached below, so
    // attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_note_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteShimmerBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not searched by id: itemPolls is the root cast to LinearLayout, and the cast fails with
    // ClassCastException for any other root type.
    final LinearLayout itemPolls = (LinearLayout) rootView;

    return new ItemNoteShimmerBinding((LinearLayout) rootView, itemPolls);
  }
}
