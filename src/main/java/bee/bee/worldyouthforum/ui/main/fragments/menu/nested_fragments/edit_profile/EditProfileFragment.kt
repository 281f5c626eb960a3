/*
 * Lets the user change their display name and avatar and sends the change through the edit-profile
 * view model taken from MainActivity. Typing posts the name into the view model's name LiveData,
 * and the camera or gallery flow puts a photo File into its file LiveData. Two observers set up in
 * onResume enable the update button only when a photo is pending or the name differs from the
 * stored one and is not empty. The update button passes both values to updateProfile, and the
 * update observer switches a progress state and, on success, writes the returned name and avatar
 * into Preferences. Camera and gallery open only after Dexter reports that all three requested
 * permissions are granted.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.edit_profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentEditProfileBinding
import bee.bee.worldyouthforum.models.edit_profile.UpdateProfileResponse
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource
import bee.bee.worldyouthforum.utiles.glide.GlideImageLoader

import coil.load
import coil.size.Scale

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.coroutines.launch

@ActivityFragmentAnnoation(contentId = R.layout.fragment_edit_profile)
class EditProfileFragment : BaseFragment<FragmentEditProfileBinding>() {

    override fun getTAG(): String = EditProfileFragment::class.java.name

    /**
     * Read from the static MainActivity.mainActivity on first use, so the fragment shares the
     * activity's view model; the !! throws if no MainActivity instance is set when this is first
     * touched.
     */
    val editProfileViewModel by lazy {
        MainActivity.mainActivity!!.editProfileViewModel
    }

    /**
     * Built once in initialization and reused: showBottomSheet gives it a new content view on each
     * call, so it must not run before initialization.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Absolute path of the latest camera temp file, written by createImageFile.
     */
    private var mCurrentPhotoPath: String? = null

    override fun initialization() {
        val binding = binding!!
        setupTransition()
        // The avatar and both text fields start from the stored profile values in Preferences; the
        // avatar load uses the options from coilImageBuilder.
        binding.ivAvatar.load(Preferences.prefs.prefsUserAvatar) { coilImageBuilder(this) }
        binding.etName.setText(Editable.Factory.getInstance().newEditable(Preferences.prefs.prefsFullName))
        binding.etEmail.setText(Editable.Factory.getInstance().newEditable(Preferences.prefs.prefsUserEmail))
        //bottomSheet
        bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetTheme)
    }

    override fun setListener() {
        val binding = binding!!
        binding.ivAvatar.setOnClickListener {
            val extras = FragmentNavigatorExtras(binding.ivAvatar to "avatar_image")
            findNavController().navigate(R.id.to_avatarPreviewFragment, null, null, extras)
        }
        binding.btnEditAvatar.setOnClickListener {
            showBottomSheet()
        }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Every edit is posted, even an empty one, so the name observer recomputes the
                // button. Example: stored "Ana", user types "Ana B" and the button is enabled; the
                // user clears the field, "" is posted, the error shows, and the button is disabled
                // unless a photo is pending.
                editProfileViewModel.name.postValue(p0.toString())
                if (p0?.isEmpty() == true) {
                    binding.tvNameError.text = getString(R.string.please_enter_avalid_name)
                    binding.tvNameError.visibility = View.VISIBLE
                } else {
                    binding.tvNameError.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        // The keyboard is hidden first so the progress state set by the update observer stays
        // visible.
        binding.btnUpdate.setOnClickListener {
            hideKeyboard(this)
            // Runs in lifecycleScope, so the launched call is cancelled if the fragment is
            // destroyed.
            lifecycleScope.launch {
                val file = editProfileViewModel.file.value
                // The name LiveData stays null until the user types, so an update with only a new
                // photo falls back to the stored name.
                val name = editProfileViewModel.name.value ?: Preferences.prefs.prefsFullName
                editProfileViewModel.updateProfile(file, name)
            }
        }

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        editProfileViewModel.update.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    showProgress(binding)
                }
                Resource.Status.SUCCESS -> {
                    hideProgress(binding)
                    Log.d(getTAG(), "update response: data >> " + it?.data + " ")
                    // SUCCESS must carry non-null data. Storing the returned name makes later
                    // button checks compare against the new value.
                    Preferences.prefs.prefsFullName = it.data!!.data.user.name
                    Preferences.prefs.prefsUserAvatar = it.data.data.user.avatar
                }
                Resource.Status.ERROR -> {
                    hideProgress(binding)
                    // ERROR and FAILURE both rely on a non-null message; the !! throws otherwise.
                    showErrorSnackBar(binding.root, it.message!!, true)
                }
                Resource.Status.FAILURE -> {
                    hideProgress(binding)
                    Log.d(getTAG(), "setListener: " + it.message)
                    showErrorSnackBar(binding.root, it.message!!, true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = binding!!
        // Fades the edit-avatar button back in, since showProgress fades it to zero.
        binding.btnEditAvatarLayout.animate().alpha(1f).setDuration(300).start()
        fileObserver(binding)
        userDataObserver(binding)
    }

    /**
     * Shows the pending photo, or the stored avatar when none is pending, and recomputes the
     * update button from the file side.
     */
    private fun fileObserver(binding: FragmentEditProfileBinding) {
        editProfileViewModel.file.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.ivAvatar.load(Preferences.prefs.prefsUserAvatar) { scale(Scale.FILL) }
            } else {
                binding.ivAvatar.load(it) { scale(Scale.FILL) }
            }
            // The button is disabled only when no file is pending and the name is unchanged or
            // empty. Example: file null, name null, and stored name "Ana" leaves it enabled,
            // because null does not equal "Ana".
            if (it == null && (editProfileViewModel.name.value == Preferences.prefs.prefsFullName || editProfileViewModel.name.value == "")) {
                binding.btnUpdate.isEnabled = false
                binding.btnUpdate.alpha = 0.5f
            } else {
                binding.btnUpdate.isEnabled = true
                binding.btnUpdate.alpha = 1f
            }

        }
    }

    private fun userDataObserver(binding: FragmentEditProfileBinding) {
        editProfileViewModel.name.observe(viewLifecycleOwner) {
            // Same rule as in fileObserver, seen from the name side, so that a change to either
            // LiveData alone updates the button.
            if (editProfileViewModel.file.value == null && (it == Preferences.prefs.prefsFullName || it == "")) {
                binding.btnUpdate.isEnabled = false
                binding.btnUpdate.alpha = 0.5f
            } else {
                binding.btnUpdate.isEnabled = true
                binding.btnUpdate.alpha = 1f
            }

        }
    }

    /////////////////take picture///////////////////
    companion object {
        /**
         * These codes tell onActivityResult which picker returned; they only need to differ from
         * each other.
         */
        private const val REQUEST_GALLERY_PHOTO = 11
        private const val REQUEST_CAMERA_PHOTO = 12
    }

    //display image selected from gallery or captured by camera
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera leaves its temp file empty, so it is no pending photo; other cancelled
        // picks and results without an Intent are ignored.
        if (requestCode == REQUEST_CAMERA_PHOTO && resultCode != Activity.RESULT_OK) editProfileViewModel.file.value = null
        // From here on, only successful results that carry an Intent are handled.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_GALLERY_PHOTO -> {
                    val contentUri = data.data
                    try {
                        // The gallery content URI is turned into a file path through the
                        // MediaStore DATA column. A null path or a failed query throws, is caught
                        // and printed, and leaves the file LiveData unchanged.
                        editProfileViewModel.file.value = File(getRealPathFromUri(contentUri)!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                REQUEST_CAMERA_PHOTO -> {
                    // The file LiveData already holds the temp file set in startCamera. It is
                    // decoded, saved as a new MediaStore image, shown, and then replaced by that
                    // image's resolved path.
                    val photoFile = editProfileViewModel.file.value!!
                    val thumbnail = BitmapFactory.decodeFile(photoFile.absolutePath)
                    val tempUri = getImageUri(requireContext(), thumbnail)
                    binding!!.ivAvatar.load(tempUri)
                    editProfileViewModel.file.value = File(getRealPathFromUri(tempUri)!!)
                }
            }
        }
    }


    /**
     * Clears the button text, disables the button and fades out the edit-avatar button while the
     * request runs. hideProgress restores the text but not the enabled state, which stays off
     * until an observer fires.
     */
    private fun showProgress(binding: FragmentEditProfileBinding) {
        binding.btnUpdate.text = ""
        binding.btnUpdate.isEnabled = false
        binding.progressData.visibility = View.VISIBLE
        binding.btnEditAvatarLayout.animate().alpha(0f).setDuration(300).start()
    }

    private fun hideProgress(binding: FragmentEditProfileBinding) {
        binding.btnUpdate.text = getString(R.string.update)
        binding.progressData.visibility = View.GONE
        binding.btnEditAvatarLayout.animate().alpha(1f).setDuration(300).start()
    }


    /**
     * A fresh sheet view is inflated on each call. Its preview always loads the stored avatar
     * through Glide, not the pending photo.
     */
    private fun showBottomSheet() {
        val view: View = layoutInflater.inflate(R.layout.change_photo_bottom_sheet_layout, null)
        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
        val takePhotoLayout = view.findViewById<LinearLayout>(R.id.takePhoto)
        val chooseGalleryLayout = view.findViewById<LinearLayout>(R.id.choose_gallery)
        val removeLayout = view.findViewById<LinearLayout>(R.id.remove)
        val cancelLayout = view.findViewById<LinearLayout>(R.id.cancel)

        val bar = view.findViewById<ProgressBar>(R.id.progress)

        // The Remove row is made visible only when a photo is pending.
        if (editProfileViewModel.file.value != null)
            removeLayout.visibility = View.VISIBLE

        GlideImageLoader(ivAvatar, bar).load(Preferences.prefs.prefsUserAvatar, getOptions())

        takePhotoLayout.setOnClickListener {

            requestStoragePermission(requireActivity(), true)
            bottomSheetDialog!!.dismiss()
        }
        chooseGalleryLayout.setOnClickListener {

            requestStoragePermission(requireActivity(), false)
            bottomSheetDialog!!.dismiss()
        }
        removeLayout.setOnClickListener {
            // Clearing the file makes fileObserver reload the stored avatar and recompute the
            // button.
            editProfileViewModel.file.postValue(null)
            bottomSheetDialog!!.dismiss()
        }
        cancelLayout.setOnClickListener {

            bottomSheetDialog!!.dismiss()
        }

        bottomSheetDialog!!.setContentView(view)
        bottomSheetDialog!!.show()
    }


    /**
     * Opens the app's system details screen directly; no dialog is shown.
     */
    fun showSettingsDialog(context: Activity) {
        openSettings(context)
    }

    private fun openSettings(context: Activity) {
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        // Started on the activity, so any result goes to the activity and not to this fragment's
        // onActivityResult.
        context.startActivityForResult(intent, 101)
    }


    /**
     * Reads the DATA column of the first row for the URI. It returns null when the query gives no
     * cursor and throws on a null URI. The cursor is closed in finally even when a step throws.
     */
    private fun getRealPathFromUri(contentUri: Uri?): String? {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = requireContext().contentResolver.query(contentUri!!, proj, null, null, null)

            val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor?.moveToFirst()
            cursor?.getString(columnIndex!!)
        } finally {
            cursor?.close()
        }
    }

    private fun requestStoragePermission(context: Activity, isCamera: Boolean) {
        // All three permissions are asked for in one request. If some are denied but none
        // permanently, nothing further happens.
        Dexter.withActivity(context)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // check if all permissions are granted
                        if (isCamera) {
                            startCamera()
                        } else {
                            dispatchGalleryIntent()
                        }
                    }
                    // check if any of permissions are permanently denied
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // A permanent denial cannot also have all permissions granted, so at most
                        // one of these two branches acts.
                        showSettingsDialog(context)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    // The request continues without showing any explanation to the user.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                Toast.makeText(context, "Error happened! ", Toast.LENGTH_SHORT).show()
            }
            .onSameThread()
            .check()
    }

    /*capture image from camera*/
    internal fun startCamera() {
        // If no app can handle image capture, the call does nothing.
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (captureIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                // The temp file goes into the view model before launch so onActivityResult can
                // find it. The authority string must match the FileProvider declared for the app,
                // and errors from either step are shown as a toast.
                editProfileViewModel.file.value = createImageFile()
                editProfileViewModel.file.value?.let {
                    val photoUri =
                        FileProvider.getUriForFile(requireContext(), "bee.bee.worldyouthforum.fileprovider", it)
                    captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    startActivityForResult(captureIntent, REQUEST_CAMERA_PHOTO)
                }

            } catch (ex: Exception) {
                Toast.makeText(requireContext(), ex.message.toString(), Toast.LENGTH_SHORT).show()
            }

        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The pattern yyyyMMdd_HHmmss plus the random suffix added by createTempFile gives each
        // capture its own file in the app-specific external Pictures directory.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        mCurrentPhotoPath = image.absolutePath
        return image
    }

    /*pick image from gallery*/
    internal fun dispatchGalleryIntent() {
        // Opens a picker over external images; the chosen item returns as a content URI in the
        // result Intent.
        val pickPhoto = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        pickPhoto.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(pickPhoto, REQUEST_GALLERY_PHOTO)
    }

    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // The bitmap is saved as a new MediaStore image titled "Title", and the returned URI
        // string is parsed so onActivityResult can resolve it back to a path.
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }
}
