/*
 * Maps a layout resource id plus an inflated root view to the matching binding Impl, in two steps.
 * getDataBinder first turns the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that number and checks that the view's tag names
 * the same layout before it constructs the Impl. getLayoutId goes the other way, from a root tag
 * to a resource id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids
 * through InnerBrLookup. The tables are filled once in static initializers and only read
 * afterwards, so they must list the same 22 layouts with matching tag strings.
 */
package bee.bee.worldyouthforum.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bee.bee.worldyouthforum.R;

import java.util.HashMap;

/**
 * The app's binder mapper, in the form the data-binding compiler writes (it is merged into
 * androidx.databinding.DataBinderMapperImpl). DataBindingUtil.inflate and bind come here with a
 * layout id and get the Impl of that layout's binding. Each layout's root carries the tag
 * "layout/<name>_0"; a root without it means the view was not inflated from that layout.
 * Only layouts inflated through DataBindingUtil are listed; the plain ViewBinding classes bind
 * themselves.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 22 with no gaps. They only need to be distinct and above zero,
   * because SparseIntArray.get answers 0 for an id that was never put, and getDataBinder treats 0
   * as an unknown layout.
   */
  private static final int LAYOUT_FRAGMENTAGENDA = 1;
  private static final int LAYOUT_FRAGMENTALLSPEAKERS = 2;
  private static final int LAYOUT_FRAGMENTANNOUNCEMENT = 3;
  private static final int LAYOUT_FRAGMENTAUTHSPLASH = 4;
  private static final int LAYOUT_FRAGMENTAVATARPREVIEW = 5;
  private static final int LAYOUT_FRAGMENTEDITPROFILE = 6;
  private static final int LAYOUT_FRAGMENTFAVORITES = 7;
  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 8;
  private static final int LAYOUT_FRAGMENTHOME = 9;
  private static final int LAYOUT_FRAGMENTLOCATION = 10;
  private static final int LAYOUT_FRAGMENTLOGIN = 11;
  private static final int LAYOUT_FRAGMENTMENU = 12;
  private static final int LAYOUT_FRAGMENTMYAGENDA = 13;
  private static final int LAYOUT_FRAGMENTNOTES = 14;
  private static final int LAYOUT_FRAGMENTNOTIFICATION = 15;
  private static final int LAYOUT_FRAGMENTONEPOLL = 16;
  private static final int LAYOUT_FRAGMENTONEPOST = 17;
  private static final int LAYOUT_FRAGMENTPOLLS = 18;
  private static final int LAYOUT_FRAGMENTREGISTER = 19;
  private static final int LAYOUT_FRAGMENTSPEAKERS = 20;
  private static final int LAYOUT_FRAGMENTSPONSERS = 21;
  /**
   * The last local number. A new layout needs its own constant, a put in both static blocks and a
   * case in the switch.
   */
  private static final int LAYOUT_ITEMNOTIFICATIONANNOUNCEMENT = 22;

  /**
   * Sized for its 22 entries, so filling it in the static block below does not grow its backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

  static {
    // Translates each layout resource id into its local number; the switch in getDataBinder works
    // on these numbers, not on R.layout values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agenda, LAYOUT_FRAGMENTAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_speakers, LAYOUT_FRAGMENTALLSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announcement, LAYOUT_FRAGMENTANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_splash, LAYOUT_FRAGMENTAUTHSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar_preview, LAYOUT_FRAGMENTAVATARPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_location, LAYOUT_FRAGMENTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu, LAYOUT_FRAGMENTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_agenda, LAYOUT_FRAGMENTMYAGENDA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_poll, LAYOUT_FRAGMENTONEPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_one_post, LAYOUT_FRAGMENTONEPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_polls, LAYOUT_FRAGMENTPOLLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speakers, LAYOUT_FRAGMENTSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sponsers, LAYOUT_FRAGMENTSPONSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification_announcement, LAYOUT_ITEMNOTIFICATIONANNOUNCEMENT);
  }

  /**
   * Trace: layoutId R.layout.fragment_home maps to 9, the root tag must equal
   * "layout/fragment_home_0", and a FragmentHomeBindingImpl comes back. A layout id not in the
   * table, such as that of connection_lost_layout, maps to 0, and the method returns null without
   * ever reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not one of the 22 listed layouts, since every listed layout
    // maps above zero.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so for all 22 layouts a root with no tag is rejected with the
      // same RuntimeException before any case compares strings.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its Impl only on an exact string match, so a view from another layout
      // that is passed with this id fails loudly instead of being cast into the wrong fields. The
      // switch has no default, but every value from 1 to 22 has a case that returns or throws, so
      // nothing falls out of it.
      switch(localizedLayoutId) {
        // Example: a root passed as fragment_agenda whose tag reads "layout/fragment_login_0"
        // throws an IllegalArgumentException that names fragment_agenda and quotes that tag.
        case  LAYOUT_FRAGMENTAGENDA: {
          if ("layout/fragment_agenda_0".equals(tag)) {
            return new FragmentAgendaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agenda is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLSPEAKERS: {
          if ("layout/fragment_all_speakers_0".equals(tag)) {
            return new FragmentAllSpeakersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_speakers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUNCEMENT: {
          if ("layout/fragment_announcement_0".equals(tag)) {
            return new FragmentAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announcement is invalid. Received: " + tag);
        }
        // FragmentAuthSplashBinding.bind arrives here by passing R.layout.fragment_auth_splash.
        // This tag check is what makes its cast of the result to FragmentAuthSplashBinding hold.
        case  LAYOUT_FRAGMENTAUTHSPLASH: {
          if ("layout/fragment_auth_splash_0".equals(tag)) {
            return new FragmentAuthSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_splash is invalid. Received: " + tag);
        }
        // FragmentAvatarPreviewBinding.bind arrives here, and its cast of the result depends on
        // this case returning only FragmentAvatarPreviewBindingImpl.
        case  LAYOUT_FRAGMENTAVATARPREVIEW: {
          if ("layout/fragment_avatar_preview_0".equals(tag)) {
            return new FragmentAvatarPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_avatar_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITES: {
          if ("layout/fragment_favorites_0".equals(tag)) {
            return new FragmentFavoritesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new FragmentForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATION: {
          if ("layout/fragment_location_0".equals(tag)) {
            return new FragmentLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new FragmentMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYAGENDA: {
          if ("layout/fragment_my_agenda_0".equals(tag)) {
            return new FragmentMyAgendaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_agenda is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTES: {
          if ("layout/fragment_notes_0".equals(tag)) {
            return new FragmentNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEPOLL: {
          if ("layout/fragment_one_poll_0".equals(tag)) {
            return new FragmentOnePollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEPOST: {
          if ("layout/fragment_one_post_0".equals(tag)) {
            return new FragmentOnePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOLLS: {
          if ("layout/fragment_polls_0".equals(tag)) {
            return new FragmentPollsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_polls is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEAKERS: {
          if ("layout/fragment_speakers_0".equals(tag)) {
            return new FragmentSpeakersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_speakers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPONSERS: {
          if ("layout/fragment_sponsers_0".equals(tag)) {
            return new FragmentSponsersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sponsers is invalid. Received: " + tag);
        }
        // Local number 22, the only layout in the table whose name does not start with fragment_.
        case  LAYOUT_ITEMNOTIFICATIONANNOUNCEMENT: {
          if ("layout/item_notification_announcement_0".equals(tag)) {
            return new ItemNotificationAnnouncementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification_announcement is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every positive number either returns or throws
    // inside the switch.
    return null;
  }

  /**
   * Returns null for every layout id, including the 22 handled above, so the array form never
   * yields a binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several views; there are none.
    return null;
  }

  /**
   * Reverse lookup from a root tag to its layout resource id. For example,
   * getLayoutId("layout/fragment_menu_0") gives R.layout.fragment_menu, while a null tag or one
   * not in the table gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Tags are matched exactly as whole strings, so a tag that differs in case or in its suffix
    // counts as unknown.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test; unboxing a null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name. convertBrIdToString(0) gives "_all", and any other id gives
   * null, because SparseArray.get returns null for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Held in a nested class, so its table is built on the first use of convertBrIdToString, not
   * when the mapper class loads.
   */
  private static class InnerBrLookup {
    // No layout declares variables, so BR holds only _all.
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so a layout that declares variables would need its ids added here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Also a nested holder: its table is built on the first getLayoutId call with a non-null tag,
   * since a null tag returns before sKeys is touched.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key must equal, character for character, the tag that the matching case in
     * getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Lists the same 22 layouts in the same order as INTERNAL_LAYOUT_ID_LOOKUP. A layout left
      // out here can still be bound by id, but getLayoutId would report 0 for its tag.
      sKeys.put("layout/fragment_agenda_0", R.layout.fragment_agenda);
      sKeys.put("layout/fragment_all_speakers_0", R.layout.fragment_all_speakers);
      sKeys.put("layout/fragment_announcement_0", R.layout.fragment_announcement);
      sKeys.put("layout/fragment_auth_splash_0", R.layout.fragment_auth_splash);
      sKeys.put("layout/fragment_avatar_preview_0", R.layout.fragment_avatar_preview);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_location_0", R.layout.fragment_location);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_menu_0", R.layout.fragment_menu);
      sKeys.put("layout/fragment_my_agenda_0", R.layout.fragment_my_agenda);
      sKeys.put("layout/fragment_notes_0", R.layout.fragment_notes);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_one_poll_0", R.layout.fragment_one_poll);
      sKeys.put("layout/fragment_one_post_0", R.layout.fragment_one_post);
      sKeys.put("layout/fragment_polls_0", R.layout.fragment_polls);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_speakers_0", R.layout.fragment_speakers);
      sKeys.put("layout/fragment_sponsers_0", R.layout.fragment_sponsers);
      sKeys.put("layout/item_notification_announcement_0", R.layout.item_notification_announcement);
    }
  }
}
