/*
 * Turns AgendaRepository calls into LiveData that the agenda screens observe. Each call starts a
 * coroutine in viewModelScope and returns at once. The coroutine first publishes a loading
 * Resource, then either the repository's result or a failed Resource carrying the exception text.
 * Agenda and activity results go to shared fields, while interest and note requests each get their
 * own LiveData. Setting value directly relies on viewModelScope running on the main dispatcher.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import bee.bee.worldyouthforum.models.agenda.ActivityResponse
import bee.bee.worldyouthforum.models.agenda.AgendaResponse
import bee.bee.worldyouthforum.models.agenda.interest.InterestBody
import bee.bee.worldyouthforum.models.agenda.interest.InterestResponse
import bee.bee.worldyouthforum.models.note.AddNoteBody
import bee.bee.worldyouthforum.models.note.AddNoteResponse
import bee.bee.worldyouthforum.repositories.AgendaRepository
import bee.bee.worldyouthforum.utiles.Resource

import kotlinx.coroutines.launch

class AgendaViewModel(val app:Application,
                      val repo:AgendaRepository) :AndroidViewModel(app) {

    companion object{
        const val TAG = "AgendaViewModel"
        const val QUERY_PAGE_SIZE = 10
    }
    /**
     * Shared by all getAgenda calls, so observers see every loading, success or failure state in
     * the order they are set.
     */
    val agenda: MutableLiveData<Resource<AgendaResponse>> = MutableLiveData()
    val activity: MutableLiveData<Resource<ActivityResponse>> = MutableLiveData()
    /**
     * Returns the launched Job rather than the agenda; callers read the result from the agenda
     * field.
     */
    suspend fun getAgenda() = viewModelScope.launch {
        agenda.value = Resource.loading(null)
        try {
                agenda.value = repo.getAgenda()
        }catch (e:Exception){
            agenda.value = Resource.failed("Error in connection, $e")
        }
    }
    suspend fun setInterest(interestBody: InterestBody):LiveData<Resource<InterestResponse>> {
        // A new LiveData for each call, so concurrent interest requests do not overwrite each
        // other's state.
        val res=MutableLiveData<Resource<InterestResponse>>()
        viewModelScope.launch {
            res.value = Resource.loading(null)
            try {
                res.value = repo.setInterest(interestBody)

            }catch (e:Exception){
                res.value = Resource.failed("Error in connection, $e")
            }
        }
        // Returned before the coroutine finishes, so an observer may first see an empty value and
        // then loading.
        return res
    }
    suspend fun addNote(noteBody: AddNoteBody):LiveData<Resource<AddNoteResponse>>{
        val res=MutableLiveData<Resource<AddNoteResponse>>()
        viewModelScope.launch {
            res.value = Resource.loading(null)
            try {
                res.value = repo.addNote(noteBody)

            }catch (e:Exception){
                res.value = Resource.failed("Error in connection, $e")
            }
        }
        return res
    }
    /**
     * Writes to the shared activity field, so a later call replaces the earlier activity's state.
     */
    suspend fun getSpecificActivity(activityId:Int) {
        viewModelScope.launch {
            activity.value = Resource.loading(null)
            try {
                activity.value = repo.getSpecificActivity(activityId)
            }catch (e:Exception){
                activity.value = Resource.failed("Error in connection, $e")
            }
        }
    }
}
