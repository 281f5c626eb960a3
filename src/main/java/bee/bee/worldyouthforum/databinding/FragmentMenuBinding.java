/*
 * Holds the menu screen's views: the profile card with its avatar image, avatar progress bar, name
 * and e-mail text and see-profile button, plus eight navigation cards. The static inflate
 * overloads load R.layout.fragment_menu through ViewDataBinding.inflateInternal, with or without a
 * parent and with the default or a given component. The bind overloads wrap a root that is already
 * inflated. The concrete subclass passes every view through the protected constructor, which
 * stores each one once.
 */
package bee.bee.worldyouthforum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of R.layout.fragment_menu: the profile card (btnGoProfile) with avatar, name,
 * e-mail and btnSeeProfile, and one card per screen (cvSpeaker ... cvAnnouncement).
 */
public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar avatarProgress;

  /**
   * A MaterialCardView despite its btn prefix, so click handling attaches to the card itself.
   */
  @NonNull
  public final MaterialCardView btnGoProfile;

  @NonNull
  public final MaterialButton btnSeeProfile;

  @NonNull
  public final MaterialCardView cvAnnouncement;

  @NonNull
  public final MaterialCardView cvFavorites;

  @NonNull
  public final MaterialCardView cvLocation;

  @NonNull
  public final MaterialCardView cvMyAgenda;

  @NonNull
  public final MaterialCardView cvNotes;

  @NonNull
  public final MaterialCardView cvPolls;

  @NonNull
  public final MaterialCardView cvSpeaker;

  @NonNull
  public final MaterialCardView cvSponsors;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * The fourteen view parameters come in alphabetical order of field name, from avatarProgress to
   * tvName. This differs from the subclass's slot order, so each argument must match its field by
   * name and type.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar avatarProgress, MaterialCardView btnGoProfile, MaterialButton btnSeeProfile,
      MaterialCardView cvAnnouncement, MaterialCardView cvFavorites, MaterialCardView cvLocation,
      MaterialCardView cvMyAgenda, MaterialCardView cvNotes, MaterialCardView cvPolls,
      MaterialCardView cvSpeaker, MaterialCardView cvSponsors, ImageView ivAvatar,
      TextView tvEmail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarProgress = avatarProgress;
    this.btnGoProfile = btnGoProfile;
    this.btnSeeProfile = btnSeeProfile;
    this.cvAnnouncement = cvAnnouncement;
    this.cvFavorites = cvFavorites;
    this.cvLocation = cvLocation;
    this.cvMyAgenda = cvMyAgenda;
    this.cvNotes = cvNotes;
    this.cvPolls = cvPolls;
    this.cvSpeaker = cvSpeaker;
    this.cvSponsors = cvSponsors;
    this.ivAvatar = ivAvatar;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With a null root, attachToRoot has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is typed by R.layout.fragment_menu, so this id must stay the layout this class
    // describes.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, using the default component.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  /**
   * Uses the default component. The two-argument form states the precondition on view.
   */
  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_menu layout.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
