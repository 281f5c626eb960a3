/*
 * Shows a paged list of home posts in a RecyclerView through a paging adapter owned by
 * MainActivity rather than by this fragment. The view model's LiveData of PagingData is submitted
 * to that shared adapter. A collector on the adapter's load-state flow switches between the list,
 * shimmer and error layouts and sets the error text. Pull-to-refresh, the reload button, the
 * footer retry and every onResume all act on the same shared adapter.
 */
package bee.bee.worldyouthforum.ui.main.fragments.home

import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.BaseApplication
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.base.pagin_recycler_view.CustomLoadStateAdapter
import bee.bee.worldyouthforum.databinding.FragmentHomeBinding
import bee.bee.worldyouthforum.repositories.HomeFragmentRepository
import bee.bee.worldyouthforum.ui.main.MainActivity
import java.io.IOException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException

@ActivityFragmentAnnoation(contentId = R.layout.fragment_home)
class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    /**
     * The factory builds the view model from the application and a new HomeFragmentRepository, and
     * viewModels keeps that instance for the fragment's lifetime.
     */
    val homeViewModel by viewModels<HomeViewModel> {
        HomeViewModelProviderFactory(BaseApplication.baseApp, HomeFragmentRepository())
    }

    override fun initialization() {

    }

    override fun getTAG(): String = javaClass.name

    override fun setListener() {
        setupRecyclerView()

        binding!!.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.primary_500))

        binding!!.reloadPostsBtn.setOnClickListener {
            MainActivity.mainActivity!!.adapterHome.refresh()
        }

        binding!!.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is hidden at once because loading progress is shown by the
            // shimmer, which follows the refresh load state.
            binding!!.swipeRefresh.isRefreshing = false
            MainActivity.mainActivity!!.adapterHome.refresh()
        }
    }


    private fun setupRecyclerView() {
        binding!!.rvHomePosts.adapter = MainActivity.mainActivity!!.adapterHome
        homeViewModel.postLiveData.observe(viewLifecycleOwner) { pagingData ->
            MainActivity.mainActivity!!.adapterHome.submitData(viewLifecycleOwner.lifecycle, pagingData)
        }
        // Replaces the plain adapter set above with a wrapper that adds a footer. The footer's
        // retry callback reloads the failed page of the shared adapter.
        binding!!.rvHomePosts.adapter = MainActivity.mainActivity!!.adapterHome.withLoadStateFooter(
            CustomLoadStateAdapter{
                MainActivity.mainActivity!!.adapterHome.retry()
            }
        )

        // Switch between list, shimmer and error layout according to the refresh state
        viewLifecycleOwner.lifecycleScope.launch {
            MainActivity.mainActivity!!.adapterHome.loadStateFlow.collect {
                val state = it.refresh
                // This collector runs in the view's lifecycle scope, so each view has one, cancelled
                // with the view; the binding is still checked before use.
                if(binding != null) {

                    binding!!.rvHomePosts.visibility = if (state is LoadState.NotLoading) View.VISIBLE
                    else View.GONE
                    binding!!.shimmer.visibility = if (state is LoadState.Loading) View.VISIBLE else View.GONE
                    binding!!.layoutError.visibility = if (state is LoadState.Error) View.VISIBLE else View.GONE


                    // An error that is neither an HttpException nor an IOException keeps whatever
                    // label text was already set. Any non-error state resets the label to the
                    // no-internet message.
                    if (state is LoadState.Error) {
                        if (state.error is HttpException)
                            binding!!.labelError.text = getString(R.string.internal_error)
                        else if (state.error is IOException)
                            binding!!.labelError.text = getString(R.string.label_no_internet)

                    } else
                        binding!!.labelError.text = getString(R.string.label_no_internet)

                    // Append and prepend failures leave the list visible and only raise a toast.
                    // Append is checked first, so at most one toast is shown per emission.
                    val errorState = when {
                        it.append is LoadState.Error -> it.append as LoadState.Error
                        it.prepend is LoadState.Error -> it.prepend as LoadState.Error
                        else -> null
                    }
                    errorState?.let {
                        Toast.makeText(requireContext(), getString(R.string.error_text_label), Toast.LENGTH_SHORT).show()

                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page every time the fragment comes back to the foreground, even
        // when data is already shown.
        MainActivity.mainActivity!!.adapterHome.refresh()
    }

}
