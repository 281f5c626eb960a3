/*
 * Shows the event agenda as a list of days and a list of activities, with a loading shimmer, an
 * empty view and a connection-lost view. Each fetch goes through the shared AgendaViewModel, and
 * this fragment watches its agenda LiveData, switching which of those views is visible by Resource
 * status. The observer submits to agendaDaysAdapter, so initialization must create the adapters
 * before any SUCCESS result arrives.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda

import android.view.View
import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.agenda.AgendaActivityAdapter
import bee.bee.worldyouthforum.adapters.agenda.AgendaDaysAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentAgendaBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_agenda)
class AgendaFragment : BaseFragment<FragmentAgendaBinding>() {




    /**
     * Lazy, so the instance held by MainActivity is read on first use. The !! throws if
     * MainActivity.mainActivity is null at that moment.
     */
    val agendaViewModel: AgendaViewModel by lazy { MainActivity.mainActivity!!.agendaViewModel }

    
    override fun getTAG(): String {
        return javaClass.name
    }
     lateinit var agendaActivityAdapter: AgendaActivityAdapter
     lateinit var agendaDaysAdapter: AgendaDaysAdapter
    override fun initialization() {
        binding!!.run {
            setupRVDay(this)
            setupRVActivity(this)
            connectionLostView = connectionLostLayout.root // shown by connectionLostHandler
            // Pull-to-refresh clears both lists before fetching again, so old rows do not remain
            // on screen while the new data loads.
            setupRefreshView(swipeRefresh) {
                agendaViewModel.run {
                    agendaDaysAdapter.differ.submitList(emptyList())
                    agendaActivityAdapter.differ.submitList(emptyList())
                    lifecycleScope.launchWhenCreated { getAgenda() }
                }

            }

            // First fetch when the view is set up. The observer registered in setListener handles
            // the result.
            lifecycleScope.launchWhenCreated { agendaViewModel.getAgenda() }
        }


    }


    override fun setListener() {
        binding!!.run {
            responseObserver(this)
            // The retry button on the connection-lost view fetches the agenda again, inside the
            // block passed to reconnect.
            connectionLostLayout.btnTryAgain.setOnClickListener {
                reconnect {
                    lifecycleScope.launch { agendaViewModel.getAgenda() }
                }
            }
        }
    }

    private fun responseObserver(binding: FragmentAgendaBinding) {
        agendaViewModel.agenda.observe(viewLifecycleOwner) {
            it.let {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        hideLoading()
                        // The !! throws if a SUCCESS result carries no data. Only the days adapter
                        // is fed here, and the activity list is left as it is.
                        val agendaList = it.data!!.agenda.days.toList()
                        agendaDaysAdapter.differ.submitList(agendaList)
                        // Runs after hideLoading has made contentHolder visible. For an empty list
                        // it hides contentHolder again and shows the empty layout instead.
                        emptyListHandling(agendaList)

                    }
                    Resource.Status.LOADING -> {
                        showLoading()
                    }
                    Resource.Status.ERROR -> {
                        hideLoading()
                        showErrorSnackBar(binding.root, it.message ?: "error", true)
                    }
                    Resource.Status.FAILURE -> {
                        hideLoading()
                        // A FAILURE shows the connection-lost view as well as a snackbar. A null
                        // message reaches the handler as the text "null".
                        connectionLostHandler(it.message.toString())
                        showErrorSnackBar(binding.root, it.message ?: "error", true)
                    }
                }
            }
        }
    }

    private fun setupRVDay(binding: FragmentAgendaBinding) {
        agendaDaysAdapter = AgendaDaysAdapter(this)
        binding.rvDays.adapter = agendaDaysAdapter
    }

    private fun setupRVActivity(binding: FragmentAgendaBinding) {
        agendaActivityAdapter = AgendaActivityAdapter(this)
        binding.rvActivity.adapter = agendaActivityAdapter

    }


    /**
     * Acts only on an empty list. A non-empty list keeps the visibility hideLoading set.
     */
    private fun emptyListHandling(list: List<*>) {
        when {
            list.isEmpty() -> {
                with(binding!!) {
                    emptyListLayout.root.visibility=View.VISIBLE
                    contentHolder.visibility=View.GONE
                    connectionLostLayout.root.visibility=View.GONE
                    shimmer.visibility=View.GONE

                }
            }

        }
    }

    /**
     * Shows only the shimmer and hides content, empty and connection-lost views, so stale states
     * do not overlap the loading view.
     */
    private fun showLoading() {
        binding!!.shimmer.visibility= View.VISIBLE
        with(binding!!){
            contentHolder.visibility=View.GONE
            emptyListLayout.root.visibility=View.GONE
            connectionLostLayout.root.visibility=View.GONE
        }
    }

    /**
     * Also stops the swipe spinner, because every non-loading status passes through here.
     */
    private fun hideLoading() {
        with(binding!!){
            swipeRefresh.isRefreshing  = false
            shimmer.visibility=View.GONE
            contentHolder.visibility=View.VISIBLE
        }
    }

}
