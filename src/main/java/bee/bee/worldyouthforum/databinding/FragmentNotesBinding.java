/*
 * Holds the notes list screen's views: a SwipeRefreshLayout around a RecyclerView, a shimmer
 * placeholder, a progress bar, and bindings for the connection-lost and empty-list sub-layouts.
 * The inflate overloads load R.layout.fragment_notes through ViewDataBinding.inflateInternal, with
 * or without a parent and component, and the bind overloads wrap an already inflated root. The
 * concrete subclass supplies everything through the protected constructor, which stores each
 * reference once.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bee.bee.worldyouthforum.R;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the views of R.layout.fragment_notes (my notes).
 * connectionLostLayout and emptyListLayout are bindings of included layouts.
 */
public abstract class FragmentNotesBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding rather than a View, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final ConnectionLostLayoutBinding connectionLostLayout;

  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvMyNotes;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Parameters run in alphabetical order of field name, sub-bindings first. Each argument must
   * land on the field of its name.
   */
  protected FragmentNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectionLostLayoutBinding connectionLostLayout, EmptyRvListLayoutBinding emptyListLayout,
      ProgressBar progress, RecyclerView rvMyNotes, ShimmerFrameLayout shimmer,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionLostLayout = connectionLostLayout;
    this.emptyListLayout = emptyListLayout;
    this.progress = progress;
    this.rvMyNotes = rvMyNotes;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.fragment_notes decides the inflated layout, and so whether the cast to
    // FragmentNotesBinding holds.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentNotesBinding>inflateInternal(inflater, R.layout.fragment_notes, null, false, component);
  }

  /**
   * Uses the default component. The two-argument form states the precondition on view.
   */
  public static FragmentNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_notes layout.
    return (FragmentNotesBinding)bind(component, view, R.layout.fragment_notes);
  }
}
