/*
 * Fetches menu-screen data over the network. Every method is a suspend call that hands one
 * ApiClient.api request to the inherited safeApiCall and returns its Resource wrapper to the
 * caller. Each request reads Preferences.prefs.prefsToken at the moment it runs, so a token stored
 * or changed after construction is picked up by the next call. The repository keeps no state of
 * its own, so its methods can be called in any order.
 */
package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.models.all_speakers.AllSpeaker
import bee.bee.worldyouthforum.models.all_speakers.AllSpeakersResponse
import bee.bee.worldyouthforum.models.announcement.AnnouncementResponse
import bee.bee.worldyouthforum.models.home.PostsResponse
import bee.bee.worldyouthforum.models.location.LocationResponse
import bee.bee.worldyouthforum.models.logout.LogoutResponse
import bee.bee.worldyouthforum.models.menu.SponsorResponse
import bee.bee.worldyouthforum.models.my_agenda.MyAgendaResponse
import bee.bee.worldyouthforum.models.note.MyNotesResponse
import bee.bee.worldyouthforum.models.poll.ParticipateBody
import bee.bee.worldyouthforum.models.poll.PollResponse
import bee.bee.worldyouthforum.models.poll.PollsResponse
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.network.BaseDataSource
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource

/**
 * safeApiCall comes from BaseDataSource, and every method here is suspend, so callers must run
 * them from a coroutine or another suspend function.
 */
class MenuRepository : BaseDataSource() {
    suspend fun getAllSponsorsFromApi(): Resource<SponsorResponse> {
        return safeApiCall {
            ApiClient.api.getAllSponsors(Preferences.prefs.prefsToken)
        }
    }

    suspend fun getAllSpeakers(): Resource<AllSpeakersResponse> {
        return safeApiCall {
            ApiClient.api.getAllSpeakers(Preferences.prefs.prefsToken)
        }
    }


    suspend fun getAllSpeakersOnly(): Resource<AllSpeaker> {
        return safeApiCall {
            ApiClient.api.getAllSpeakersOnly(Preferences.prefs.prefsToken)
        }
    }

    suspend fun getMyAgenda(): Resource<MyAgendaResponse> {
        return safeApiCall {
            ApiClient.api.getMyAgenda(Preferences.prefs.prefsToken)
        }
    }

    suspend fun getPolls(): Resource<PollsResponse> {
        return safeApiCall {
            ApiClient.api.getPolls(Preferences.prefs.prefsToken)
        }
    }

    /**
     * pollId goes first and the token last, matching the argument order of api.getPoll.
     */
    suspend fun getPoll(pollId: Int): Resource<PollResponse> {
        return safeApiCall {
            ApiClient.api.getPoll(pollId, Preferences.prefs.prefsToken)
        }
    }

    /**
     * The page value is passed through unchanged, and no page counter is kept here, so loading the
     * next page means calling again with a new value.
     */
    suspend fun getMyFavoritePosts(page: Int): Resource<PostsResponse> {
        return safeApiCall {
            ApiClient.api
                .getMyFavoritePosts(page, Preferences.prefs.prefsToken)
        }
    }

    suspend fun getMyNotes(): Resource<MyNotesResponse> {
        return safeApiCall {
            ApiClient.api.getMyNotes(Preferences.prefs.prefsToken)
        }
    }

    suspend fun getEventActive(): Resource<LocationResponse> {
        return safeApiCall {
            ApiClient.api.getEventActive(Preferences.prefs.prefsToken)
        }
    }

    /**
     * The stored token is sent with this request and is left in place afterwards, so clearing it
     * is up to the caller.
     */
    suspend fun logOut(): Resource<LogoutResponse> {
        return safeApiCall {
            ApiClient.api.logOut(Preferences.prefs.prefsToken)
        }
    }

    /**
     * This returns the same Resource<PollResponse> type as getPoll, so callers can handle both
     * results the same way.
     */
    suspend fun participate(
        pollId: Int,
        participateBody: ParticipateBody
    ): Resource<PollResponse> {
        return safeApiCall {
            ApiClient.api.participate(
                pollId,
                participateBody,
                Preferences.prefs.prefsToken
            )
        }
    }


    /**
     * This is paged like getMyFavoritePosts, and the page number is forwarded with no range check.
     */
    suspend fun getAnnouncementNotification(page: Int): Resource<AnnouncementResponse> {
        return safeApiCall {
            ApiClient.api
                .getAnnouncementNotification(page, Preferences.prefs.prefsToken)
        }
    }

}
