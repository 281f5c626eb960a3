/*
 * Builds the paged notification stream. A Pager with pages of ten items and a null first key
 * creates a fresh NotificationPagingSource from the repository each time the data is invalidated.
 * Caching in viewModelScope lets new collectors, such as a recreated fragment, reuse the pages
 * already loaded, and the flow is exposed as LiveData for observing.
 */
package bee.bee.worldyouthforum.ui.main.fragments.notification

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import bee.bee.worldyouthforum.adapters_paging.notification.NotificationPagingSource
import bee.bee.worldyouthforum.models.notification.response_screen.Data
import bee.bee.worldyouthforum.repositories.NotificationRepository

import kotlinx.coroutines.flow.Flow

class NotificationViewModel(
    val app: Application, val repo: NotificationRepository
) : AndroidViewModel(app) {

    private val notificationsResponse: Flow<PagingData<Data>> =
        Pager(
            config = PagingConfig(
                pageSize = QUERY_PAGE_SIZE
            ),
            initialKey = null, pagingSourceFactory = { NotificationPagingSource(repo) }
        ).flow.cachedIn(viewModelScope)
    val notificationsLiveData: LiveData<PagingData<Data>> = notificationsResponse.asLiveData()

    companion object {
        const val QUERY_PAGE_SIZE = 10
        const val TAG = "NotificationViewModel"
    }

}
