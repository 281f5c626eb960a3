package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

/** A view binding for the layout file {@code item_sponsor.xml}. */
public final class ItemSponsorBinding implements ViewBinding {
  /**
   * Typed as the layout's root class so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final TextView tvSponsorName;

  private ItemSponsorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSponsor,
      @NonNull TextView tvSponsorName) {
    this.rootView = rootView;
    this.ivSponsor = ivSponsor;
    this.tvSponsorName = tvSponsorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; parent only supplies layout params, so
    // bind never searches the parent's other children.
    View root = inflater.inflate(R.layout.item_sponsor, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ItemSponsorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the check, so breaking out leaves id set to the first
    // view not found; later views are not looked up.
    missingId: {
      id = R.id.ivSponsor;
      ImageView ivSponsor = rootView.findViewById(id);
      if (ivSponsor == null) {
        break missingId;
      }

      // Order only affects the error: if both views are missing, ivSponsor is the one reported.
      id = R.id.tvSponsorName;
      TextView tvSponsorName = rootView.findViewById(id);
      if (tvSponsorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSponsorBinding((LinearLayout) rootView, ivSponsor, tvSponsorName);
    }
    // Reached only through a break; the message names the missing view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
