/*
 * Lists polls held by the shared MenuViewModel in a recycler view. initialization sets up the
 * list, passes the binding's views to base-class fields and asks for polls, both on start and on
 * swipe refresh. setListener observes the polls LiveData and maps each Resource status to a
 * progress indicator, the list with empty-state handling, or an error snackbar. It also wires the
 * "try again" button to request the polls again.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.poll.PollsAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentPollsBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch

/**
 * Screen that lists polls
 * @see Resource.Status
 */
@ActivityFragmentAnnoation(contentId = R.layout.fragment_polls)
class PollsFragment : BaseFragment<FragmentPollsBinding>() {
    override fun getTAG(): String = PollsFragment::class.java.name
    override val rvAdapter = PollsAdapter(this)
    /**
     * The lazy lookup throws a NullPointerException if MainActivity.mainActivity is still null
     * when the view model is first used.
     */
    val menuViewModel: MenuViewModel by lazy { MainActivity.mainActivity!!.menuViewModel }

    override fun initialization() {
        with(binding!!) {
            setupRecyclerView(rvPolls)
            // This copies the binding's views into base-class fields before any polls are
            // requested or shown.
            initRVViews()
            setupRefreshView(swipeRefresh) {
                // The list is cleared first so the old polls are not shown while the reload runs.
                rvAdapter.differ.submitList(listOf())
                lifecycleScope.launchWhenCreated { menuViewModel.getPolls() }
            }

            // launchWhenCreated holds the request until the lifecycle is at least CREATED.
            lifecycleScope.launchWhenCreated { menuViewModel.getPolls() }
        }
    }

    override fun setListener() {
        with(binding!!) {


            menuViewModel.polls.observe(viewLifecycleOwner) {
                when (it.status) {

                    Resource.Status.LOADING -> showProgress()

                    Resource.Status.SUCCESS -> {
                        hideProgress()
                        // Null data or null polls become an empty list, which emptyListHandler
                        // receives.
                        val list = it.data?.polls?.toList() ?: listOf()
                        rvAdapter.differ.submitList(list)
                        emptyListHandler(list)
                    }

                    Resource.Status.FAILURE -> {
                        hideProgress()
                        // A null message becomes the string "null" here.
                        connectionLostHandler(it.message.toString())
                        showErrorSnackBar(root, it.message ?: "error", true)
                    }
                    Resource.Status.ERROR -> {
                        hideProgress()
                        showErrorSnackBar(root, it.message ?: "error", true)
                    }
                }
            }

            connectionLostLayout.btnTryAgain.setOnClickListener {
                reconnect { lifecycleScope.launch { menuViewModel.getPolls() } }
            }
        }
    }

    private fun initRVViews() {
        with(binding!!) {
            this@PollsFragment.root = this.root
            this@PollsFragment.swipeRefresh = this.swipeRefresh
            this@PollsFragment.shimmer = this.shimmer
            this@PollsFragment.emptyView = this.emptyListLayout.root
            this@PollsFragment.connectionLostView = this.connectionLostLayout.root
            this@PollsFragment.rv = this.rvPolls
        }
    }
}
