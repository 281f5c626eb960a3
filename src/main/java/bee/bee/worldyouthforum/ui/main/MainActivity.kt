/*
 * Hosts the main navigation graph and bottom bar, holds the view models it creates for its
 * screens, routes notification taps to the matching screen, and drives Play in-app updates.
 * setListener relies on initialization having run first, because it reads the static instance with
 * !! and navigation needs the NavController found there. Notification data arrives two ways: as
 * flat string extras on the launching intent, read once in onResumeFragments, or as one serialized
 * response on an intent delivered later, read in onNewIntent. Both paths open menuFragment and
 * then the target screen, and send the user to AuthActivity when no token is stored. The update
 * check prefers a flexible update over an immediate one, and a restart snackbar appears once a
 * download has finished.
 */
package bee.bee.worldyouthforum.ui.main

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters_paging.home.HomePostAdapter
import bee.bee.worldyouthforum.base.BaseActivity
import bee.bee.worldyouthforum.base.BaseApplication
import bee.bee.worldyouthforum.databinding.ActivityMainBinding
import bee.bee.worldyouthforum.models.notification.response.FCMNotificationResponse
import bee.bee.worldyouthforum.repositories.AgendaRepository
import bee.bee.worldyouthforum.repositories.AuthRepository
import bee.bee.worldyouthforum.repositories.EditProfileRepository
import bee.bee.worldyouthforum.repositories.HomeFragmentRepository
import bee.bee.worldyouthforum.repositories.MenuRepository
import bee.bee.worldyouthforum.repositories.NotificationRepository
import bee.bee.worldyouthforum.ui.auth.AuthActivity
import bee.bee.worldyouthforum.ui.auth.AuthViewModel
import bee.bee.worldyouthforum.ui.auth.AuthViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModel
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.fragments.home.HomeViewModel
import bee.bee.worldyouthforum.ui.main.fragments.home.HomeViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.edit_profile.EditProfileViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.edit_profile.EditProfileViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.fragments.notification.NotificationViewModel
import bee.bee.worldyouthforum.ui.main.fragments.notification.NotificationViewModelProviderFactory
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    private val mainViewModel: MainViewModel by viewModels()
    /**
     * Both update flows start with this request code, so onActivityResult can tell their results
     * apart from other activity results.
     */
    private val APP_UPDATE_REQUEST_CODE = 1991

    /**
     * Created lazily on first use. The update check, the install listener, onResume and onDestroy
     * all share this one manager.
     */
    internal val appUpdateManager
            : AppUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    /**
     * Only registered for flexible updates. DOWNLOADED offers the restart snackbar, INSTALLED
     * detaches the listener, and every other status, such as pending or downloading, is only
     * logged.
     */
    private val appUpdatedListener: InstallStateUpdatedListener by lazy {
        object : InstallStateUpdatedListener {
            override fun onStateUpdate(installState: InstallState) {
                if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackbarForCompleteUpdate()
                } else if (installState.installStatus() == InstallStatus.INSTALLED) {
                    // Inside the object, this is the listener itself, so the same instance that
                    // was registered is the one removed.
                    appUpdateManager.unregisterListener(this)
                } else {
                    Log.d(getTAG(), "onStateUpdate: ")
                }
            }
        }
    }

    companion object {
        /**
         * Set in initialization. onDestroy clears it only while it still points at the instance
         * being destroyed, so a newer MainActivity keeps its reference when the old one is torn
         * down after it.
         */
        var mainActivity: MainActivity? = null
    }


    override fun getTAG(): String = javaClass.name

    /**
     * Assigned in setListener. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapterHome: HomePostAdapter
    /**
     * Assigned in initialization. Both notification routes navigate through it, so they must not
     * run before that.
     */
    lateinit var navController: NavController
    var liveBoolean: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Each view model below is built lazily by its factory on first access, with a new repository.
     * It lives in this activity's ViewModelStore, so it survives configuration changes.
     */
    internal val authViewModel: AuthViewModel by viewModels(factoryProducer = {
        AuthViewModelProviderFactory(application, AuthRepository())
    })

    val homeViewModel: HomeViewModel by viewModels(factoryProducer = {
        HomeViewModelProviderFactory(application, HomeFragmentRepository())
    })

    val menuViewModel: MenuViewModel by viewModels(factoryProducer = {
        MenuViewModelProviderFactory(application, MenuRepository())
    })

    val agendaViewModel: AgendaViewModel by viewModels(factoryProducer = {
        AgendaViewModelProviderFactory(BaseApplication.baseApp, AgendaRepository())
    })

    val editProfileViewModel: EditProfileViewModel by viewModels(factoryProducer = {
        EditProfileViewModelProviderFactory(EditProfileRepository())
    })

    val notificationViewModel: NotificationViewModel by viewModels(factoryProducer = {
        NotificationViewModelProviderFactory(BaseApplication.baseApp, NotificationRepository())
    })

    override fun initialization() {
        mainActivity = this

        // The controller comes from the host fragment found by id. The cast throws if that
        // container does not hold a NavHostFragment.
        val host = supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = host.navController

        setupBottomNavigationView(binding)
        destinationChangedListener(binding)
    }

    override fun setListener() {
        checkForAppUpdate()
        // Throws NullPointerException if initialization has not stored the static instance yet.
        adapterHome = HomePostAdapter(mainActivity!!)

        binding.btnLogout.setOnClickListener {

            showActionDialog(
                message = "Are you sure you want to logout?",
                positiveButtonText = "logout",
                negativeButtonText = "dismiss",
                positiveAction = {
                    lifecycleScope.launchWhenCreated {
                        menuViewModel.getLogout().observe(this@MainActivity) { res ->
                            when (res.status) {
                                Resource.Status.LOADING -> {
                                    showProgressDialog(context = this@MainActivity)
                                }
                                Resource.Status.SUCCESS -> {
                                    hideProgressDialog()
                                    // The local session is cleared only after the server reports
                                    // success. On ERROR or FAILURE the user stays signed in.
                                    Preferences.prefs.logout()
                                    authViewModel.disconnectFromFacebook()
                                    startActivity(Intent(this@MainActivity, AuthActivity::class.java))
                                    // Finishing removes this screen from the task, so pressing
                                    // back on the auth screen cannot return to signed-in content.
                                    finish()
                                }
                                Resource.Status.ERROR -> {
                                    hideProgressDialog()
                                    Log.d(getTAG(), "ERROR: ${res.message}")

                                    showErrorSnackBar(
                                        binding.root,
                                        res.message ?: "error",
                                        true,
                                        resources
                                    )

                                }
                                Resource.Status.FAILURE -> {
                                    hideProgressDialog()
                                    Log.d(getTAG(), "FAILURE: ${res.message}")
                                    showErrorSnackBar(
                                        binding.root,
                                        res.message ?: "error",
                                        true,
                                        resources
                                    )
                                }
                            }
                        }
                    }
                }
            )

        }

        binding.btnBack.setOnClickListener {
            // popBackStack returns false when nothing is left to pop, and that result is ignored
            // here.
            navController.popBackStack()
        }
    }

    private fun setupBottomNavigationView(binding: ActivityMainBinding) {
        binding.bnv.setupWithNavController(navController)
    }

    fun setStatusBarToLight() {
        // Assigning the value makes the light-status-bar flag the only visibility flag set, which
        // gives dark icons on the white bar.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = ContextCompat.getColor(this, R.color.white);
    }

    fun setStatusBarToDark() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.black);
        // Masking with the inverse clears only the light bit and keeps every other flag. For
        // example, flags 0x2400 become 0x0400, which gives light icons on the black bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

    }


    private fun destinationChangedListener(binding: ActivityMainBinding) {
        // The helper's listener registrations are extensions on the binding, so they can only be
        // called with the helper in scope as a receiver, which each with supplies. The status bar
        // listener is a plain member and is called directly.
        val destinations = OnMainActivityDestinationChangeHelpers(this)
        with(destinations) { binding.addOnDestinationActionBarTitleChangeListener() }
        with(destinations) { binding.addOnDestinationBottomNavBarVisibilityChangeListener() }
        with(destinations) { binding.addOnDestinationActionBarVisibilityChangeListener() }
        with(destinations) { binding.addOnDestinationLogoutButtonChangeListener() }
        with(destinations) { binding.addOnDestinationBackButtonsChangeListener() }
        destinations.addOnDestinationStatusBarColorChangeListener()
    }

    override fun onResumeFragments() {

        super.onResumeFragments()
        try {
            // Notification data from a tap that launched the app comes in as flat string extras on
            // the starting intent.
            val bundle: Bundle? = intent.extras
            intent.replaceExtras(null as Bundle?) // routed once; later resumes must not route again
            if (bundle != null) {
                val type = bundle.getString("type")
                val pollId = bundle.getString("poll_id")
                val activityId = bundle.getString("activity_id")
                val title = bundle.getString("title")
                // An empty token means no signed-in session. The notification is then dropped, and
                // the user goes to the auth screen with this activity finished.
                if ((Preferences.prefs.prefsToken.isNotEmpty())) {

                    // A missing poll_id or activity_id counts as 0 (not applicable to the type); a
                    // non-numeric one makes toInt throw, the catch below logs it, and no
                    // navigation happens.
                    handlingNotificationBackground(type, pollId?.toInt() ?: 0, activityId?.toInt() ?: 0, title?:"empty")

                } else {
                    startActivity(Intent(this, AuthActivity::class.java))
                    finish()
                }
            }

        } catch (e: Exception) {
            Log.e(getTAG(), "onResumeFragments: " + e.printStackTrace())
        }

    }

    /**
     * Runs when a new intent is delivered to this existing instance. setIntent is never called, so
     * onResumeFragments keeps seeing the original intent, whose extras were already cleared, and
     * the new intent is routed only here. A null intent throws at the !!.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (Preferences.prefs.prefsToken.isNotEmpty()) {
            handlingNotificationForGround(intent!!)
        } else {
            startActivity(Intent(this, AuthActivity::class.java))
            finish()
        }
    }

    private fun handlingNotificationForGround(intent: Intent) {
        intent.extras?.let { bundle ->
            Log.d(getTAG(), "handlingNotificationForGround: $bundle")
            // Foreground notifications arrive as one Serializable under "notification", unlike the
            // flat string extras read in onResumeFragments; an intent without it routes nowhere.
            val notificationResponse: FCMNotificationResponse =
                bundle.getSerializable("notification") as? FCMNotificationResponse ?: return@let
            // Both bundles are built before the type is checked; a missing poll_id or activity_id
            // counts as 0 (not applicable to the type).
            val bundleSend = Bundle().apply {
                putString("pollTitle", notificationResponse.title)
                putInt("pollId", notificationResponse.poll_id ?: 0)
            }

            val bundleSend2 = Bundle().apply {
                putInt("activityId", notificationResponse.activity_id ?: 0)
            }

            // menuFragment is navigated to first so that it sits under the target screen. A type
            // other than the three listed, or a null type, leaves navigation unchanged.
            when (notificationResponse.type) {
                "activity" -> {
                    navController.navigate(R.id.menuFragment)
                    navController.navigate(R.id.myAgendaFragment, bundleSend2)
                }
                "poll" -> {
                    navController.navigate(R.id.menuFragment)
                    navController.navigate(R.id.onePollFragment, bundleSend)
                }
                "announcement" -> {
                    navController.navigate(R.id.menuFragment)
                    navController.navigate(R.id.announcementFragment)
                }
            }
        }
    }


    /**
     * Routes the flat values read from launch extras the same way the foreground path routes its
     * response. For example, type "poll" with poll_id "7" and title "Vote" builds pollTitle "Vote"
     * and pollId 7, then opens menuFragment and onePollFragment. The other bundle carries
     * activityId 0 and goes unused.
     */
    private fun handlingNotificationBackground(
        type: String?,
        pollId: Int,
        activityId: Int,
        pollTitle: String
    ) {
        // Built for every type, even when it is not used. The activity and announcement routes
        // ignore it.
        val bundleSend = Bundle().apply {
            putString("pollTitle", pollTitle)
            putInt("pollId", pollId)
        }

        val bundleSend2 = Bundle().apply {
            putInt("activityId", activityId)
        }

        when (type) {
            "activity" -> {
                navController.navigate(R.id.menuFragment)
                navController.navigate(R.id.myAgendaFragment, bundleSend2)
            }
            "poll" -> {
                navController.navigate(R.id.menuFragment)
                navController.navigate(R.id.onePollFragment, bundleSend)
            }
            "announcement" -> {
                navController.navigate(R.id.menuFragment)
                navController.navigate(R.id.announcementFragment)
            }
        }

    }


    private fun checkForAppUpdate() {
        // The query runs asynchronously and the listener fires only when it succeeds. No failure
        // listener is attached, so a failed query starts nothing.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                try {
                    var updateType: Int? = null

                    // A flexible update is preferred whenever both types are allowed. If neither
                    // type is allowed, updateType stays null and no flow starts.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        updateType = AppUpdateType.FLEXIBLE
                    } else if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        updateType = AppUpdateType.IMMEDIATE
                    }

                    if (updateType == AppUpdateType.FLEXIBLE) {
                        // The listener is registered before the flow starts, so download progress
                        // from that flow reaches it.
                        appUpdateManager.registerListener(appUpdatedListener)

                    }

                    //start update flow
                    if (updateType != null) {
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo,
                            updateType,
                            this@MainActivity,
                            APP_UPDATE_REQUEST_CODE
                        )
                    }
                } catch (exception: IntentSender.SendIntentException) {
                    exception.printStackTrace()
                }
            }
        }


    }


    /**
     * Any non-OK result for the update request, for example the user cancelling the dialog, only
     * shows a toast, and the update is offered again on a later check. Other request codes go only
     * to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == APP_UPDATE_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(
                    this,
                    "App Update failed, please try again on the next app launch.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * An indefinite snackbar stays until the user taps its action or dismisses it. completeUpdate
     * installs the downloaded update and restarts the app.
     */
    internal fun popupSnackbarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            binding.root,
            "An update has just been downloaded.",
            Snackbar.LENGTH_INDEFINITE
        )

        snackbar.setAction(
            "RESTART"
        ) { view: View? -> appUpdateManager.completeUpdate() }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.primary_500))
        snackbar.show()

    }

    /**
     * Runs on every resume. It catches a flexible download that finished while the app was away
     * and the listener did not show a prompt.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info: AppUpdateInfo ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackbarForCompleteUpdate()
            }

            try {
                // This status means an immediate update was started and then left, for example by
                // leaving the update screen. The immediate flow is resumed so the update is not
                // skipped.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this@MainActivity, APP_UPDATE_REQUEST_CODE);

                }
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace();
            }

        }
    }

    override fun beforeCreatingView() {}

    override fun onDestroy() {
        // Releases this activity from the update listener and the static reference.
        appUpdateManager.unregisterListener(appUpdatedListener)
        if (mainActivity === this) mainActivity = null
        super.onDestroy()
    }

}
