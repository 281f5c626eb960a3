/*
 * Binds a question card rooted at a MaterialCardView to its question text and the RecyclerView
 * that lists answers. inflate creates the layout and passes it to bind. bind looks up both
 * children by id and throws a NullPointerException naming whichever one is missing first.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RecyclerView rvAnswers;

  @NonNull
  public final TextView tvQuestion;

  private ItemQuestionBinding(@NonNull final MaterialCardView rootView,
      @NonNull final RecyclerView rvAnswers, @NonNull final TextView tvQuestion) {
    this.rootView = rootView;
    this.rvAnswers = rvAnswers;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout parameters apply while the card
    // is returned. Attaching is done by hand, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull final View rootView) {
    // Look up each required child; leave the block at the first one that is missing.
    int id;
    // id is set before each search and the break keeps it. So if both children are absent, only
    // rvAnswers is reported, because it is checked first.
    missingId: {
      id = R.id.rvAnswers;
      final RecyclerView rvAnswers = rootView.findViewById(id);
      if (rvAnswers == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      final TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Both views exist at this point. The cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new ItemQuestionBinding((MaterialCardView) rootView, rvAnswers, tvQuestion);
    }
    // Turns the recorded id into its resource name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
