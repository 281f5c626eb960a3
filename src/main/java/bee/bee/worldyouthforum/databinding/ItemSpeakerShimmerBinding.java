package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.card.MaterialCardView;

/** A view binding for the layout file {@code item_speaker_shimmer.xml}. */
public final class ItemSpeakerShimmerBinding implements ViewBinding {
  /**
   * Kept private and typed as the card view so getRoot can hand back the concrete root type
   * instead of a plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout itemPolls;

  private ItemSpeakerShimmerBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout itemPolls) {
    this.rootView = rootView;
    this.itemPolls = itemPolls;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static ItemSpeakerShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into layout params; the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this binding class from the given parent. Optionally
   * binds the inflated view to the parent.
   *
   * <p><p><b>Note:</b> When inflating with attachToParent = true, the system will add this view
   * immediately to parent and return the view that this binding class expects based on the XML
   * layout definition rather than parent.</p><p>When inflating with attachToParent = false, 
   * system does not add this view to parent and it is the responsibility of client code to
   * ensure that this view is added to the correct parent within the application state.</p><p>
   * If this approach suits your requirements, make sure that you store the root view rather
   * than the resulting binding instance. Assuming you have a binding instance called
   * {@code binding}, the root view object can then be retrieved using {@code binding.getRoot()}.
   * For cases where parentless inflation and storing the binding instance is desired, consider
   * the alternative of using the static {@code bind(View)} method.</p><p>This path may be used in
   * cases where delayed inflation for resolving resources within the correct theme is desired, e.g. <li>
   * Dialogs</li><li>Popups</li></p>Note: Use with caution, as improper use of this API will lead to runtime
   * errors later which may be difficult to diagnose.</p>
   */
  @NonNull
  @CheckResult
  public static ItemSpeakerShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's own root; parent only supplies
    // layout params. Passing true would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.item_speaker_shimmer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemSpeakerShimmerBinding bind(@NonNull View rootView) {
    // Searches the root and every descendant; a view with this ID but another type throws
    // ClassCastException on assignment.
    LinearLayout itemPolls = rootView.findViewById(R.id.itemPolls);
    if (itemPolls == null) {
      String missingId = rootView.getResources().getResourceName(R.id.itemPolls);
      // Fails at bind time, naming the full resource, rather than leaving a null field to fail
      // later.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a MaterialCardView.
    return new ItemSpeakerShimmerBinding((MaterialCardView) rootView, itemPolls);
  }
}
