/*
 * Abstract binding type for the auth splash layout: it holds the two button references, while
 * FragmentAuthSplashBindingImpl, built through DataBinderMapperImpl, supplies the rebind logic.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads go through the mapper, which checks the root's tag before constructing the Impl.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_auth_splash: the buttons that open login and register.
 */
public abstract class FragmentAuthSplashBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnLogin;

  @NonNull
  public final MaterialButton btnRegister;

  /**
   * Protected, so only the Impl calls it, and it passes 0 for _localFieldCount because the layout
   * observes nothing.
   */
  protected FragmentAuthSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnLogin, MaterialButton btnRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
  }

  @NonNull
  public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_auth_splash, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentAuthSplashBinding>inflateInternal(inflater, R.layout.fragment_auth_splash, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuthSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentAuthSplashBinding>inflateInternal(inflater, R.layout.fragment_auth_splash, null, false, component);
  }

  /**
   * Example: a root inflated from fragment_auth_splash, tagged "layout/fragment_auth_splash_0",
   * binds. A root with no tag throws RuntimeException and one with any other tag throws
   * IllegalArgumentException, both from the mapper.
   */
  public static FragmentAuthSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because, for this layout id, the mapper either returns a
   * FragmentAuthSplashBindingImpl or throws.
   */
  @Deprecated
  public static FragmentAuthSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_auth_splash layout.
    return (FragmentAuthSplashBinding)bind(component, view, R.layout.fragment_auth_splash);
  }
}
