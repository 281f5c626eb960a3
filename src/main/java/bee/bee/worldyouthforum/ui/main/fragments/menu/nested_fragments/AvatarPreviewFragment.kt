/*
 * Shows the user's avatar full screen with pinch-style zoom. It loads the stored avatar URL with
 * Coil, falling back to the app icon when none is saved, and the back button pops the navigation
 * stack.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.navigation.fragment.findNavController
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentAvatarPreviewBinding
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.image_util.ImageViewZoom
import coil.load

@ActivityFragmentAnnoation(contentId = R.layout.fragment_avatar_preview)
class AvatarPreviewFragment : BaseFragment<FragmentAvatarPreviewBinding>() {
    override fun getTAG(): String = javaClass.name

    override fun initialization() {
        val binding = this.binding!!
        setupTransition()
        val prefs = Preferences.prefs
        // An empty stored value means no avatar has been saved, so the bundled icon is loaded
        // instead.
        if (prefs.prefsUserAvatar.isNotEmpty()) {
            binding.ivAvatar.load(prefs.prefsUserAvatar) { coilImageBuilder(this) }
        } else {
            binding.ivAvatar.load(R.drawable.app_icon) { coilImageBuilder(this) }
        }
        // ImageViewZoom handles the touch gestures that scale and move the image.
        binding.ivAvatar.setOnTouchListener(ImageViewZoom())
    }

    override fun setListener() {
        val binding = this.binding!!

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
