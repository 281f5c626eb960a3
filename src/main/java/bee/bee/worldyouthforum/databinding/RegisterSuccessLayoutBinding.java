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

import com.google.android.material.button.MaterialButton;

/** A view binding for the layout file {@code register_success_layout.xml}. */
public final class RegisterSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only required child; bind fails if the layout lacks it.
   */
  @NonNull
  public final MaterialButton btnGoHome;

  private RegisterSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnGoHome) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static RegisterSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until layout params are set.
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
  public static RegisterSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.register_success_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static RegisterSuccessLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only one view is checked, so a break always means btnGoHome is missing.
    missingId: {
      id = R.id.btnGoHome;
      // A view with this ID that is not a MaterialButton throws ClassCastException on assignment,
      // not the NullPointerException below.
      MaterialButton btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new RegisterSuccessLayoutBinding((LinearLayout) rootView, btnGoHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
