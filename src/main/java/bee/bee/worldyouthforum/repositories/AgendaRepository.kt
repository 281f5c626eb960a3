/*
 * Exposes agenda, activity, interest and note requests as suspend functions that return Resource.
 * Each one runs its ApiInterface call through the inherited safeApiCall and sends the stored token
 * as the Authorization header.
 */
package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.models.agenda.ActivityResponse
import bee.bee.worldyouthforum.models.agenda.AgendaResponse
import bee.bee.worldyouthforum.models.agenda.interest.InterestBody
import bee.bee.worldyouthforum.models.agenda.interest.InterestResponse
import bee.bee.worldyouthforum.models.note.AddNoteBody
import bee.bee.worldyouthforum.models.note.AddNoteResponse
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.network.BaseDataSource
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource

class AgendaRepository:BaseDataSource() {
    suspend fun getAgenda(): Resource<AgendaResponse> {
        // The token is read inside the lambda, so it is fetched only after the connectivity check
        // passes and holds its value at the moment of the request.
        return safeApiCall{
            ApiClient.api.getAgenda(Preferences.prefs.prefsToken)
        }
    }
    suspend fun getSpecificActivity(activityId:Int): Resource<ActivityResponse> {
        return safeApiCall{
            ApiClient.api.getSpecificActivity(activityId,Preferences.prefs.prefsToken)
        }
    }
    suspend fun setInterest(interestBody:InterestBody): Resource<InterestResponse> {
        return safeApiCall{
            ApiClient.api.setInterest(interestBody,Preferences.prefs.prefsToken)
        }
    }

    suspend fun addNote(addNoteBody: AddNoteBody): Resource<AddNoteResponse> {
        return safeApiCall{
            ApiClient.api.addNote(addNoteBody,Preferences.prefs.prefsToken)
        }
    }
}
