/*
 * Gives typed access to the location layout's two views and collects the static ways to get one.
 * inflate builds a new tree through ViewDataBinding.inflateInternal with
 * R.layout.fragment_location, and bind wraps a tree already inflated from it. The library
 * constructs the concrete subclass, which passes the found views to this constructor. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated forms.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import bee.bee.worldyouthforum.R;

/**
 * Holds the views of R.layout.fragment_location. relative is the root; map is the container that
 * holds the SupportMapFragment named in the layout (found with its id in the child fragment manager).
 */
public abstract class FragmentLocationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final RelativeLayout relative;

  /**
   * map and relative are stored by position, so a subclass must pass them in this order.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView map, RelativeLayout relative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.relative = relative;
  }

  /**
   * Passing the container lets the root take layout params from it even with attachToRoot false.
   */
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_location, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  /**
   * Parentless shortcut with the default component.
   */
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  /**
   * For a tree already inflated from fragment_location, such as a fragment's view.
   */
  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the library's ViewDataBinding result to this type.
   */
  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_location layout.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
