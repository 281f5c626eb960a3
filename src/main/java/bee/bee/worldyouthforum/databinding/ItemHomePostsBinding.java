/*
 * Holds typed references to the seven child views of a post card rooted at a MaterialCardView: an
 * image, a favorite icon, a progress bar, and title, description and time views. inflate builds
 * the layout and passes it to bind, or bind is called directly on an existing view. bind resolves
 * every child once, so later code reads fields instead of searching the view tree. The fields are
 * final and set only by the private constructor, so a binding refers to one fixed view tree.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemHomePostsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView icTime;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivPostImage;

  @NonNull
  public final ProgressBar progressLike;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemHomePostsBinding(@NonNull final MaterialCardView rootView,
      @NonNull final ImageView icTime, @NonNull final ImageView ivFavorite,
      @NonNull final ImageView ivPostImage, @NonNull final ProgressBar progressLike,
      @NonNull final TextView tvDescription, @NonNull final TextView tvTime,
      @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.icTime = icTime;
    this.ivFavorite = ivFavorite;
    this.ivPostImage = ivPostImage;
    this.progressLike = progressLike;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePostsBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePostsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout parameters apply while the card
    // itself is returned rather than the parent. The card is added by hand afterwards, so
    // attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_home_posts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePostsBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // Each lookup stores its resource id in id first, so when a lookup returns null the break
    // leaves id naming the missing child. For example, if tvTime is absent, icTime through
    // tvDescription resolve and the error names tvTime.
    missingId: {
      id = R.id.icTime;
      final ImageView icTime = rootView.findViewById(id);
      if (icTime == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      final ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        break missingId;
      }

      id = R.id.ivPostImage;
      final ImageView ivPostImage = rootView.findViewById(id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.progressLike;
      final ProgressBar progressLike = rootView.findViewById(id);
      if (progressLike == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      final TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTime;
      final TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      final TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view. The cast throws ClassCastException if
      // the layout root is not a MaterialCardView.
      return new ItemHomePostsBinding((MaterialCardView) rootView, icTime, ivFavorite, ivPostImage,
          progressLike, tvDescription, tvTime, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // identifies which view was absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
