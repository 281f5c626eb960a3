/*
 * Exposes the fragment_speakers layout's references as public final fields and offers static
 * factories that inflate that layout or wrap a view already inflated from it. Most fields are
 * views: a content holder, a title, a progress bar, a ShimmerFrameLayout, a swipe container and
 * the speakers recycler. connectionLostLayout and emptyListLayout are bindings of included
 * layouts, so their inner views are reached through them. The overloads without a component use
 * the default one and delegate to the overloads that pass the layout id to ViewDataBinding.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class FragmentSpeakersBinding extends ViewDataBinding {
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final LinearLayout contentHolder;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSpeakers;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvTitle;

  /**
   * Each reference is assigned once into a final field. The two included bindings arrive already
   * built, in the same way the polls binding receives its included layouts.
   */
  protected FragmentSpeakersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionLostLayoutBinding connectionLostLayout, LinearLayout contentHolder,
      EmptyRvListLayoutBinding emptyListLayout, ProgressBar progress, RecyclerView rvSpeakers,
      ShimmerFrameLayout shimmer, SwipeRefreshLayout swipeRefresh, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionLostLayout = connectionLostLayout;
    this.contentHolder = contentHolder;
    this.emptyListLayout = emptyListLayout;
    this.progress = progress;
    this.rvSpeakers = rvSpeakers;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. Otherwise root, if given, only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSpeakersBinding>inflateInternal(inflater, R.layout.fragment_speakers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSpeakersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree.
    return ViewDataBinding.<FragmentSpeakersBinding>inflateInternal(inflater, R.layout.fragment_speakers, null, false, component);
  }

  public static FragmentSpeakersBinding bind(@NonNull View view) {
    // Falls back to the default component before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSpeakersBinding bind(@NonNull View view, @Nullable Object component) {
    // bind chooses the binding class from fragment_speakers, and the cast depends on the view
    // coming from that layout.
    return (FragmentSpeakersBinding)bind(component, view, R.layout.fragment_speakers);
  }
}
