/*
 * Declares the typed views of the one-poll screen. These are a title, a question list inside a
 * swipe-to-refresh wrapper, a submit button with its progress bar, a loading shimmer, and bindings
 * for three included layouts (connection lost, empty list, poll success). The inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.fragment_one_poll, and bind ends in
 * ViewDataBinding.bind with the same id. FragmentOnePollBindingImpl then fills the final fields
 * through the protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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
 * Holds the views of R.layout.fragment_one_poll (one poll).
 * connectionLostLayout and emptyListLayout are bindings of included layouts.
 */
public abstract class FragmentOnePollBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * A binding of an included layout rather than a View, so its own views are reached through it.
   * The Impl passes null here when the included root was not found in the mapped tree.
   */
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final PollSuccessLayoutBinding pollSuccessLayout;

  @NonNull
  public final ProgressBar progressParticipate;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order of field name, not layout order, so the Impl must pass
   * array slots in exactly this order. For example, bindings[5] comes first as btnSubmit.
   */
  protected FragmentOnePollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, ConnectionLostLayoutBinding connectionLostLayout,
      EmptyRvListLayoutBinding emptyListLayout, PollSuccessLayoutBinding pollSuccessLayout,
      ProgressBar progressParticipate, RecyclerView rvQuestions, ShimmerFrameLayout shimmer,
      SwipeRefreshLayout swipeRefresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.connectionLostLayout = connectionLostLayout;
    this.emptyListLayout = emptyListLayout;
    this.pollSuccessLayout = pollSuccessLayout;
    this.progressParticipate = progressParticipate;
    this.rvQuestions = rvQuestions;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true, the root is added to the given parent. With false, the parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentOnePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePollBinding>inflateInternal(inflater, R.layout.fragment_one_poll, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent; see the overload below.
   */
  @NonNull
  public static FragmentOnePollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnePollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePollBinding>inflateInternal(inflater, R.layout.fragment_one_poll, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentOnePollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnePollBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_one_poll layout.
    return (FragmentOnePollBinding)bind(component, view, R.layout.fragment_one_poll);
  }
}
