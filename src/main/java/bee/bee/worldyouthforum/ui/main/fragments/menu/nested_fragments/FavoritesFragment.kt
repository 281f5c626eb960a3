/*
 * Shows the user's favorite posts as a paged list. The fragment takes the menu and home view
 * models from the current MainActivity instance and feeds paging data observed from the menu view
 * model into MyFavoritePostsAdapter. It then switches between the list, a shimmer placeholder and
 * an error layout according to the adapter's refresh load state. The retry button,
 * swipe-to-refresh and each resume all refresh the adapter. Because favoriteAdapter is only
 * assigned in setupRecyclerView, onResume depends on setListener having run first.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.adapters_paging.my_favorite_post.MyFavoritePostsAdapter
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.base.pagin_recycler_view.CustomLoadStateAdapter
import bee.bee.worldyouthforum.databinding.FragmentFavoritesBinding
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.ui.main.fragments.home.HomeViewModel
import bee.bee.worldyouthforum.ui.main.fragments.menu.MenuViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

@ActivityFragmentAnnoation(contentId = R.layout.fragment_favorites)
class FavoritesFragment : BaseFragment<FragmentFavoritesBinding>() {

    override fun getTAG(): String {
        return javaClass.name
    }

    /**
     * Lazy, so the activity is read on first access; the !! throws if MainActivity.mainActivity is
     * null at that moment.
     */
    val menuViewModel: MenuViewModel by lazy {
        MainActivity.mainActivity!!.menuViewModel
    }

    /**
     * Calling refresh before setupRecyclerView assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var favoriteAdapter: MyFavoritePostsAdapter

    val homeViewModel: HomeViewModel by lazy {
        MainActivity.mainActivity!!.homeViewModel
    }

    override fun setListener() {
        setupRecyclerView()
        binding!!.apply {
            this.reloadPostsBtn.setOnClickListener {
                favoriteAdapter.refresh()
            }
            swipeRefresh.setOnRefreshListener {
                // The spinner is cleared immediately because the shimmer, driven by the refresh
                // load state, shows progress instead.
                binding!!.swipeRefresh.isRefreshing = false
                favoriteAdapter.refresh()
            }
        }
    }

    private fun setupRecyclerView() {
        favoriteAdapter = MyFavoritePostsAdapter(this@FavoritesFragment)
        binding!!.apply {
            rvFavorite.adapter = favoriteAdapter
            // Both the observer and submitData are bound to the view lifecycle, so they stop when
            // the view is destroyed.
            menuViewModel.myFavoritePostLiveData.observe(viewLifecycleOwner) { posts ->
                favoriteAdapter.submitData(viewLifecycleOwner.lifecycle, posts)
            }
            // Replaces the adapter set just above with a concatenated adapter that adds a
            // load-state footer, whose retry calls favoriteAdapter.retry.
            rvFavorite.adapter =
                favoriteAdapter.withLoadStateFooter(CustomLoadStateAdapter { favoriteAdapter.retry() })
            // The collection is cancelled together with the view lifecycle scope.
            viewLifecycleOwner.lifecycleScope.launch {
                favoriteAdapter.loadStateFlow.collect { loadState ->
                    when (loadState.refresh) {
                        is LoadState.NotLoading -> {
                            rvFavorite.visibility = View.VISIBLE
                            shimmer.visibility = View.GONE
                            layoutError.visibility = View.GONE
                            labelError.text = getString(R.string.label_no_internet)
                        }
                        is LoadState.Loading -> {
                            rvFavorite.visibility = View.GONE
                            shimmer.visibility = View.VISIBLE
                            layoutError.visibility = View.GONE
                            labelError.text = getString(R.string.label_no_internet)
                        }
                        is LoadState.Error -> {
                            rvFavorite.visibility = View.GONE
                            shimmer.visibility = View.GONE
                            layoutError.visibility = View.VISIBLE
                            // HttpException and IOException both set the same text; any other
                            // error type leaves the label as it was last set.
                            when ((loadState.refresh as LoadState.Error).error) {
                                is HttpException -> {
                                    labelError.text = getString(R.string.label_no_internet)
                                }
                                is IOException -> {
                                    labelError.text = getString(R.string.label_no_internet)
                                }
                            }
                        }
                    }
                    when {
                        // At most one toast is shown per emission, because prepend errors are only
                        // checked when append is not in error.
                        loadState.append is LoadState.Error -> {
                            Toast.makeText(requireContext(), getString(R.string.error_text_label), Toast.LENGTH_SHORT).show()
                        }
                        loadState.prepend is LoadState.Error -> {
                            Toast.makeText(requireContext(), getString(R.string.error_text_label), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page every time the fragment returns to the foreground.
        favoriteAdapter.refresh()
    }

    override fun initialization() {

    }

}
