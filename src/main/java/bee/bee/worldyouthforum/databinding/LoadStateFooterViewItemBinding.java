package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

/** A view binding for the layout file {@code load_state_footer_view_item.xml}. */
public final class LoadStateFooterViewItemBinding implements ViewBinding {
  /**
   * Private; reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button retryButton;

  private LoadStateFooterViewItemBinding(@NonNull LinearLayout rootView, @NonNull TextView errorMsg,
      @NonNull ProgressBar progressBar, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static LoadStateFooterViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are ignored until layout params are set.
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
  public static LoadStateFooterViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root, not parent; bind casts it as a
    // LinearLayout.
    View root = inflater.inflate(R.layout.load_state_footer_view_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static LoadStateFooterViewItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just looked up, so a break reports the first missing view and skips
    // the rest.
    missingId: {
      // The XML IDs use underscores; the fields use camel case, e.g. error_msg becomes errorMsg.
      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Checked last, so when several views are missing the error names error_msg or progress_bar
      // first.
      id = R.id.retry_button;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout or this throws
      // ClassCastException.
      return new LoadStateFooterViewItemBinding((LinearLayout) rootView, errorMsg, progressBar,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached via break, so id names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
