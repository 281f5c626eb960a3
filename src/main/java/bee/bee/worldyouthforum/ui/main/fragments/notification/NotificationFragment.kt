/*
 * Shows the paged notification list and switches between the list, a loading shimmer and an error
 * layout according to the adapter's refresh state. The view model is taken from the running
 * MainActivity, so the paged data is shared with the activity rather than owned by this fragment.
 * setListener builds the adapter through setupRecyclerView. The list reloads on every resume, on
 * swipe-to-refresh and from the reload button. A failed load of further pages raises a toast and
 * can be retried from the footer.
 */
package bee.bee.worldyouthforum.ui.main.fragments.notification

import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters_paging.notification.NotificationAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.base.pagin_recycler_view.CustomLoadStateAdapter
import bee.bee.worldyouthforum.databinding.FragmentNotificationBinding
import bee.bee.worldyouthforum.ui.main.MainActivity

import java.io.IOException

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import retrofit2.HttpException

@ActivityFragmentAnnoation(contentId = R.layout.fragment_notification)
class NotificationFragment : BaseFragment<FragmentNotificationBinding>() {

    /**
     * Resolved on first use, and throws if MainActivity.mainActivity is null at that moment.
     */
    private val notificationViewModel by lazy { MainActivity.mainActivity!!.notificationViewModel }
    private lateinit var notificationAdapter: NotificationAdapter

    override fun getTAG(): String {
        return this.javaClass.name
    }

    override fun initialization() {}

    override fun setListener() {
        setupRecyclerView()
        binding!!.apply {
            swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.primary_500
                )
            )
            reloadPostsBtn.setOnClickListener {
                notificationAdapter.refresh()
            }
            swipeRefresh.setOnRefreshListener {
                // The swipe spinner is hidden at once, and the shimmer shown for the Loading
                // refresh state takes its place.
                binding!!.swipeRefresh.isRefreshing = false
                notificationAdapter.refresh()
            }
        }
    }

    private fun setupRecyclerView() {
        notificationAdapter = NotificationAdapter(fragment = this)
        binding!!.rvNotification.adapter = notificationAdapter
        notificationViewModel.notificationsLiveData.observe(viewLifecycleOwner) { response ->
            notificationAdapter.submitData(viewLifecycleOwner.lifecycle, response)
        }
        // The footer-wrapped adapter replaces the plain one as the RecyclerView's adapter. Its
        // retry button re-attempts failed page loads on the inner adapter.
        binding!!.rvNotification.adapter = notificationAdapter.withLoadStateFooter(
            footer = CustomLoadStateAdapter { notificationAdapter.retry() }
        )
        // This runs in the view's scope, so each view has one collector, cancelled with the view;
        // binding is still null-checked on each emission.
        viewLifecycleOwner.lifecycleScope.launch {
            notificationAdapter.loadStateFlow.collect { state ->
                val stateRefresh = state.refresh
                binding?.let {
                    // A refresh state is exactly one of NotLoading, Loading or Error, so exactly
                    // one of these three views is visible.
                    it.rvNotification.isVisible = stateRefresh is LoadState.NotLoading
                    it.shimmer.isVisible = stateRefresh is LoadState.Loading
                    it.layoutError.isVisible = stateRefresh is LoadState.Error

                    if (stateRefresh is LoadState.Error) {
                        // HttpException maps to the internal-error text and IOException to the
                        // no-internet text. Any other error keeps the label's previous text.
                        when (stateRefresh.error) {
                            is HttpException -> {
                                it.labelError.text = getString(R.string.internal_error)
                            }
                            is IOException -> {
                                it.labelError.text =
                                    getString(R.string.label_no_internet)
                            }
                        }
                    } else {
                        it.labelError.text = getString(R.string.label_no_internet)
                    }
                    // Errors while loading further pages, whether appended or prepended, only
                    // raise a toast and leave the list visible.
                    val errorState = state.append as? LoadState.Error
                        ?: state.prepend as? LoadState.Error
                    if (errorState != null) {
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
        // Relies on setupRecyclerView having set up the lateinit adapter before the fragment
        // resumes.
        notificationAdapter.refresh()
    }

}
