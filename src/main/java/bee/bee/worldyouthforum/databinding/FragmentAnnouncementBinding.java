/*
 * Declares the view fields of the announcement screen and the static methods that create it.
 * Besides the RecyclerView, a ShimmerFrameLayout placeholder, a swipe-to-refresh wrapper and an
 * empty-list binding, it holds an error block. That block is a container with a message TextView
 * and a reload button, so the screen can show failures apart from an empty list. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_announcement, and both
 * bind overloads end in the inherited bind with that id. A concrete subclass supplies the field
 * values through the protected constructor.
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

public abstract class FragmentAnnouncementBinding extends ViewDataBinding {
  /**
   * A binding of an included layout, so its child views are reached through this field.
   */
  @NonNull
  public final EmptyRvListLayoutBinding emptyListLayout;

  @NonNull
  public final TextView labelError;

  /**
   * Container of labelError and reloadPostsBtn, so the error block can be shown or hidden as a
   * whole.
   */
  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final MaterialButton reloadPostsBtn;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  protected FragmentAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyRvListLayoutBinding emptyListLayout, TextView labelError, LinearLayout layoutError,
      MaterialButton reloadPostsBtn, RecyclerView rvNotification, ShimmerFrameLayout shimmer,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyListLayout = emptyListLayout;
    this.labelError = labelError;
    this.layoutError = layoutError;
    this.reloadPostsBtn = reloadPostsBtn;
    this.rvNotification = rvNotification;
    this.shimmer = shimmer;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally set default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding mapped to this layout id; the
    // type argument fixes the return type.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, null, false, component);
  }

  public static FragmentAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base ViewDataBinding type, so the result is cast.
    return (FragmentAnnouncementBinding) bind(component, view, R.layout.fragment_announcement);
  }
}
