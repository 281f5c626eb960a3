/*
 * Declares the typed views of the sponsors screen: a sponsor list in a swipe-to-refresh wrapper, a
 * loading shimmer, and bindings for two included layouts for the empty and connection-lost states.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_sponsers,
 * and bind ends in ViewDataBinding.bind with that id. FragmentSponsersBindingImpl fills the final
 * fields through the protected constructor, and overloads without a component pass the default
 * one.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bee.bee.worldyouthforum.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.fragment_sponsers (sponsors).
 * connectionLostLayout and emptyListLayout are bindings of included layouts.
 */
public abstract class FragmentSponsersBinding extends ViewDataBinding {
  /**
   * Its views are reached through this binding. The Impl passes null when the included root is
   * missing from the mapped tree.
   */
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final RecyclerView rvSponsors;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters are in alphabetical field order, and the Impl passes array slots to match; for
   * example, slot 5 goes first as connectionLostLayout.
   */
  protected FragmentSponsersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionLostLayoutBinding connectionLostLayout, EmptyRvListLayoutBinding emptyListLayout,
      RecyclerView rvSponsors, ShimmerFrameLayout shimmer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionLostLayout = connectionLostLayout;
    this.emptyListLayout = emptyListLayout;
    this.rvSponsors = rvSponsors;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * With attachToRoot true, the root is added to the given parent. With false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentSponsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSponsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSponsersBinding>inflateInternal(inflater, R.layout.fragment_sponsers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; see the overload below.
   */
  @NonNull
  public static FragmentSponsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSponsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSponsersBinding>inflateInternal(inflater, R.layout.fragment_sponsers, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component; nothing is inflated.
   */
  public static FragmentSponsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSponsersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_sponsers layout.
    return (FragmentSponsersBinding)bind(component, view, R.layout.fragment_sponsers);
  }
}
