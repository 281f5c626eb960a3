/*
 * Abstract data-binding class for the announcement notification row, holding its title,
 * description and time TextViews. Each overload without a component forwards to one that takes
 * DataBindingUtil's default component. Those overloads call ViewDataBinding.inflateInternal with
 * the announcement layout. The bind pair works the same way through ViewDataBinding's bind, and
 * the object returned is whatever the data-binding library creates for that layout.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

public abstract class ItemNotificationAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  protected ItemNotificationAnnouncementBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView tvDescription, final TextView tvTime,
      final TextView tvTitle) {
    // The superclass keeps the binding component, the root view and the local field count. The
    // three views are then stored as final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemNotificationAnnouncementBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationAnnouncementBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflation, parent handling and the choice of binding instance are left to the data-binding
    // library for this layout id.
    return ViewDataBinding.<ItemNotificationAnnouncementBinding>inflateInternal(inflater, R.layout.item_notification_announcement, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationAnnouncementBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationAnnouncementBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Without a parent, the layout is inflated detached, as with a null root and attachToRoot
    // false.
    return ViewDataBinding.<ItemNotificationAnnouncementBinding>inflateInternal(inflater, R.layout.item_notification_announcement, null, false, component);
  }

  public static ItemNotificationAnnouncementBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationAnnouncementBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // ViewDataBinding.bind is given the announcement layout id, and its result is cast to this
    // class.
    return (ItemNotificationAnnouncementBinding)bind(component, view, R.layout.item_notification_announcement);
  }
}
