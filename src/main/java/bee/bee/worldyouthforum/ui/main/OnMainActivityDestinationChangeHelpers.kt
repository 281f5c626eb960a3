/*
 * Keeps the main activity's chrome in step with navigation. Each method registers its own listener
 * on the activity's navController, and each listener maps the new destination id to a title, a
 * view visibility or a status-bar style. The binding extensions need both an instance of this
 * class and an ActivityMainBinding as receivers, for example binding.addOn...() inside
 * with(helpers). The navController must exist before any call, and no listener is ever removed, so
 * calling a method twice stacks two listeners writing the same view.
 */
package bee.bee.worldyouthforum.ui.main

import android.view.View

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.databinding.ActivityMainBinding

class OnMainActivityDestinationChangeHelpers constructor(
    private val activity: MainActivity
) {

    /**
     * Returns the activity itself through also; any destination id not listed below sets the title
     * to an empty string.
     */
    internal fun ActivityMainBinding.addOnDestinationActionBarTitleChangeListener() =
        activity.also {

            // NavController calls a newly added listener at once if a destination is already
            // current, so the title is filled right away, not only on the next navigation.
            it.navController.addOnDestinationChangedListener { _, destination, _ ->

                tvTitle.text = when (destination.id) {

                    R.id.homeFragment -> it.getString(R.string.home)

                    R.id.announcementFragment -> it.getString(R.string.announce)

                    R.id.notificationFragment -> it.getString(R.string.notification)

                    R.id.menuFragment -> it.getString(R.string.menu)

                    R.id.locationFragment -> it.getString(R.string.location)

                    R.id.favoritesFragment -> it.getString(R.string.favorites)

                    R.id.allSpeakersFragment -> it.getString(R.string.speakers)

                    R.id.sponsorsFragment -> it.getString(R.string.sponsors)

                    R.id.editProfileFragment -> it.getString(R.string.edit_profile)

                    R.id.myAgendaFragment -> it.getString(R.string.my_agenda)

                    R.id.agendaFragment -> it.getString(R.string.agenda)

                    R.id.avatarPreviewFragment -> it.getString(R.string.profile_image)

                    R.id.pollsFragment -> it.getString(R.string.polls)

                    R.id.onePollFragment -> it.getString(R.string.questions)

                    R.id.notesFragment -> it.getString(R.string.notes)

                    else -> ""
                }
            }
        }

    /**
     * The logout button is visible only on the menu destination.
     */
    internal fun ActivityMainBinding.addOnDestinationLogoutButtonChangeListener() {

        activity.navController.addOnDestinationChangedListener { _, destination, _ ->

            btnLogout.visibility = when (destination.id) {

                R.id.menuFragment -> View.VISIBLE

                else -> View.GONE
            }
        }
    }

    /**
     * The action bar hides only for the avatar preview, the same destination that gets a dark
     * status bar below.
     */
    internal fun ActivityMainBinding.addOnDestinationActionBarVisibilityChangeListener() {

        activity.navController.addOnDestinationChangedListener { _, destination, _ ->

            actionBar.visibility = when (destination.id) {

                R.id.avatarPreviewFragment -> View.GONE

                else -> View.VISIBLE
            }
        }
    }

    /**
     * The bottom bar shows on four top-level destinations; a new top-level screen must be added
     * here and, with the opposite result, in the back-button listener.
     */
    internal fun ActivityMainBinding.addOnDestinationBottomNavBarVisibilityChangeListener() {

        activity.navController.addOnDestinationChangedListener { _, destination, _ ->

            bnv.visibility = when (destination.id) {

                R.id.agendaFragment -> View.VISIBLE

                R.id.menuFragment -> View.VISIBLE

                R.id.homeFragment -> View.VISIBLE

                R.id.notificationFragment -> View.VISIBLE

                else -> View.GONE
            }
        }
    }

    /**
     * Exactly mirrors the bottom-bar set, so a screen shows either the back button or the bottom
     * bar, never both.
     */
    internal fun ActivityMainBinding.addOnDestinationBackButtonsChangeListener() {

        activity.navController.addOnDestinationChangedListener { _, destination, _ ->

            btnBack.visibility = when (destination.id) {

                R.id.agendaFragment -> View.GONE

                R.id.menuFragment -> View.GONE

                R.id.homeFragment -> View.GONE

                R.id.notificationFragment -> View.GONE

                else -> View.VISIBLE
            }
        }
    }

    /**
     * Not a binding extension, so only this instance needs to be in scope to call it.
     */
    internal fun addOnDestinationStatusBarColorChangeListener() {

        activity.navController
            .addOnDestinationChangedListener { _, destination, _ ->

                when (destination.id) {

                    R.id.avatarPreviewFragment ->
                        activity.setStatusBarToDark()

                    else ->
                        activity.setStatusBarToLight()
                }
            }
    }
}
