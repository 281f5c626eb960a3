/*
 * Shows the speakers of one agenda activity. The activity comes from the navigation arguments, the
 * shared agenda view model is asked to fetch it, and the observed result fills a title and a list.
 * initialization sets up the recycler view and swipe refresh and then starts the first load.
 * setListener observes the view model's activity LiveData and turns each Resource status into
 * progress, list or error UI. Refresh and try-again call getSpecificActivity with the same id, so
 * every result reaches the screen through that one observer.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.speakers.SpeakersAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentSpeakersBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_speakers)
class SpeakersFragment : BaseFragment<FragmentSpeakersBinding>() {
    private val args: SpeakersFragmentArgs by navArgs()
    /**
     * This is resolved on first use, so args are read only once the fragment exists with its
     * arguments. The cached id then serves the first load, the refresh and the retry alike.
     */
    internal val activityId by lazy {
        args.activity.id
    }
    override fun getTAG(): String {
        return javaClass.name
    }

    //==============================================================================================
    //=========================================Variables============================================
    //==============================================================================================
    override val rvAdapter = SpeakersAdapter(this)

    /**
     * The view model comes from the static MainActivity instance, so this fragment shares it with
     * that activity. The !! throws if that instance is null on first access.
     */
    internal val agendaViewModel by lazy {
        MainActivity.mainActivity!!.agendaViewModel
    }

    //==============================================================================================
    //=======================================initialization=========================================
    //==============================================================================================

    override fun initialization() {
        // initRecyclerView runs first so the adapter and the view fields used by the refresh and
        // load steps are set before those steps run.
        initRecyclerView()
        initSwipeRefresh()
        loadData()
    }

    //==============================================================================================
    //===========================================Listeners==========================================
    //==============================================================================================

    override fun setListener() {
        binding!!.apply {
            // Any fetch, whether it is the first load, a swipe refresh or a retry, reports back
            // only through this observer.
            agendaViewModel.activity.observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        hideProgress()
                        // If the data, the activity or the title is null, the title falls back to
                        // an empty string.
                        tvTitle.text = response.data?.activity?.title ?: ""
                        // A null speakers list becomes an empty list, so the adapter is cleared
                        // and emptyListHandler receives an empty list instead of null.
                        val data = response.data?.activity?.speakers?.toList()?: emptyList()
                        rvAdapter.differ.submitList(data)
                        emptyListHandler(data)

                    }
                    Resource.Status.LOADING -> {
                        showProgress()
                    }
                    Resource.Status.ERROR -> {
                        hideProgress()
                        this@SpeakersFragment.showErrorSnackBar(
                            root, response.message ?: "error", true
                        )
                    }
                    Resource.Status.FAILURE -> {
                        hideProgress()
                        // Unlike ERROR, FAILURE also hands the message to connectionLostHandler.
                        // toString turns a null message into the text "null" here.
                        connectionLostHandler(response.message.toString())
                        this@SpeakersFragment.showErrorSnackBar(
                            root, response.message ?: "error", true
                        )
                    }
                    else -> {}
                }
            }

            //Handler for connection lost
            connectionLostLayout.btnTryAgain.setOnClickListener {
                // The retry relaunches the fetch in lifecycleScope, and its outcome arrives
                // through the observer above.
                reconnect {
                    lifecycleScope.launch {
                        agendaViewModel.getSpecificActivity(activityId)
                    }
                }

            }
        }

    }

    //==============================================================================================
    //========================================Init methods==========================================
    //==============================================================================================

    private fun initRecyclerView() {
        binding!!.apply {
            setupRecyclerView(
                rvSpeakers
            )
            initRVViews()
        }

    }

    private fun initSwipeRefresh() {
        binding!!.apply {
            setupRefreshView(swipeRefresh) {
                // The title and list are cleared before refetching, so old speakers do not stay
                // visible while the new data loads.
                tvTitle.text = ""
                rvAdapter.differ.submitList(emptyList())
                // launchWhenCreated suspends the block until the lifecycle is at least CREATED.
                lifecycleScope.launchWhenCreated {
                    agendaViewModel.getSpecificActivity(activityId)
                }
            }
        }
    }

    private fun loadData() {
        lifecycleScope.launchWhenCreated {
            agendaViewModel.getSpecificActivity(activityId)
        }
    }

    //==============================================================================================
    //=========================================UI methods===========================================
    //==============================================================================================
    private fun initRVViews() {
        binding!!.apply {
            // The binding's views are handed to the base fragment's fields. The this@ qualifier is
            // needed because the names inside apply also resolve to the binding's own properties.
            this@SpeakersFragment.root = root
            this@SpeakersFragment.swipeRefresh = swipeRefresh
            this@SpeakersFragment.shimmer = shimmer
            emptyView = emptyListLayout.root
            connectionLostView = connectionLostLayout.root
            rv = rvSpeakers
            this@SpeakersFragment.progress = progress
        }
    }
}
