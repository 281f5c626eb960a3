package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.makeramen.roundedimageview.RoundedImageView;

/** A view binding for the layout file {@code viewpager_item.xml}. */
public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RoundedImageView from the roundedimageview library, not a plain ImageView; the layout must
   * declare that exact type.
   */
  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final ProgressBar progress;

  private ViewpagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: the root's layout_ attributes are ignored until the caller sets layout params.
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
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root so the RelativeLayout cast in bind holds.
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break reports the first missing view; later ones are not
    // checked.
    missingId: {
      id = R.id.imageView;
      // If the view with this ID is another ImageView type, assignment throws ClassCastException.
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // Same ID as in PageStateItemBinding; each lookup only searches its own root.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Both views found; the root must be a RelativeLayout or this throws ClassCastException.
      return new ViewpagerItemBinding((RelativeLayout) rootView, imageView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
