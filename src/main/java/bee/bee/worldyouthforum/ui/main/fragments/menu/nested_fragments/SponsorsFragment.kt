/*
 * Shows the sponsors list by asking the activity-wide MenuViewModel for all sponsors and rendering
 * its sponsors LiveData in the RecyclerView. initialization assigns the layout's views and starts
 * the first load. setListener maps each Resource status to progress, list, empty-state, snackbar
 * or connection-lost handling. Swipe-to-refresh and the try-again button both repeat the same
 * getAllSponsors call, and its result arrives through the same observer.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.SponsersAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentSponsersBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_sponsers)
class SponsorsFragment : BaseFragment<FragmentSponsersBinding>() {


    override fun getTAG(): String = this.javaClass.name

    // RV Adapter
    override val rvAdapter: SponsersAdapter = SponsersAdapter(this)

    // Menu View Model by lazy
    val menuViewModel: MenuViewModel by lazy {
        // The view model is read from the static MainActivity instance on first access, so it is
        // shared with that activity; the !! throws if the instance is null at that moment.
        MainActivity.mainActivity!!.menuViewModel
    }



    override fun initialization() {
        binding!!.apply {
            // init rvViews
            setupRecyclerView(rvSponsors)
            initRVViews()

            // setup Swipe refresh
            setupRefreshView(swipeRefresh) {
                menuViewModel.apply {
                    // Submitting an empty list first clears the old sponsors from the RecyclerView
                    // while the reload runs.
                    rvAdapter.differ.submitList(emptyList())
                    lifecycleScope.launchWhenCreated {
                        getAllSponsors()
                    }
                }
            }


            // start task
            lifecycleScope.launchWhenCreated {
                menuViewModel.getAllSponsors()
            }


        }

    }



    override fun setListener() {

        binding!!.apply {
            // menu responses
            menuViewModel.sponsors.observe(viewLifecycleOwner) {
                when(it.status){
                    Resource.Status.LOADING -> {
                        showProgress()
                    }

                    Resource.Status.SUCCESS ->{
                        hideProgress()
                        // The !! assumes every SUCCESS carries data. toList hands the differ its
                        // own list instance to compare against the previous one.
                        val list = it.data!!.sponsors.toList()
                        rvAdapter.differ.submitList(list)
                        // emptyListHandler
                        emptyListHandler(list)
                    }
                    Resource.Status.ERROR ->{
                        hideProgress()
                        // A null message falls back to the text "error".
                        showErrorSnackBar(root, it.message?:"error", true)
                    }
                    Resource.Status.FAILURE -> {
                        hideProgress()

                        // connection LOST
                        connectionLostHandler(it.message.toString())


                        showErrorSnackBar(root, it.message?:"error", true)
                    }

                }
            }



            connectionLostLayout.btnTryAgain.setOnClickListener {
                reconnect {
                    // Unlike the other loads, this uses plain launch, so it does not wait for the
                    // CREATED state.
                    lifecycleScope.launch {
                        menuViewModel.getAllSponsors()
                    }
                }
            }


        }
    }

    /**
     * Assigns this layout's views to fields declared outside this class, right after the
     * RecyclerView is set up in initialization.
     */
    private fun initRVViews() {
        root = binding!!.root
        swipeRefresh = binding!!.swipeRefresh
        shimmer = binding!!.shimmer
        emptyView = binding!!.emptyListLayout.root
        connectionLostView = binding!!.connectionLostLayout.root
        rv = binding!!.rvSponsors
    }




}
