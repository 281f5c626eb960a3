/*
 * Shows the speaker list held in the menu view model that the main activity owns, using list,
 * refresh, progress, empty and connection-lost helpers inherited from BaseFragment. initialization
 * wires the views and requests the speakers once, and swipe-to-refresh and the try-again button
 * request them again. Each request's result arrives through the onlySpeakers observer in
 * setListener, which maps the resource status to progress, list, empty-state or error handling.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.speakers.ActivitySpeakersAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentAllSpeakersBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Resource.Status.*
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_all_speakers)

class AllSpeakersFragment : BaseFragment<FragmentAllSpeakersBinding>() {
    override val rvAdapter: ActivitySpeakersAdapter = ActivitySpeakersAdapter(this)
    override fun getTAG(): String = javaClass.name

    /**
     * Resolved on first access, and the !! throws if MainActivity.mainActivity is null at that
     * moment.
     */
    val menuViewModel by lazy { MainActivity.mainActivity!!.menuViewModel }

    override fun initialization() {
        binding!!.apply {
            // This runs before setupRefreshView, and initRVViews fills the inherited view fields
            // from this binding.
            setupRecyclerView(rvSpeaker)
            initRVViews()
            setupRefreshView(swipeRefresh) {
                menuViewModel.apply {
                    // Clearing the adapter first drops the old rows while the new request is
                    // loading.
                    rvAdapter.differ.submitList(emptyList())
                    lifecycleScope.launchWhenCreated {
                        getAllSpeakersOnly()
                    }
                }
            }

        }
        // This is the first load. Its result is handled only by the observer registered in
        // setListener.
        lifecycleScope.launchWhenCreated {
            menuViewModel.getAllSpeakersOnly()
        }

    }


    override fun setListener() {

        binding!!.apply {
            menuViewModel.apply {

                onlySpeakers.observe(viewLifecycleOwner) {
                    when (it.status) {
                        LOADING -> {
                            showProgress()
                        }
                        SUCCESS -> {
                            hideProgress()
                            // SUCCESS is expected to carry data, because the !! throws otherwise.
                            // The next line uses that same list to decide whether to show the
                            // empty view.
                            rvAdapter.differ.submitList(it.data!!.speaker)
                            emptyListHandler(it.data.speaker)
                        }
                        ERROR -> {
                            hideProgress()
                            showErrorSnackBar(root, it.message ?: "error", true)
                        }
                        // Unlike ERROR, FAILURE also goes to the connection-lost handler before
                        // showing the snackbar.
                        FAILURE -> {
                            hideProgress()
                            connectionLostHandler(it.message.toString())
                            showErrorSnackBar(root, it.message ?: "error", true)

                        }

                    }
                }
                connectionLostLayout.btnTryAgain.setOnClickListener {
                    // A retry here launches a fresh request, and its result again reaches the
                    // onlySpeakers observer.
                    reconnect {
                        lifecycleScope.launch {
                            menuViewModel.getAllSpeakersOnly()

                        }

                    }
                }

            }
        }
    }
    private fun initRVViews() {
        root = binding!!.root
        swipeRefresh = binding!!.swipeRefresh
        shimmer = binding!!.shimmer
        emptyView = binding!!.emptyListLayout.root
        connectionLostView = binding!!.connectionLostLayout.root
        rv = binding!!.rvSpeaker
    }
}
