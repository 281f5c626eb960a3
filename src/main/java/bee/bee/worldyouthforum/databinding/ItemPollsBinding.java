/*
 * Gives typed access to a poll card rooted at a MaterialCardView: a LinearLayout container and
 * three text views for title, participation and elapsed time. inflate builds the layout,
 * optionally attaches it, and passes it to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one it cannot find.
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

import com.google.android.material.card.MaterialCardView;

public final class ItemPollsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout itemPolls;

  @NonNull
  public final TextView tvParticipated;

  @NonNull
  public final TextView tvTimeAgo;

  @NonNull
  public final TextView tvTitle;

  private ItemPollsBinding(@NonNull final MaterialCardView rootView,
      @NonNull final LinearLayout itemPolls, @NonNull final TextView tvParticipated,
      @NonNull final TextView tvTimeAgo, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.itemPolls = itemPolls;
    this.tvParticipated = tvParticipated;
    this.tvTimeAgo = tvTimeAgo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout parameters apply while the card
    // itself is returned. The card is added by hand afterwards, so attachToParent true needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.item_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollsBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // id is set before each search, so after a break it still holds the missing view's id. If
    // tvTimeAgo is absent, itemPolls and tvParticipated resolve and the message names tvTimeAgo.
    missingId: {
      id = R.id.itemPolls;
      final LinearLayout itemPolls = rootView.findViewById(id);
      if (itemPolls == null) {
        break missingId;
      }

      id = R.id.tvParticipated;
      final TextView tvParticipated = rootView.findViewById(id);
      if (tvParticipated == null) {
        break missingId;
      }

      id = R.id.tvTimeAgo;
      final TextView tvTimeAgo = rootView.findViewById(id);
      if (tvTimeAgo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root other than a MaterialCardView fails
      // this cast with ClassCastException.
      return new ItemPollsBinding((MaterialCardView) rootView, itemPolls, tvParticipated, tvTimeAgo,
          tvTitle);
    }
    // Converts the recorded id into its resource name for the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
