/*
 * Holds references to the fragment_polls layout and creates them either by inflating that layout
 * or by wrapping a view already inflated from it. Two of the fields, connectionLostLayout and
 * emptyListLayout, are bindings of included layouts rather than views, so their inner views are
 * reached through those bindings. The factories without a component look up the default one and
 * delegate, and FragmentPollsBindingImpl fills the fields through the protected constructor.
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

public abstract class FragmentPollsBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final RecyclerView rvPolls;

  @NonNull
  public final NestedScrollView shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The references are assigned once and never change. The swipe container, the recycler, the
   * shimmer scroll view and the two included bindings are all set here.
   */
  protected FragmentPollsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionLostLayoutBinding connectionLostLayout, EmptyRvListLayoutBinding emptyListLayout,
      RecyclerView rvPolls, NestedScrollView shimmer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionLostLayout = connectionLostLayout;
    this.emptyListLayout = emptyListLayout;
    this.rvPolls = rvPolls;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot adds the tree to root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPollsBinding>inflateInternal(inflater, R.layout.fragment_polls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<FragmentPollsBinding>inflateInternal(inflater, R.layout.fragment_polls, null, false, component);
  }

  public static FragmentPollsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPollsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind uses fragment_polls to choose the binding class, and the cast relies on the view having
    // come from that layout.
    return (FragmentPollsBinding)bind(component, view, R.layout.fragment_polls);
  }
}
