/*
 * Declares the view fields of the agenda screen and the static methods that create it. The fields
 * cover two RecyclerViews for days and activities inside cards, a scrolling shimmer placeholder, a
 * swipe-to-refresh wrapper, a progress bar, and nested bindings for the empty-list and
 * connection-lost layouts. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_agenda, and both bind overloads end in the inherited bind with the same layout
 * id. A concrete subclass supplies the values through the protected constructor. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bee.bee.worldyouthforum.R;

import com.google.android.material.card.MaterialCardView;

public abstract class FragmentAgendaBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final MaterialCardView cvAgenda;

  @NonNull
  public final MaterialCardView cvDays;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final NestedScrollView shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks; the concrete subclass
   * passes 0.
   */
  protected FragmentAgendaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionLostLayoutBinding connectionLostLayout, LinearLayout contentHolder,
      MaterialCardView cvAgenda, MaterialCardView cvDays, EmptyRvListLayoutBinding emptyListLayout,
      ProgressBar progress, RecyclerView rvActivity, RecyclerView rvDays, NestedScrollView shimmer,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionLostLayout = connectionLostLayout;
    this.contentHolder = contentHolder;
    this.cvAgenda = cvAgenda;
    this.cvDays = cvDays;
    this.emptyListLayout = emptyListLayout;
    this.progress = progress;
    this.rvActivity = rvActivity;
    this.rvDays = rvDays;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set globally through DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding that data binding maps to this
    // layout id; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentAgendaBinding>inflateInternal(inflater, R.layout.fragment_agenda, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root comes back
    // detached.
    return ViewDataBinding.<FragmentAgendaBinding>inflateInternal(inflater, R.layout.fragment_agenda, null, false, component);
  }

  public static FragmentAgendaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAgendaBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited three-argument bind returns the base ViewDataBinding type, hence the cast.
    return (FragmentAgendaBinding)bind(component, view, R.layout.fragment_agenda);
  }
}
