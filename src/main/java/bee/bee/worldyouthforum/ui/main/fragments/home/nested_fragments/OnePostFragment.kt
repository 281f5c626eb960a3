/*
 * Shows one post in detail. initialization reads the list position and the post from the
 * navigation arguments, then setListener fills the text, builds an auto-scrolling photo pager with
 * one indicator dot per photo, and wires the favourite icon. A tap sends the post to the view
 * model's doSetLike. The observed result updates the icon and writes the like state back into the
 * home adapter's snapshot at the same position, so that row redraws. setListener reads post and
 * position, so initialization must assign them before it runs.
 */
package bee.bee.worldyouthforum.ui.main.fragments.home.nested_fragments

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.ViewPagerOnePostAdapter
import bee.bee.worldyouthforum.base.BaseApplication
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentOnePostBinding
import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.repositories.HomeFragmentRepository
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.home.HomeViewModel
import bee.bee.worldyouthforum.ui.main.fragments.home.HomeViewModelProviderFactory
import bee.bee.worldyouthforum.utiles.Resource
import kotlin.properties.Delegates

@ActivityFragmentAnnoation(contentId = R.layout.fragment_one_post)
class OnePostFragment : BaseFragment<FragmentOnePostBinding>() {
    private val args: OnePostFragmentArgs by navArgs()
    /**
     * Index of this post in the home list, used later to update the home adapter's entry; the
     * notNull delegate throws if it is read before initialization assigns it.
     */
    private var position by Delegates.notNull<Int>()
    private lateinit var post: Posts

    private var viewPagerAdapter: ViewPagerOnePostAdapter? = null
    /**
     * Set to the adapter's page count; the dots array has exactly this many entries, and the page
     * listener loops over this count.
     */
    private var dotscount = 0
    private lateinit var dots: Array<ImageView>

    private val viewModel by viewModels<HomeViewModel> {
        HomeViewModelProviderFactory(
            BaseApplication.baseApp, HomeFragmentRepository()
        )
    }
    /**
     * Both drawables are loaded once from the application context when the fragment is
     * constructed, so each icon change reuses them instead of fetching them again.
     */
    private val favouriteOn =
        ContextCompat.getDrawable(BaseApplication.baseApp, R.drawable.ic_favorite_on)
    private val favouriteOff =
        ContextCompat.getDrawable(BaseApplication.baseApp, R.drawable.ic_favorite_off)

    override fun getTAG() = javaClass.name


    override fun initialization() {
        setupTransition()
        position = args.position
        post = args.post
        // If the root has no ViewGroup parent, the postponed enter transition is not started here.
        val parent = binding!!.root.parent
        if (parent is ViewGroup) {
            // Resume the postponed enter transition once the parent is about to draw
            parent.doOnPreDraw { startPostponedEnterTransition() }
        }
    }

    override fun setListener() {
        // Set to true when the post screen is shown; the like observer sets it back to false when
        // a like response reports no success.
        MainActivity.mainActivity!!.liveBoolean.value = true
        val bindingThis = binding
        if (bindingThis != null) {
            // The like flag carried in the navigation argument picks the starting icon before any
            // server response arrives.
            if (post.like) {
                bindingThis.ivFavorite.setImageDrawable(favouriteOn)
            } else
                bindingThis.ivFavorite.setImageDrawable(favouriteOff)

            MainActivity.mainActivity?.let {
                it.binding.tvTitle.text = ""
            }
            bindingThis.tvTitle.text = post.title
            bindingThis.tvDescription.text = post.description
            bindingThis.tvTime.text = post.createdAt
            bindingThis.viewPager.visibility = View.VISIBLE
            // The pager advances every 3000 ms, wraps from the last page to the first because
            // isCycle is set, and stops when touched.
            bindingThis.viewPager.startAutoScroll()
            bindingThis.viewPager.interval = 3000
            bindingThis.viewPager.isCycle = true
            bindingThis.viewPager.isStopScrollWhenTouch = true
            viewPagerAdapter = ViewPagerOnePostAdapter(
                MainActivity.mainActivity!!.applicationContext,
                post.photo
            )
            bindingThis.viewPager.setAdapter(viewPagerAdapter)
            dotscount = viewPagerAdapter!!.count
            // The array is pre-filled only to get the right length; the loop below replaces every
            // element with a view built from the fragment's context.
            dots = Array(dotscount) { ImageView(MainActivity.mainActivity!!.applicationContext) }
            for (i in 0 until dotscount) {
                dots[i] = ImageView(requireContext())
                dots[i].setImageDrawable(
                    ContextCompat.getDrawable(
                        MainActivity.mainActivity!!.applicationContext,
                        R.drawable.non_active_dot
                    )
                )
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                // setMargins takes pixels, so each dot gets 8 px of space on its left and right.
                params.setMargins(8, 0, 8, 0)
                bindingThis.SliderDots.addView(dots[i], params)
            }
            // A post without photos has no dots.
            dots.getOrNull(0)?.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.active_dot
                )
            )
            // One photo needs no indicator, so the row is hidden. With zero photos the row stays
            // visible but holds no dots.
            if (dots.size == 1) {
                bindingThis.SliderDots.visibility = View.GONE
            }
            bindingThis.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Clears every dot and then marks only the selected one. For example, moving to
                // page 2 of 4 leaves dots[2] active and dots 0, 1 and 3 inactive.
                override fun onPageSelected(position: Int) {
                    for (i in 0 until dotscount) {
                        dots[i].setImageDrawable(
                            ContextCompat.getDrawable(
                                MainActivity.mainActivity!!.applicationContext,
                                R.drawable.non_active_dot
                            )
                        )
                    }
                    dots[position].setImageDrawable(
                        ContextCompat.getDrawable(
                            MainActivity.mainActivity!!.applicationContext,
                            R.drawable.active_dot
                        )
                    )
                }
            })
            clickFavouriteHandler(bindingThis)
        }


        // Bound to viewLifecycleOwner, so results stop arriving once the view is destroyed. Any
        // exception, such as a null data or a null snapshot entry hit by !!, is only logged.
        viewModel.getSetLike().observe(viewLifecycleOwner) { response ->
            try {
                when (response.status) {
                    Resource.Status.LOADING -> {
                        Log.d("TAG", "setListenerLOADING: " + response.message)
                    }
                    Resource.Status.SUCCESS -> {
                        if (response.data!!.success) {
                            binding!!.ivFavorite.setImageDrawable(favouriteOn)
                            // Updates the like flag on the shared list entry at this post's
                            // position so the home list matches without a reload.
                            MainActivity.mainActivity!!.adapterHome.snapshot()[position]!!.like =
                                true
                        } else {
                            binding!!.ivFavorite.setImageDrawable(favouriteOff)
                            MainActivity.mainActivity!!.adapterHome.snapshot()[position]!!.like =
                                false
                            MainActivity.mainActivity!!.liveBoolean.value = false
                        }
                        Log.d(getTAG(), "setListener: $position")
                        // Redraws only the home list row at this post's position.
                        MainActivity.mainActivity!!.adapterHome.notifyItemChanged(position)
                    }
                    // ERROR and FAILURE are handled alike: the response message is shown as a
                    // short toast.
                    Resource.Status.ERROR -> {
                        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    Resource.Status.FAILURE -> {
                        Toast.makeText(requireContext(), response.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } catch (e: Exception) {
                Log.d(getTAG(), "setListener: " + e.message)
            }
        }
    }

    /**
     * Each tap sends the current post to doSetLike; the outcome arrives through the observer
     * registered in setListener, not through this listener.
     */
    private fun clickFavouriteHandler(binding: FragmentOnePostBinding) {
        binding.ivFavorite.setOnClickListener {
            viewModel.doSetLike(post)
        }
    }


}
