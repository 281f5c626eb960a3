/*
 * Gives typed access to a speaker card rooted at a MaterialCardView: a LinearLayout container, a
 * circular avatar image with a progress bar, and name and job-title texts. inflate builds the
 * layout and passes it to bind. bind resolves the five children by id once, so callers read fields
 * rather than searching the view tree. It throws a NullPointerException naming the first child it
 * cannot find.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.github.abdularis.civ.CircleImageView;
import com.google.android.material.card.MaterialCardView;

public final class ItemSpeakerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout itemPolls;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ProgressBar progressAvatar;

  @NonNull
  public final TextView tvJobTitle;

  @NonNull
  public final TextView tvName;

  private ItemSpeakerBinding(@NonNull final MaterialCardView rootView,
      @NonNull final LinearLayout itemPolls, @NonNull final CircleImageView ivAvatar,
      @NonNull final ProgressBar progressAvatar, @NonNull final TextView tvJobTitle,
      @NonNull final TextView tvName) {
    this.rootView = rootView;
    this.itemPolls = itemPolls;
    this.ivAvatar = ivAvatar;
    this.progressAvatar = progressAvatar;
    this.tvJobTitle = tvJobTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeakerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeakerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout parameters apply while the card
    // is returned rather than the parent. The card is added by hand, so attachToParent true
    // requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_speaker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeakerBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // id is assigned before each lookup, so the break leaves it naming the missing child. If
    // progressAvatar is absent, itemPolls and ivAvatar resolve first and the message names
    // progressAvatar.
    missingId: {
      id = R.id.itemPolls;
      final LinearLayout itemPolls = rootView.findViewById(id);
      if (itemPolls == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      final CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.progressAvatar;
      final ProgressBar progressAvatar = rootView.findViewById(id);
      if (progressAvatar == null) {
        break missingId;
      }

      id = R.id.tvJobTitle;
      final TextView tvJobTitle = rootView.findViewById(id);
      if (tvJobTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      final TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All five views exist at this point. The cast throws ClassCastException if the root is not
      // a MaterialCardView.
      return new ItemSpeakerBinding((MaterialCardView) rootView, itemPolls, ivAvatar,
          progressAvatar, tvJobTitle, tvName);
    }
    // Converts the recorded id to its resource name, so the exception identifies the absent view.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
