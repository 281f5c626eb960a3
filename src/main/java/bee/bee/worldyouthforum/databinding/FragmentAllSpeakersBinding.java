/*
 * Declares the view fields of the all-speakers screen and the static methods that create it. The
 * fields are a speaker RecyclerView, a scrolling shimmer placeholder, a swipe-to-refresh wrapper,
 * and nested bindings for the empty-list and connection-lost layouts. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_all_speakers, and both bind overloads
 * end in the inherited bind with that id. A concrete subclass fills the fields through the
 * protected constructor.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bee.bee.worldyouthforum.R;

public abstract class FragmentAllSpeakersBinding extends ViewDataBinding {
  /**
   * A binding of an included layout, so its child views are reached through this field.
   */
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final RecyclerView rvSpeaker;

  @NonNull
  public final NestedScrollView shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks; the concrete subclass
   * passes 0.
   */
  protected FragmentAllSpeakersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionLostLayoutBinding connectionLostLayout, EmptyRvListLayoutBinding emptyListLayout,
      RecyclerView rvSpeaker, NestedScrollView shimmer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionLostLayout = connectionLostLayout;
    this.emptyListLayout = emptyListLayout;
    this.rvSpeaker = rvSpeaker;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentAllSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding mapped to this layout id.
    return ViewDataBinding.<FragmentAllSpeakersBinding>inflateInternal(inflater, R.layout.fragment_all_speakers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentAllSpeakersBinding>inflateInternal(inflater, R.layout.fragment_all_speakers, null, false, component);
  }

  public static FragmentAllSpeakersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllSpeakersBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, so the result is cast.
    return (FragmentAllSpeakersBinding)bind(component, view, R.layout.fragment_all_speakers);
  }
}
