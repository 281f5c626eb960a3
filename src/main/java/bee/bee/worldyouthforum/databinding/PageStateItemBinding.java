package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

/** A view binding for the layout file {@code page_state_item.xml}. */
public final class PageStateItemBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final ProgressBar progress;

  private PageStateItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llProgress, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.llProgress = llProgress;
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
  public static PageStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes go unused until the caller sets layout
    // params.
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
  public static PageStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root so the cast in bind holds; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.page_state_item, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static PageStateItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first view not found; views after it are not searched.
    missingId: {
      id = R.id.llProgress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      // R.id.progress is also the ID ViewpagerItemBinding looks up; each lookup is scoped to its
      // own root.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this throws ClassCastException.
      return new PageStateItemBinding((RelativeLayout) rootView, llProgress, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the missing view so a changed layout fails here, not on first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
