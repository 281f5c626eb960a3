/*
 * Gives typed access to the fragment_register layout and offers factories that inflate it or wrap
 * a view already inflated from it. The form has four inputs: name, email, password and repeated
 * password. Each input is exposed twice, once as its TextInputLayout container and once as its
 * TextInputEditText field. A register MaterialButton, two RelativeLayout buttons and the included
 * successLayout binding are exposed as well. The component-free factories fetch the default
 * component and delegate, and FragmentRegisterBindingImpl supplies every reference through the
 * protected constructor.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnFacebook;

  @NonNull
  public final RelativeLayout btnGoogle;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputLayout etEmailLayout;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout etNameLayout;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout etPasswordLayout;

  @NonNull
  public final TextInputEditText etRePassword;

  @NonNull
  public final TextInputLayout etRePasswordLayout;

  @NonNull
  public final ScrollView layout;

  @NonNull
  public final LinearLayout parentLinear;

  @NonNull
  public final RegisterSuccessLayoutBinding successLayout;

  /**
   * Stores fourteen references, one per field. The container and the text field of each input are
   * distinct parameters, so callers can work on the TextInputLayout, for example its error or
   * hint, separately from the edited text. layout is the ScrollView at the top of the tree, and
   * successLayout is an included binding rather than a view.
   */
  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnFacebook, RelativeLayout btnGoogle, MaterialButton btnRegister,
      TextInputEditText etEmail, TextInputLayout etEmailLayout, TextInputEditText etName,
      TextInputLayout etNameLayout, TextInputEditText etPassword, TextInputLayout etPasswordLayout,
      TextInputEditText etRePassword, TextInputLayout etRePasswordLayout, ScrollView layout,
      LinearLayout parentLinear, RegisterSuccessLayoutBinding successLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnRegister = btnRegister;
    this.etEmail = etEmail;
    this.etEmailLayout = etEmailLayout;
    this.etName = etName;
    this.etNameLayout = etNameLayout;
    this.etPassword = etPassword;
    this.etPasswordLayout = etPasswordLayout;
    this.etRePassword = etRePassword;
    this.etRePasswordLayout = etRePasswordLayout;
    this.layout = layout;
    this.parentLinear = parentLinear;
    this.successLayout = successLayout;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the tree joins root. If it is false, root only supplies layout
    // parameters and the caller attaches the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent to attach to, so the returned view must be added by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a tree that no container holds yet.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_register, because bind selects the binding
    // class by the layout id passed here.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
