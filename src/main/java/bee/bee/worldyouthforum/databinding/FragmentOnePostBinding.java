/*
 * Exposes the views of the fragment_one_post layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Each overload
 * without a component argument fetches the default component from DataBindingUtil and delegates to
 * the overload that takes one. That overload hands the layout id to the ViewDataBinding helpers.
 * FragmentOnePostBindingImpl fills the fields through the protected constructor.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;
import bee.bee.worldyouthforum.utiles.AutoScrollViewPager;

public abstract class FragmentOnePostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout SliderDots;

  @NonNull
  public final CardView cardViewPager;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final LinearLayout parent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AutoScrollViewPager viewPager;

  /**
   * Each view reference is stored once in a final field, so it stays fixed for the life of the
   * binding. _localFieldCount goes up to the base class, which uses it to size its tracking of
   * observed fields.
   */
  protected FragmentOnePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout SliderDots, CardView cardViewPager, LinearLayout container, ImageView ivFavorite,
      LinearLayout parent, TextView tvDescription, TextView tvTime, TextView tvTitle,
      AutoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SliderDots = SliderDots;
    this.cardViewPager = cardViewPager;
    this.container = container;
    this.ivFavorite = ivFavorite;
    this.parent = parent;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentOnePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, a non-null root only
    // supplies layout parameters, and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePostBinding>inflateInternal(inflater, R.layout.fragment_one_post, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnePostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOnePostBinding>inflateInternal(inflater, R.layout.fragment_one_post, null, false, component);
  }

  public static FragmentOnePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnePostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_one_post, because bind uses the layout
    // id given here to choose which binding class to build.
    return (FragmentOnePostBinding)bind(component, view, R.layout.fragment_one_post);
  }
}
