/*
 * Loads favourite posts page by page, numbering pages from 1 and fetching each through
 * repo.getMyFavoritePosts. A page with no posts ends appending. Any exception is returned as
 * LoadResult.Error, so Paging reports a failed load instead of throwing.
 */
package bee.bee.worldyouthforum.adapters_paging.my_favorite_post

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.repositories.MenuRepository
import java.io.IOException
import retrofit2.HttpException

class MyFavoritePostsPagingSource(
    private val repo: MenuRepository
) : PagingSource<Int, Posts>() {
    companion object {
        const val POST_STARTING_PAGE_INDEX = 1
        const val TAG = "PostPagingSource"
    }

    override fun getRefreshKey(state: PagingState<Int, Posts>): Int? {
        // With no anchor the result is null, and the next load starts at page 1. For an anchor in
        // page 3 with prevKey 2, it returns 3. For page 1, prevKey is null and nextKey 2 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Posts> {
        return try {
            // params.key is null on the first load.
            val currentPage = params.key ?: POST_STARTING_PAGE_INDEX
            val response = repo.getMyFavoritePosts(currentPage)
            val prevKey = if (currentPage == POST_STARTING_PAGE_INDEX) null else currentPage - 1
            // A non-empty page always asks for one more. Page 4 returning zero posts gives a null
            // nextKey. A null data makes !! throw, and the last catch turns that into Error.
            val nextKey =
                if (response.data!!.posts.isNotEmpty()) currentPage + 1 else null
            LoadResult.Page(response.data.posts, prevKey, nextKey)
        } catch (e: IOException) {
            Log.d(TAG, "loadIOException: $e")
            LoadResult.Error(e)
        } catch (e: HttpException) {
            Log.d(TAG, "loadHttpException: $e")
            LoadResult.Error(e)
        } catch (e: Exception) {
            Log.d(TAG, "loadException: $e")
            LoadResult.Error(e)
        }
    }
}
