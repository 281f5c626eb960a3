/*
 * Abstract binding type for the avatar preview layout, holding the back button and the avatar
 * image view. Inflating goes through ViewDataBinding.inflateInternal with this layout's id.
 * Binding an existing view goes through DataBinderMapperImpl, whose fragment_avatar_preview case
 * checks the root tag and returns FragmentAvatarPreviewBindingImpl, the subclass that fills these
 * fields.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_avatar_preview: the full-screen avatar and the back button.
 */
public abstract class FragmentAvatarPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * Called only by the Impl, which passes btnBack and ivAvatar from its bindings array along with
   * a field count of 0.
   */
  protected FragmentAvatarPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.ivAvatar = ivAvatar;
  }

  @NonNull
  public static FragmentAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_avatar_preview, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentAvatarPreviewBinding>inflateInternal(inflater, R.layout.fragment_avatar_preview, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static FragmentAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentAvatarPreviewBinding>inflateInternal(inflater, R.layout.fragment_avatar_preview, null, false, component);
  }

  /**
   * Example: a root tagged "layout/fragment_avatar_preview_0" binds. A root with no tag throws
   * RuntimeException and one with any other tag throws IllegalArgumentException, both from the
   * mapper.
   */
  public static FragmentAvatarPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is sound because, for this layout id, the mapper returns only a
   * FragmentAvatarPreviewBindingImpl or throws.
   */
  @Deprecated
  public static FragmentAvatarPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_avatar_preview layout.
    return (FragmentAvatarPreviewBinding)bind(component, view, R.layout.fragment_avatar_preview);
  }
}
