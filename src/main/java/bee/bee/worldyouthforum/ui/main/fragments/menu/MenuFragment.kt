/*
 * Shows the signed-in user's avatar, name and email from Preferences, and sends each menu card or
 * profile control to its screen. setListener wires every click handler. onResume reloads the user
 * data each time the fragment comes back to the front, so profile changes made elsewhere show on
 * return. Both use binding!!, so they throw if binding is null when they run.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu

import android.util.Log
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentMenuBinding
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.glide.GlideImageLoader

/**
 * Names fragment_menu as this fragment's layout.
 */
@ActivityFragmentAnnoation(contentId = R.layout.fragment_menu)
class MenuFragment : BaseFragment<FragmentMenuBinding>() {


    override fun getTAG(): String = javaClass.name

    override fun initialization() {

    }

    override fun setListener() {
        binding!!.let { binding ->
            profileCardClickListener(binding)
            cardViewsClickListener(binding)

        }
    }

    /**
     * The reload happens on every resume, not once, so the values shown follow the latest stored
     * preferences.
     */
    override fun onResume() {
        super.onResume()
        binding!!.let { binding ->
            setupUserData(binding)
        }
    }

    private fun setupUserData(binding: FragmentMenuBinding) {
        Preferences.prefs.let { prefs ->
            Log.d(getTAG(), "setupUserData: ${prefs.prefsUserAvatar}")
            // The stored avatar value and getOptions() go to a loader tied to both the image view
            // and its progress view.
            GlideImageLoader(binding.ivAvatar, binding.avatarProgress).load(
                    prefs.prefsUserAvatar,
                    getOptions()
            )
            binding.tvName.text = prefs.prefsFullName
            binding.tvEmail.text = prefs.prefsUserEmail
        }


    }

    private fun profileCardClickListener(binding: FragmentMenuBinding) {

        // One extras object pairs ivAvatar with the transition name "avatar_image". All three
        // clicks below share it, so the avatar can act as a shared element on either destination.
        // These navigations pass no NavOptions, unlike the cards.
        val extras = FragmentNavigatorExtras(
                Pair(binding.ivAvatar, "avatar_image")
        )
        // btnSeeProfile and btnGoProfile lead to the same edit-profile action.
        binding.btnSeeProfile.setOnClickListener {
            findNavController().navigate(R.id.to_editProfileFragment, null, null, extras)
        }
        binding.btnGoProfile.setOnClickListener {
            findNavController().navigate(R.id.to_editProfileFragment, null, null, extras)
        }
        binding.ivAvatar.setOnClickListener {
            findNavController().navigate(R.id.to_avatarPreviewFragment, null, null, extras)
        }


    }

    /**
     * Each card navigates without arguments and uses getNavOptions() for the transition.
     */
    private fun cardViewsClickListener(binding: FragmentMenuBinding) {
        binding.cvSpeaker.setOnClickListener {
            findNavController().navigate(
                    R.id.to_allSpeakersFragment, null, getNavOptions()
            )
        }
        binding.cvSponsors.setOnClickListener {
            findNavController().navigate(R.id.to_sponsorsFragment, null, getNavOptions())
        }
        binding.cvMyAgenda.setOnClickListener {
            findNavController().navigate(R.id.to_myAgendaFragment, null, getNavOptions())
        }

        binding.cvPolls.setOnClickListener {
            findNavController().navigate(R.id.to_pollsFragment, null, getNavOptions())
        }
        binding.cvNotes.setOnClickListener {
            findNavController().navigate(R.id.to_notesFragment, null, getNavOptions())
        }
        binding.cvFavorites.setOnClickListener {
            findNavController().navigate(
                    R.id.to_favoritesFragment, null, getNavOptions()
            )
        }
        binding.cvLocation.setOnClickListener {
            // Location and announcement navigate by a destination id, while the other cards use a
            // to_ action id.
            findNavController().navigate(R.id.locationFragment, null, getNavOptions())
        }
        binding.cvAnnouncement.setOnClickListener {
            findNavController().navigate(R.id.announcementFragment, null, getNavOptions())

        }
    }
}
