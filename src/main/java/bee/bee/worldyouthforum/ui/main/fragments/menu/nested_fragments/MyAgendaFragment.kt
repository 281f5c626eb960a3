/*
 * Shows the user's agenda in a list fed by the myAgenda LiveData of the shared MenuViewModel.
 * initialization sets up the list, the views and pull-to-refresh, then asks for the agenda.
 * setListener attaches the observer that maps each Resource status to the progress, list,
 * empty-state or error UI, and makes the retry button request the agenda again.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.agenda.MyAgendaAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentMyAgendaBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.agenda.AgendaViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(R.layout.fragment_my_agenda)
class MyAgendaFragment : BaseFragment<FragmentMyAgendaBinding>() {
    override fun getTAG(): String = this::class.java.name
    override val rvAdapter: MyAgendaAdapter = MyAgendaAdapter(this)

    /**
     * Lazy, so the lookup runs on first use; it throws if MainActivity.mainActivity is still null
     * at that point.
     */
    val menuViewModel: MenuViewModel by lazy { MainActivity.mainActivity!!.menuViewModel }
    val agendaViewModel: AgendaViewModel by lazy { MainActivity.mainActivity!!.agendaViewModel }


    override fun initialization() {
        binding!!.apply {
            setupRecyclerView(rvMyAgenda)
            initRVViews()
            setupRefreshView(swipeRefresh){
                menuViewModel.apply {
                    // Clears the list first so old rows are not shown while the new fetch runs.
                    rvAdapter.differ.submitList(listOf())
                    lifecycleScope.launchWhenCreated {
                        getMyAgenda()
                    }
                }
            }

            // Initial load; launchWhenCreated waits until the lifecycle reaches at least CREATED.
            lifecycleScope.launchWhenCreated {
                menuViewModel.getMyAgenda()
            }
        }
    }

    override fun setListener() {
        binding!!.apply {
            myAgendaObserver()

            connectionLostLayout.btnTryAgain.setOnClickListener {
                reconnect {
                    lifecycleScope.launch {
                        menuViewModel.getMyAgenda()
                    }
                }
            }
        }
    }

    private fun FragmentMyAgendaBinding.myAgendaObserver() {
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and does
        // not pile up when the view is recreated.
        menuViewModel.myAgenda.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> showProgress()
                Resource.Status.SUCCESS -> {
                    hideProgress()
                    // Null data or null activities give an empty list, which clears the adapter.
                    val agendaList = it.data?.activities?.toList() ?: emptyList()
                    rvAdapter.differ.submitList(agendaList)
                    emptyListHandler(agendaList)
                }
                Resource.Status.ERROR -> {
                    hideProgress()
                    showErrorSnackBar(root, it.message ?: "error", true)
                }
                // Unlike ERROR, this also calls connectionLostHandler; a null message reaches it
                // as the text "null".
                Resource.Status.FAILURE -> {
                    hideProgress()
                    connectionLostHandler(it.message.toString())
                    showErrorSnackBar(root, it.message ?: "error", true)
                }
            }
        }
    }

    // Hands the layout's views to the base fragment
    private fun initRVViews() {
        root = binding!!.root
        swipeRefresh = binding!!.swipeRefresh
        shimmer = binding!!.shimmer
        emptyView = binding!!.emptyListLayout.root
        connectionLostView = binding!!.connectionLostLayout.root
        rv = binding!!.rvMyAgenda
        progress = binding!!.progress
    }
}
