/*
 * View binding for one agenda day card. bind looks up the date and title TextViews under a given
 * root and keeps them, with the root, in final fields. The inflate overloads inflate
 * item_agenda_day_holder and hand the root to bind. A missing child makes bind throw a
 * NullPointerException naming the resource of the id that was not found.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binds item_agenda_day_holder: one agenda day, a MaterialCardView root (the click target)
 * holding the day's title and date.
 */
public final class ItemAgendaDayHolderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvDayDate;

  @NonNull
  public final TextView tvDayTitle;

  private ItemAgendaDayHolderBinding(@NonNull final MaterialCardView rootView,
      @NonNull final TextView tvDayDate,
      @NonNull final TextView tvDayTitle) {
    this.rootView = rootView;
    this.tvDayDate = tvDayDate;
    this.tvDayTitle = tvDayTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ItemAgendaDayHolderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaDayHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    final View root = inflater.inflate(R.layout.item_agenda_day_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched with findViewById, so they may sit at any depth under rootView.
   */
  @NonNull
  public static ItemAgendaDayHolderBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    missingId: {
      id = R.id.tvDayDate;
      final TextView tvDayDate = rootView.findViewById(id);
      if (tvDayDate == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      final TextView tvDayTitle = rootView.findViewById(id);
      if (tvDayTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a MaterialCardView.
      return new ItemAgendaDayHolderBinding((MaterialCardView) rootView, tvDayDate, tvDayTitle);
    }
    // id still holds the lookup that failed. For example, it is R.id.tvDayTitle when the date was
    // found but the title was not, so the message names that resource.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
