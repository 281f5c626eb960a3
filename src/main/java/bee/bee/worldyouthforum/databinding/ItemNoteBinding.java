/*
 * Gives typed access to the parts of a note row rooted at a LinearLayout: an edit button, a
 * divider, and four text views for title, interests, location and time range. inflate creates the
 * layout and passes it to bind, which finds each child by id and fails at the first absent one,
 * naming its resource. The itemPolls field is not looked up; it is the root itself, so itemPolls
 * and getRoot return the same LinearLayout.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;

public final class ItemNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnEditNote;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout itemPolls;

  @NonNull
  public final TextView tvActivityTitle;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTimeRange;

  private ItemNoteBinding(@NonNull final LinearLayout rootView,
      @NonNull final MaterialButton btnEditNote, @NonNull final View divider,
      @NonNull final LinearLayout itemPolls, @NonNull final TextView tvActivityTitle,
      @NonNull final TextView tvInterests, @NonNull final TextView tvLocation,
      @NonNull final TextView tvTimeRange) {
    this.rootView = rootView;
    this.btnEditNote = btnEditNote;
    this.divider = divider;
    this.itemPolls = itemPolls;
    this.tvActivityTitle = tvActivityTitle;
    this.tvInterests = tvInterests;
    this.tvLocation = tvLocation;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout parameters apply while the row is
    // returned rather than the parent. Attaching is done by hand, so attachToParent true requires
    // a non-null parent.
    final View root = inflater.inflate(R.layout.item_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // Each step records the id before searching, so a break leaves id naming the view that was not
    // found. If tvLocation is missing, the earlier lookups succeed and the message names
    // tvLocation.
    missingId: {
      id = R.id.btnEditNote;
      final MaterialButton btnEditNote = rootView.findViewById(id);
      if (btnEditNote == null) {
        break missingId;
      }

      id = R.id.divider;
      final View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is reused. A root that is not a
      // LinearLayout raises ClassCastException at this cast.
      final LinearLayout itemPolls = (LinearLayout) rootView;

      id = R.id.tvActivityTitle;
      final TextView tvActivityTitle = rootView.findViewById(id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      id = R.id.tvInterests;
      final TextView tvInterests = rootView.findViewById(id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      final TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      final TextView tvTimeRange = rootView.findViewById(id);
      if (tvTimeRange == null) {
        break missingId;
      }

      return new ItemNoteBinding((LinearLayout) rootView, btnEditNote, divider, itemPolls,
          tvActivityTitle, tvInterests, tvLocation, tvTimeRange);
    }
    // Resolves the recorded id to its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
