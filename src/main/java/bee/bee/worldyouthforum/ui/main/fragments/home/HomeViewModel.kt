/*
 * Supplies the home screen with a paged post feed and a like request. A Pager over
 * PostPagingSource loads pages of QUERY_PAGE_SIZE posts, cached in viewModelScope, then combined
 * with the list of view events so every recorded event is reapplied to each fresh page emission.
 * onViewEvent appends to that list, and doSetLike posts loading, then the repository result or a
 * failure, to the LiveData read through getSetLike.
 */
package bee.bee.worldyouthforum.ui.main.fragments.home

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import bee.bee.worldyouthforum.adapters_paging.ModificationViewEvent
import bee.bee.worldyouthforum.adapters_paging.home.PostPagingSource
import bee.bee.worldyouthforum.models.home.LikeResponse
import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.repositories.HomeFragmentRepository
import bee.bee.worldyouthforum.utiles.Resource

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class HomeViewModel(val app: Application,private val repo: HomeFragmentRepository):AndroidViewModel(app) {

    companion object {
        const val QUERY_PAGE_SIZE = 10
        const val TAG = "HomeViewModel"
    }

    private  val _setLike= MutableLiveData<Resource<LikeResponse>>()
    fun getSetLike():LiveData<Resource<LikeResponse>>{
        return _setLike
    }

    /**
     * Only grows: each event is kept, so all of them are replayed on every paging emission.
     */
    private val postsFlow = MutableStateFlow(emptyList<ModificationViewEvent>())

    // Cached paging data with all pending view events applied on top
    private val postsResponse = Pager(
            config = PagingConfig(pageSize = QUERY_PAGE_SIZE),
            pagingSourceFactory = {
                PostPagingSource(repo)
            }
        ).flow.cachedIn(viewModelScope).combine(
        postsFlow
    ) { paging, events ->
        events.fold(paging) { res, event ->
           applyEventsFavourite(res, event)
        }
    }
    val postLiveData: LiveData<PagingData<Posts>> = postsResponse.asLiveData()

     /**
      * Runs on viewModelScope's main dispatcher, so the LiveData can be set directly; any
      * exception from the repository becomes a failed Resource.
      */
     fun doSetLike(post:Posts): Job = this.viewModelScope.launch {
        _setLike.value = Resource.loading(null)
        try {
            _setLike.value=repo.setLike(post.id)
            Log.d(TAG, "like: ")
        } catch (e: Exception) {
            Log.d(TAG, "doSetLike: $e")
            _setLike.value = Resource.failed("Error in connection, $e")
        }


    }

    /**
     * Edit flips like on the post with the matching id, so two Edits of one post cancel out:
     * false, true, false. Other events return the data unchanged.
     */
    private   fun applyEventsFavourite(paging: PagingData<Posts>, postViewEvent: ModificationViewEvent): PagingData<Posts> {
        var temp = paging
        when(postViewEvent){
            is ModificationViewEvent.Edit ->{
            temp= paging.map {
                if (postViewEvent.item.id == it.id) {
                    it.copy(like = !it.like)
                } else
                    it
            }
            }
            else -> {
                Log.d(TAG, "applyEvents: ${paging}")
            }
        }
        return temp
    }

fun onViewEvent(postViewEvent: ModificationViewEvent){
        // Assigns a new list so the StateFlow sees a different value and emits.
        postsFlow.value = postsFlow.value + postViewEvent
}

}
