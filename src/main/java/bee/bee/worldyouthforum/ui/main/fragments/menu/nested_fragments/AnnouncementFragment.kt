/*
 * Shows a paged, refreshable list of announcements. setListener builds the adapter, feeds it
 * paging data observed from the menu view model held by the main activity, and wraps it with a
 * load-state footer that retries failed loads. A coroutine collects the adapter's load states to
 * switch between list, shimmer and error layout and to pick the error text. The reload button,
 * swipe-to-refresh and every onResume all call refresh, so the adapter must be assigned before
 * onResume runs.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters_paging.announcement.AnnouncementAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.base.pagin_recycler_view.CustomLoadStateAdapter
import bee.bee.worldyouthforum.databinding.FragmentAnnouncementBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

@ActivityFragmentAnnoation(contentId = R.layout.fragment_announcement)
class AnnouncementFragment : BaseFragment<FragmentAnnouncementBinding>() {
    /**
     * Resolved on first use from the activity's static reference; the non-null assertion throws if
     * that reference is null at that moment.
     */
    private val menuViewModel: MenuViewModel by lazy {
        MainActivity.mainActivity!!.menuViewModel
    }
    private lateinit var announcementAdapter: AnnouncementAdapter
    override fun getTAG(): String = javaClass.name

    override fun initialization() {
    }

    override fun setListener() {
        setupRecyclerView()
        val binding = this.binding!!
        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(
                requireContext(),
                R.color.primary_500
            )
        )
        binding.reloadPostsBtn.setOnClickListener { announcementAdapter.refresh() }
        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once because loading progress is shown by the shimmer,
            // which the refresh load state switches on.
            binding.swipeRefresh.isRefreshing = false
            announcementAdapter.refresh()
        }
    }


    private fun setupRecyclerView() {
        announcementAdapter = AnnouncementAdapter(this)
        binding!!.rvNotification.adapter = announcementAdapter
        // Observing with viewLifecycleOwner and passing its lifecycle to submitData ties both the
        // observer and the paging collection to the fragment's view.
        menuViewModel.notificationsLiveData.observe(viewLifecycleOwner) { data ->
            announcementAdapter.submitData(viewLifecycleOwner.lifecycle, data)
        }
        // The list ends up using this concatenated adapter; its footer reflects the append load
        // state and its retry callback reruns the failed page load.
        binding!!.rvNotification.adapter = announcementAdapter.withLoadStateFooter(
            CustomLoadStateAdapter { announcementAdapter.retry() })
        viewLifecycleOwner.lifecycleScope.launch {
            announcementAdapter.loadStateFlow
                .collect { loadStates ->
                    val state = loadStates.refresh
                    // This collector runs in the view's lifecycleScope, so each view has one,
                    // cancelled with the view; the binding is still read null-safely.
                    binding?.apply {
                        // Exactly one of the three views is visible for any refresh state:
                        // NotLoading shows the list, Loading the shimmer, Error the error layout.
                        rvNotification.isVisible = state is LoadState.NotLoading
                        shimmer.isVisible = state is LoadState.Loading
                        layoutError.isVisible = state is LoadState.Error

                        if (state is LoadState.Error) {
                            // HttpException (a non-2xx response) shows the internal-error text,
                            // IOException shows the no-internet text, and any other error keeps
                            // whatever text was set before.
                            when (state.error) {
                                is HttpException -> {
                                    labelError.text = getString(R.string.internal_error)
                                }

                                is IOException -> {
                                    labelError.text = getString(R.string.label_no_internet)
                                }

                                else -> {
                                }
                            }
                        } else {
                            // Non-error states reset the label to the no-internet text, so an
                            // unrecognised error later still shows that text.
                            labelError.text = getString(R.string.label_no_internet)
                        }

                        // getting the error
                        val error =
                            loadStates.append as? LoadState.Error ?: loadStates.prepend as? LoadState.Error
                        error?.let {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.error_text_label),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on each resume; this needs announcementAdapter, which is
        // lateinit and set in setupRecyclerView.
        announcementAdapter.refresh()
    }

}
