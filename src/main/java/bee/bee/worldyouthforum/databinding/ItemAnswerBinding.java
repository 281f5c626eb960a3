/*
 * Wraps the answer row layout, whose root view is itself a RadioButton, so the answer field and
 * the root are the same object. inflate creates the layout, optionally attaches it to a parent,
 * and passes it to bind, which rejects null and casts it.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton answer;

  private ItemAnswerBinding(@NonNull final RadioButton rootView, @NonNull final RadioButton answer) {
    this.rootView = rootView;
    this.answer = answer;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout parameters apply while the
    // RadioButton itself is returned. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull final View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not searched by id: the answer is the root, and the cast throws ClassCastException if the
    // layout root is not a RadioButton.
    final RadioButton answer = (RadioButton) rootView;

    return new ItemAnswerBinding((RadioButton) rootView, answer);
  }
}
