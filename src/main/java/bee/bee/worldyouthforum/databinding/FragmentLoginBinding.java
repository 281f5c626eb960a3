/*
 * Holds the login screen's views: the e-mail and password inputs, the login and forgot-password
 * buttons, the two social sign-in rows and the root ScrollView. The static inflate and bind
 * methods route to ViewDataBinding with R.layout.fragment_login and either the default or a given
 * component. The concrete subclass supplies the views through the protected constructor, which
 * sets each final field once.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of R.layout.fragment_login. layout is the root ScrollView (the snackbar anchor);
 * btnGoogle and btnFacebook are clickable RelativeLayouts, as in fragment_register.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnFacebook;

  @NonNull
  public final MaterialButton btnForgetPassword;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final ScrollView layout;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view parameters are in alphabetical
   * order of field name, which is not the layout's slot order, so each argument must land on the
   * field of the same name and type.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnFacebook, MaterialButton btnForgetPassword, RelativeLayout btnGoogle,
      MaterialButton btnLogin, TextInputEditText etEmail, TextInputEditText etPassword,
      ScrollView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnForgetPassword = btnForgetPassword;
    this.btnGoogle = btnGoogle;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.layout = layout;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_login, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Uses the default component. The two-argument form states the precondition on view.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_login layout.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
