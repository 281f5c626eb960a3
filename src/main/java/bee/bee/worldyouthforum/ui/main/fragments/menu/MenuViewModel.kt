/*
 * Loads the menu screens' data from MenuRepository inside viewModelScope and hands it to the UI as
 * LiveData. Most loaders write into a shared field: first a loading Resource, then the
 * repository's result, or a failed Resource holding the exception text. getLogout, getPoll and
 * participate instead return a new MutableLiveData that the caller observes. Two Pager flows load
 * announcements and favourite posts QUERY_PAGE_SIZE items per page. The favourites flow is
 * combined with the edit and remove events that onViewEvent adds, so those local changes are laid
 * over each new set of pages.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import bee.bee.worldyouthforum.adapters_paging.ModificationViewEvent
import bee.bee.worldyouthforum.adapters_paging.announcement.AnnouncementPagingSource
import bee.bee.worldyouthforum.adapters_paging.my_favorite_post.MyFavoritePostsPagingSource
import bee.bee.worldyouthforum.models.all_speakers.AllSpeaker
import bee.bee.worldyouthforum.models.all_speakers.AllSpeakersResponse
import bee.bee.worldyouthforum.models.announcement.AnnouncementResponse
import bee.bee.worldyouthforum.models.home.Posts
import bee.bee.worldyouthforum.models.location.LocationResponse
import bee.bee.worldyouthforum.models.logout.LogoutResponse
import bee.bee.worldyouthforum.models.menu.SponsorResponse
import bee.bee.worldyouthforum.models.my_agenda.MyAgendaResponse
import bee.bee.worldyouthforum.models.note.MyNotesResponse
import bee.bee.worldyouthforum.models.poll.AnswerBody
import bee.bee.worldyouthforum.models.poll.ParticipateBody
import bee.bee.worldyouthforum.models.poll.PollResponse
import bee.bee.worldyouthforum.models.poll.PollsResponse
import bee.bee.worldyouthforum.repositories.MenuRepository
import bee.bee.worldyouthforum.utiles.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class MenuViewModel(val app: Application, private val repo: MenuRepository) :
        AndroidViewModel(app) {

    /**
     * Each of these fields is reused by its loader, so a second call overwrites the earlier state,
     * and observers see loading followed by the new result.
     */
    val sponsors: MutableLiveData<Resource<SponsorResponse>> = MutableLiveData()
    val speakers: MutableLiveData<Resource<AllSpeakersResponse>> = MutableLiveData()
    val onlySpeakers: MutableLiveData<Resource<AllSpeaker>> = MutableLiveData()
    val myAgenda: MutableLiveData<Resource<MyAgendaResponse>> = MutableLiveData()
    val polls: MutableLiveData<Resource<PollsResponse>> = MutableLiveData()
    val myNotes: MutableLiveData<Resource<MyNotesResponse>> = MutableLiveData()
    val eventActive = MutableLiveData<Resource<LocationResponse>>()

    private val notificationsAnnouncementResponse: Flow<PagingData<AnnouncementResponse.Data>> = Pager(
            PagingConfig(
                    pageSize = QUERY_PAGE_SIZE,
            )
    ) {
        // The Pager calls this factory each time it needs a fresh source, for example after
        // invalidation, so a new AnnouncementPagingSource is built each time rather than reused.
        AnnouncementPagingSource(repo)
    }
            .flow
            .cachedIn(viewModelScope)

    /**
     * asLiveData collects the cached flow only while the LiveData has an active observer.
     */
    val notificationsLiveData = notificationsAnnouncementResponse.asLiveData()

    val answers: MutableList<AnswerBody> = mutableListOf()

    val answersBody = MutableLiveData<MutableList<AnswerBody>>()

    /**
     * Despite being suspend, this returns the launched Job at once and the result arrives later
     * through eventActive; setting value directly works because viewModelScope runs on the main
     * dispatcher.
     */
    suspend fun getEventActive() = viewModelScope.launch {
        eventActive.value = Resource.loading(null)
        try {
            eventActive.value = repo.getEventActive()
        } catch (e: Exception) {
            // Any exception from the repository becomes a failed Resource whose message embeds the
            // exception's toString, so nothing is rethrown to the caller.
            eventActive.value = Resource.failed("Error in connection, $e")
        }
    }

    /**
     * Every call creates its own LiveData, so an observer of an earlier call's result gets no
     * updates from this call.
     */
    suspend fun getLogout() = MutableLiveData<Resource<LogoutResponse>>().apply {
        viewModelScope.launch {
            value = Resource.loading(null)
            try {
                value = repo.logOut()
            } catch (e: Exception) {
                value = Resource.failed("Error in connection, $e")
            }
        }
    }

    suspend fun getAllSponsors() = viewModelScope.launch {
        sponsors.value = Resource.loading(null)
        try {
            sponsors.value = repo.getAllSponsorsFromApi()
        } catch (e: Exception) {
            sponsors.value = Resource.failed("Error in connection, $e")
        }
    }

    suspend fun getAllSpeakers() = viewModelScope.launch {
        speakers.value = Resource.loading(null)
        try {
            speakers.value = repo.getAllSpeakers()
        } catch (e: Exception) {
            speakers.value = Resource.failed("Error in connection, $e")
        }
    }

    suspend fun getAllSpeakersOnly() = viewModelScope.launch {
        onlySpeakers.value = Resource.loading(null)
        try {
            onlySpeakers.value = repo.getAllSpeakersOnly()
        } catch (e: Exception) {
            onlySpeakers.value = Resource.failed("Error in connection, $e")
        }
    }


    suspend fun getMyAgenda() = viewModelScope.launch {
        myAgenda.value = Resource.loading(null)
        try {
            myAgenda.value = repo.getMyAgenda()
        } catch (e: Exception) {
            myAgenda.value = Resource.failed("Error in connection, $e")
        }
    }

    suspend fun getPolls() = viewModelScope.launch {
        polls.value = Resource.loading(null)
        try {
            polls.value = repo.getPolls()
        } catch (e: Exception) {
            polls.value = Resource.failed("Error in connection, $e")
        }
    }

    /**
     * Follows the getLogout pattern: the caller must observe the returned LiveData, because the
     * poll for pollId is not stored in any field.
     */
    suspend fun getPoll(pollId: Int) = MutableLiveData<Resource<PollResponse>>().apply {
        viewModelScope.launch {
            value = Resource.loading(null)
            try {
                value = repo.getPoll(pollId)
            } catch (e: Exception) {
                value = Resource.failed("Error in connection, $e")
            }
        }
    }

    suspend fun getMyNotes() = viewModelScope.launch {
        myNotes.value = Resource.loading(null)
        try {
            myNotes.value = repo.getMyNotes()
        } catch (e: Exception) {
            myNotes.value = Resource.failed("Error in connection, $e")
        }
    }

    /**
     * Returns a fresh LiveData that ends as the repository's PollResponse for this questionId, or
     * as a failed Resource.
     */
    suspend fun participate(questionId: Int, participateBody: ParticipateBody) =
            MutableLiveData<Resource<PollResponse>>().apply {
                viewModelScope.launch {
                    value = Resource.loading(null)
                    try {
                        value = repo.participate(questionId, participateBody)
                    } catch (e: Exception) {
                        value = Resource.failed("Error in connection, $e")
                    }
                }
            }

    //////////////////._____________________________________________________________MyFavPosts
    val myFavoritePostsFlow = MutableStateFlow<List<ModificationViewEvent>>(emptyList())

    /**
     * cachedIn comes before combine, so the cached pages stay untouched and the whole event list
     * is applied again whenever either the pages or the event list emits.
     */
    private val myFavoritePostsResponse: Flow<PagingData<Posts>> = Pager(
            PagingConfig(
                    pageSize = QUERY_PAGE_SIZE,
            )
    ) {
        MyFavoritePostsPagingSource(repo)
    }
            .flow
            .cachedIn(viewModelScope)
            .combine(myFavoritePostsFlow) { pagingData, events ->
                // Replay every recorded edit/remove event over the freshly loaded page data
                events.fold(pagingData) { data, event -> applyEventsFavourite(data, event) }
            }

    /**
     * Observers of this LiveData get pages that already reflect every event added so far.
     */
    val myFavoritePostLiveData = myFavoritePostsResponse.asLiveData()

    /**
     * Edit flips `like` on the post with the matching id and ignores the event's own `like` value.
     * For example, a post with like=false and two Edit events for its id ends with like=false.
     * Remove drops the post with that id while it is unliked; the history is replayed over every
     * reload, so a post liked again (like from the backend) shows again.
     */
    private fun applyEventsFavourite(paging: PagingData<Posts>, postViewEvent: ModificationViewEvent): PagingData<Posts> {
        // Edit events map and Remove events filter the items by id, keeping all other posts as
        // they are.
        return when (postViewEvent) {
            is ModificationViewEvent.Edit -> paging.map { posts ->
                if (postViewEvent.item.id == posts.id) posts.copy(like = !posts.like) else posts
            }
            is ModificationViewEvent.Remove -> paging.filter { posts ->
                postViewEvent.item.id != posts.id || posts.like
            }
            else -> {
                // Any other event type is logged and the page data is returned unchanged.
                Log.d("HomeViewModel", "applyEvents: " + paging)
                paging
            }
        }
    }

    /**
     * A new list with the event appended is assigned, so the StateFlow sees a different value and
     * emits; nothing in this class clears the list, so it keeps growing while the ViewModel lives.
     */
    fun onViewEvent(postViewEvent: ModificationViewEvent) {
        myFavoritePostsFlow.value = myFavoritePostsFlow.value + postViewEvent
    }

    companion object {
        const val TAG = "MenuViewModel"
        /**
         * Both Pagers use this page size, so each load asks for 10 items.
         */
        const val QUERY_PAGE_SIZE=10
    }
}
