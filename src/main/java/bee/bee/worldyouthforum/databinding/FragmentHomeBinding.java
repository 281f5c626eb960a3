/*
 * Gives typed access to the six views of the home layout and collects the static ways to get one.
 * inflate creates a fresh tree through ViewDataBinding.inflateInternal with
 * R.layout.fragment_home, and bind wraps a tree already inflated from it. The library builds the
 * concrete subclass, whose constructor passes the found views to the one here. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and call the deprecated forms.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bee.bee.worldyouthforum.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the views of R.layout.fragment_home: the posts list in its refresh layout, the loading
 * shimmer and the error layout with its label and reload button.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Error text; this class never sets it.
   */
  @NonNull
  public final TextView labelError;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final MaterialButton reloadPostsBtn;

  /**
   * Home posts list; its adapter and layout manager are set outside this class.
   */
  @NonNull
  public final RecyclerView rvHomePosts;

  /**
   * Loading placeholder; nothing here starts or stops its animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Views are stored by position, so a subclass must pass them in this order. _localFieldCount is
   * the count of observable fields it tracks.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelError, LinearLayout layoutError, MaterialButton reloadPostsBtn,
      RecyclerView rvHomePosts, ShimmerFrameLayout shimmer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelError = labelError;
    this.layoutError = layoutError;
    this.reloadPostsBtn = reloadPostsBtn;
    this.rvHomePosts = rvHomePosts;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_home, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Parentless shortcut using the default component.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_home instead of inflating a new one.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast narrows the library's ViewDataBinding result to this type.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
