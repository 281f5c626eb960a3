/*
 * Gives typed access to activity_main's views: the top bar and its buttons and title, the bottom
 * navigation and the host of the main graph. inflate builds the tree and hands its root to bind.
 * bind checks the six ids in a fixed order and, once all are found, builds the binding through the
 * private constructor. The fields are final references, so a binding always points at the views of
 * the tree it was built from.
 */
package bee.bee.worldyouthforum.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import bee.bee.worldyouthforum.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

/** A view binding for the layout file {@code activity_main.xml}. */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The top bar holding btnBack, tvTitle and btnLogout.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnLogout;

  /**
   * Hosts the NavHostFragment of the main graph; the fragment is added while the layout inflates.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, after all six views have been found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull BottomNavigationView bnv, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnLogout, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.bnv = bnv;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.fragmentContainerView = fragmentContainerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  @SuppressLint("InflateParams")
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped until layout params are set.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first view not found names the missing ID in the exception below.
    int id;
    // A labelled block: any break skips the return and lands on the exception code below it.
    missingId: {
      // Example: if both bnv and tvTitle are absent, the exception names bnv, because it is
      // checked first.
      id = R.id.actionBar;
      // findViewById searches the whole subtree, so nested views such as btnBack inside actionBar
      // are found from the root.
      RelativeLayout actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.bnv;
      BottomNavigationView bnv = rootView.findViewById(id);
      if (bnv == null) {
        break missingId;
      }

      id = R.id.btnBack;
      MaterialButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      MaterialButton btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      // The lookup only needs the container view itself. The hosted fragment does not have to be
      // attached yet for bind to succeed.
      FragmentContainerView fragmentContainerView = rootView.findViewById(id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ActivityMainBinding((LinearLayout) rootView, actionBar, bnv, btnBack, btnLogout,
          fragmentContainerView, tvTitle);
    }
    // getResourceName returns the package:type/entry form, and throws if the resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
