/*
 * Turns the repository's page-numbered notification calls into Paging 3 pages. load takes the page
 * number from the key, maps the Resource outcome to a page or an error, and works out the
 * neighbouring keys. getRefreshKey chooses the page a refresh restarts from, so the list comes
 * back near where the user was.
 */
package bee.bee.worldyouthforum.adapters_paging.notification

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import bee.bee.worldyouthforum.models.notification.response_screen.Data
import bee.bee.worldyouthforum.repositories.NotificationRepository
import bee.bee.worldyouthforum.utiles.Resource

import java.io.IOException

import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * Pages of get-notifications, from page 1. A page past the last (or an empty one) ends the list.
 * A failed call becomes an IOException and a backend error an HttpException, the two errors the
 * notifications screen tells apart.
 */
class NotificationPagingSource(val repo: NotificationRepository) : PagingSource<Int, Data>() {
    companion object {
        const val TAG = "NotificationPaging"
        const val STARTING_PAGE_INDEX = 1
    }

    override fun getRefreshKey(state: PagingState<Int, Data>): Int? {
        // Finds the page nearest the anchor and recovers its own number. If its prevKey is 2, the
        // refresh key is 3. On page 1, where prevKey is null, a nextKey of 2 gives 1. With no
        // anchor the result is null, and the refresh starts at STARTING_PAGE_INDEX.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> {
        return try {
            val pageNumber = params.key ?: STARTING_PAGE_INDEX
            val resource = repo.getNotification(pageNumber)
            val response = resource.data
            when {
                // The status is checked before the data, so a failed call is never shown as a page
                // even if it carries data.
                resource.status == Resource.Status.ERROR -> LoadResult.Error(
                    HttpException(
                        Response.error<Any>(500, ResponseBody.create(null, resource.message ?: ""))
                    )
                )
                // A success without a body becomes an IOException, which counts as a connection
                // problem.
                response == null -> LoadResult.Error(IOException(resource.message ?: "No response"))
                else -> {
                    val items = response.data
                    val prevKey = if (pageNumber == STARTING_PAGE_INDEX) null else pageNumber - 1
                    val lastPage = response.meta?.last_page
                    val nextKey =
                        if (items.isEmpty() || (lastPage != null && pageNumber >= lastPage)) null
                        else pageNumber + 1
                    LoadResult.Page(items, prevKey = prevKey, nextKey = nextKey)
                }
            }
        } catch (e: Exception) {
            // Any exception from the repository becomes an error result instead of escaping the
            // paging pipeline.
            Log.d(TAG, "loadException: $e")
            LoadResult.Error(e)
        }
    }
}
