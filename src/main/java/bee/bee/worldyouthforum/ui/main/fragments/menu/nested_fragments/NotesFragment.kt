/*
 * Shows the user's notes from the menu view model in a recycler view with pull-to-refresh, a
 * loading indicator, an empty view and a connection-lost view. initialization sets up the list and
 * its views, then starts the first load. setListener turns each status of the myNotes LiveData
 * into progress, list, empty or error display. Every load, whether first, on refresh or on retry,
 * goes through menuViewModel.getMyNotes, and the single observer renders the result.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.lifecycle.lifecycleScope
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters.notes.NotesAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentNotesBinding
import bee.bee.worldyouthforum.models.note.MyNote
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_notes)
class NotesFragment : BaseFragment<FragmentNotesBinding>() {

    override fun getTAG(): String {
        return this::class.java.name
    }

    override val rvAdapter = NotesAdapter(this)
    /**
     * Lazily read from the static MainActivity.mainActivity, which must be non-null on first
     * access or the !! throws.
     */
    val menuViewModel by lazy { MainActivity.mainActivity!!.menuViewModel }

    override fun initialization() {
        val b: FragmentNotesBinding = binding!!
        with(b) {
            setupRecyclerView(rvMyNotes)
            // Copies this binding's views into the BaseFragment fields used by helpers such as
            // showProgress and emptyListHandler.
            initRVViews()
            setupRefreshView(swipeRefresh) {
                // Clears the current notes so stale entries are not shown while the reload runs.
                rvAdapter.differ.submitList(emptyList())
                lifecycleScope.launchWhenCreated {
                    menuViewModel.getMyNotes()
                }
            }
            // Starts the initial load once the lifecycle reaches at least CREATED.
            lifecycleScope.launchWhenCreated {
                menuViewModel.getMyNotes()
            }
        }
    }

    override fun setListener() {
        val b: FragmentNotesBinding = binding!!
        with(b) {
            menuViewModel.myNotes.observe(viewLifecycleOwner) { response ->
                when (response.status) {
                    Resource.Status.LOADING -> showProgress()
                    Resource.Status.SUCCESS -> {
                        hideProgress()
                        // A null response body or null note collection becomes an empty list,
                        // which then triggers the empty view below.
                        val list: List<MyNote> = response.data?.note?.toList() ?: emptyList()
                        rvAdapter.differ.submitList(list)
                        // The same list is passed here, so the empty view matches what the adapter
                        // shows.
                        emptyListHandler(list)
                    }
                    Resource.Status.ERROR -> {
                        hideProgress()
                        showErrorSnackBar(root, response.message ?: "error", true)
                    }
                    Resource.Status.FAILURE -> {
                        hideProgress()
                        // For a null message, toString passes the text "null" to the handler,
                        // while the snackbar falls back to "error".
                        connectionLostHandler(response.message.toString())
                        showErrorSnackBar(root, response.message ?: "error", true)
                    }
                    else -> {}
                }
            }
            // Retry from the connection-lost layout reruns the same load that the observer above
            // handles.
            connectionLostLayout.btnTryAgain.setOnClickListener { reconnect { lifecycleScope.launch { menuViewModel.getMyNotes() } } }
        }
    }

    private fun initRVViews() {
        with(binding!!) {
            // The receiver is qualified because inside with(binding) unqualified names resolve to
            // the binding's properties.
            this@NotesFragment.root = root
            this@NotesFragment.swipeRefresh = swipeRefresh
            this@NotesFragment.shimmer = shimmer
            emptyView = emptyListLayout.root
            connectionLostView = connectionLostLayout.root
            rv = rvMyNotes
            this@NotesFragment.progress = progress
        }
    }
}
