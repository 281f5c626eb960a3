/*
 * Holds the edit-profile screen state and sends the profile update through the repository as a
 * multipart request. Loading, result and failure are published through update. The name starts
 * from the full name stored in preferences, and file holds a picked avatar that is cleared once a
 * response arrives.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.edit_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bee.bee.worldyouthforum.models.edit_profile.UpdateProfileResponse
import bee.bee.worldyouthforum.repositories.EditProfileRepository
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditProfileViewModel(private val repo: EditProfileRepository) : ViewModel() {

    private val _update = MutableLiveData<Resource<UpdateProfileResponse>>()
    val update: LiveData<Resource<UpdateProfileResponse>> get() = _update
    val name = MutableLiveData<String>(Preferences.prefs.prefsFullName)
    val file = MutableLiveData<File>()

    /**
     * Returns as soon as the coroutine is launched, so callers observe update rather than wait on
     * the Job. The work runs in viewModelScope, so it is cancelled when the view model is cleared.
     */
    suspend fun updateProfile(avatar: File?, name: String): Job = viewModelScope.launch {
        _update.value = Resource.loading(null)
        try {
            val textPart = RequestBody.create(MediaType.parse("multipart/form-data"), name)
            val response: Resource<UpdateProfileResponse>
            // Without an avatar, the request still carries a file part, named name, with an empty
            // filename and an empty image body, alongside the text part.
            if (avatar == null) {
                val img =
                    RequestBody.create(MediaType.parse("image/*"), "")
                val filePart = MultipartBody.Part.createFormData(
                    "name",
                    "",
                    img
                )
                response = repo.updateProfile(
                    avatar = filePart,
                    name = textPart
                )
            } else {
                val img = RequestBody.create(MediaType.parse("image/*"), avatar)
                val filePart = MultipartBody.Part.createFormData(
                    "avatar",
                    avatar.name,
                    img
                )
                response = repo.updateProfile(
                    avatar = filePart,
                    name = textPart
                )
            }
            _update.value = response
            file.value = null
        } catch (e: Exception) {
            _update.value = Resource.failed("Error in connection, $e")
        }
    }
}
