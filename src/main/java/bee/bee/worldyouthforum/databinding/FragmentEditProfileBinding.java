/*
 * Gives typed access to the eight views of the edit-profile layout and collects the static ways to
 * get one. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_edit_profile, and bind wraps a view tree already inflated from that layout.
 * Either way the data binding library builds the concrete subclass, whose constructor passes the
 * found views up to the constructor here. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent() and delegate, so the deprecated forms do the real work.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of R.layout.fragment_edit_profile. btnEditAvatarLayout wraps btnEditAvatar so the
 * two fade together; progressData shows over btnUpdate while the profile uploads.
 */
public abstract class FragmentEditProfileBinding extends ViewDataBinding {
  /**
   * Declared non-null: every view field is filled from the layout by the subclass and stays fixed
   * for the life of the binding.
   */
  @NonNull
  public final MaterialButton btnEditAvatar;

  @NonNull
  public final FrameLayout btnEditAvatarLayout;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ProgressBar progressData;

  @NonNull
  public final TextView tvNameError;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The view arguments are
   * assigned by position, so a subclass must pass them in this exact order.
   */
  protected FragmentEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnEditAvatar, FrameLayout btnEditAvatarLayout, MaterialButton btnUpdate,
      TextInputEditText etEmail, TextInputEditText etName, ImageView ivAvatar,
      ProgressBar progressData, TextView tvNameError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditAvatar = btnEditAvatar;
    this.btnEditAvatarLayout = btnEditAvatarLayout;
    this.btnUpdate = btnUpdate;
    this.etEmail = etEmail;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.progressData = progressData;
    this.tvNameError = tvNameError;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_edit_profile, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, root, attachToRoot, component);
  }

  /**
   * For callers with no parent view at hand; delegates to the parentless two-argument form.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentEditProfileBinding>inflateInternal(inflater, R.layout.fragment_edit_profile, null, false, component);
  }

  /**
   * Wraps a view inflated earlier, for example by a fragment's own inflation, instead of creating
   * a new tree.
   */
  public static FragmentEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library's bind returns a plain ViewDataBinding, so the result is cast to this type.
   */
  @Deprecated
  public static FragmentEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_edit_profile layout.
    return (FragmentEditProfileBinding)bind(component, view, R.layout.fragment_edit_profile);
  }
}
