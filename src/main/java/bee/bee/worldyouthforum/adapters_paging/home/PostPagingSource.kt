/*
 * Loads posts from the repository one page at a time, using integer page numbers that start at 1.
 * The previous key is null on the first page, and the next key is null when a page comes back
 * empty, which ends the list. Any exception becomes a LoadResult.Error, which Paging reports
 * instead of crashing.
 */
package bee.bee.worldyouthforum.adapters_paging.home

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.repositories.HomeFragmentRepository

import java.io.IOException

import retrofit2.HttpException

class PostPagingSource(val repo: HomeFragmentRepository) : PagingSource<Int, Posts>() {
    companion object {
        const val TAG = "PostPagingSource"
        const val POST_STARTING_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, Posts>): Int? {
        // Picks the page holding the anchor, e.g. prevKey 2 or nextKey 4 both give 3.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Posts> {
        return try {
            // The first load has a null key, so it starts at page 1.
            val nextPageNumber = params.key ?: POST_STARTING_PAGE_INDEX

            val posts = repo.getHomePosts(nextPageNumber)
            val prevKey = if (nextPageNumber == POST_STARTING_PAGE_INDEX) null else nextPageNumber - 1
            // A null data throws here and is caught by the last catch.
            val nextKey = if (posts.data!!.posts.isNotEmpty()) nextPageNumber + 1 else null

            return LoadResult.Page(
                posts.data!!.posts,
                prevKey = prevKey,
                nextKey = nextKey
            )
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
