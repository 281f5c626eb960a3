/*
 * Loads announcement notifications one page at a time, starting at page 1 when no key is given.
 * Each load fetches a single page through MenuRepository and maps it to a Page whose keys are the
 * neighbouring page numbers. Any thrown exception becomes LoadResult.Error instead of propagating.
 */
package bee.bee.worldyouthforum.adapters_paging.announcement

import android.util.Log

import androidx.paging.PagingSource
import androidx.paging.PagingState

import bee.bee.worldyouthforum.models.announcement.AnnouncementResponse
import bee.bee.worldyouthforum.repositories.MenuRepository

import java.io.IOException

import retrofit2.HttpException

class AnnouncementPagingSource (private val repo: MenuRepository):PagingSource<Int,AnnouncementResponse.Data>(){

    override fun getRefreshKey(state: PagingState<Int, AnnouncementResponse.Data>): Int? {
        // Uses the page nearest the anchor: a prevKey of 2 gives refresh key 3, and on page 1,
        // where prevKey is null, a nextKey of 2 gives 1.
        return state.anchorPosition?.let {
            state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AnnouncementResponse.Data> {
        return try {
            val currentPage = params.key ?: POST_STARTING_PAGE_INDEX
            val response = repo.getAnnouncementNotification(currentPage)

            // Page 3 yields keys 2 and 4. Page 1 has no previous key, and an empty page ends
            // forward loading. A null data body throws here and is caught by the generic Exception
            // handler.
            LoadResult.Page(
                data = response.data!!.data,
                prevKey = if (currentPage == POST_STARTING_PAGE_INDEX) null else currentPage - 1,
                nextKey = if (response.data.data.isEmpty()) null else currentPage + 1
            )
        }
        catch (exception: IOException) {
            Log.d(TAG, "loadIOException: " + exception)
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            Log.d(TAG, "loadHttpException: " + exception)
            LoadResult.Error(exception)
        } catch (exception: Exception) {
            Log.d(TAG, "loadException: " + exception)
            LoadResult.Error(exception)
        }
    }
    companion object{
        const val POST_STARTING_PAGE_INDEX = 1
        const val TAG="NotificationPaging"
    }

}
