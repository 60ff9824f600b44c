/*
 * Lets a signed-in user edit a profile held in a UserModel. The model arrives through the fragment
 * arguments, populateViews copies its fields into the inputs, and saveProfile writes the inputs
 * back and passes the model to SearchViewModel.updateUser. To change an image, the pick methods
 * set cropMode and start the cropper, and onActivityResult uses cropMode to send the result to
 * handleImageResult or handleCoverResult. Below API 33, a picked image waits in the pending fields
 * until onPermissionEvent runs after the storage permission request. Text watchers, the date
 * picker and image results set hasChanges, which decides whether back shows the discard dialog and
 * whether saving uploads.
 */
package com.prinelix.novel.app.mobile.ui

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProviders
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.prinelix.novel.R
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import app.databinding.UserProfileEditBinding
import app.events.MiniPlayerCrossedEvent
import app.events.PermissionRequest
import app.events.ScreenOpenedEvent
import events.ToolBarUploadClickEvent
import events.OpenCoverSelectionFragmentEvent
import app.share.CropResultHelper
import app.share.ImageLoader
import app.share.ImageUtils
import app.util.orTrue
import app.viewmodel.SearchViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditProfileFragment : BaseFragment() {

    /**
     * Only inflated in onCreateView when the base class does not show its own content; every view
     * access below assumes it was.
     */
    private lateinit var binding: UserProfileEditBinding
    /**
     * Taken from the activity, not the fragment, so its LiveData outlives this view; that is why
     * onDestroyView resets commentLiveData.
     */
    private lateinit var viewModel: SearchViewModel
    /**
     * Set from the "user_model" argument in onCreate and dereferenced with !! almost everywhere,
     * so it must be present before populateViews runs; saveProfile mutates this same object in
     * place.
     */
    private var user: UserModel? = null
    /**
     * Decides whether onBackClick shows the unsaved-changes dialog and whether saveProfile uploads
     * or simply navigates back.
     */
    private var hasChanges = false
    /**
     * Passed to updateUser together with coverChanged; both are set only by the crop handlers and
     * never reset, so a preset cover chosen in onCoverSelected leaves coverChanged false.
     */
    private var imageChanged = false
    private var coverChanged = false
    /**
     * Seeds the date picker and keeps the date last picked; it is never parsed from user.dob.
     */
    private lateinit var dobCalendar: Calendar
    private var cropMode = 0 // 0 = none, 1 = profile, 2 = cover
    /**
     * These three hold a picked-image result while the storage permission request is outstanding;
     * onPermissionEvent resumes only when pendingData is non-null.
     */
    private var pendingResultCode: Int = 0
    private var pendingData: Intent? = null
    private var pendingRequestCode: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // Restores ADJUST_RESIZE, undoing the ADJUST_PAN set by applySoftInputMode, unless the
        // activity is finishing anyway.
        getActivity()?.let { act ->
            if (!act.isFinishing) {
                act.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        sourceName = "8"
        dobCalendar = Calendar.getInstance(TimeZone.getDefault())
        // Calendar months are zero-based, so this is 1 February 2000, the date the picker opens on
        // until the user picks one.
        dobCalendar.set(2000, 1, 1)
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            isReady = args.getBoolean("auth_required", true).orTrue()
            user = args.getSerializable("user_model") as UserModel?
        }

        viewModel = ViewModelProviders.of(activity, null).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When the base class can show content itself its view is used; binding is then not
        // inflated and populateViews never runs.
        if (super.canShowContent()) {
            return super.onCreateView(inflater, container, savedInstanceState)
        } else {
            binding = UserProfileEditBinding.inflate(inflater, container, false)
            // Switches the window to ADJUST_PAN while this screen is shown; onDetach switches it
            // back.
            applySoftInputMode()
            CommonLib.onActivityNoop(activity)
            populateViews()

            return binding.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData hands its latest value to each new observer, so a cover string left here would
        // be applied again when the view is recreated; onCoverSelected ignores null.
        viewModel.commentLiveData.setValue(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled picks and crops are dropped here, so every handler below only sees RESULT_OK.
        if (resultCode != Activity.RESULT_OK) return

        when (requestCode) {
            // profile image picked
            100 -> {
                if (data?.data != null) {
                    // Below API 33 the storage permission is needed to read the picked image
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                        activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // store data to handle after permission
                        pendingRequestCode = requestCode
                        pendingResultCode = resultCode
                        pendingData = data
                        // The result continues in onPermissionEvent, which reads the fields stored
                        // above and checks the permission again.
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            1
                        )
                        return // wait for permission result
                    }

                    // proceed (for API 33+ or already granted)
                    handleImageResult(resultCode, data)
                }
            }

            // cover image picked
            200 -> {
                if (data?.data != null) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                        activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        // Storing code 200 makes the later onPermissionEvent route this intent to
                        // handleCoverResult instead of handleImageResult.
                        pendingRequestCode = requestCode
                        pendingResultCode = resultCode
                        pendingData = data
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            1
                        )
                        return // wait for permission
                    }

                    handleCoverResult(resultCode, data)
                }
            }

            // Cropped result: routed to profile or cover by the crop mode
            203 -> {
                // A null crop result drops the event without touching cropMode.
                val cropResult = CropResultHelper.getActivityResult(data)
                if (cropResult != null) {
                    if (cropMode == 1) {
                        // cropMode is reset before handling, so a later 203 result with no crop
                        // started falls through both branches while the mode is 0.
                        cropMode = 0
                        handleImageResult(resultCode, data)
                    } else if (cropMode == 2) {
                        cropMode = 0
                        handleCoverResult(resultCode, data)
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleCoverResult(resultCode: Int, data: Intent?) {
        val croppedBitmap = ImageUtils.getCroppedBitmap(
            activity.applicationContext,
            resultCode,
            data
        )
        // A null bitmap leaves the preview unchanged, but the cropped URI below is still written
        // to the model.
        croppedBitmap?.let {
            binding.cameraIcon.setImageBitmap(it)
        }
        // Replaces the model's cover with the local cropped URI, and coverChanged tells updateUser
        // that it is a new image.
        user!!.coverImage =
            ImageUtils.getCroppedUri(activity.applicationContext, resultCode, data)
        hasChanges = true
        coverChanged = true
    }

    private fun handleImageResult(resultCode: Int, data: Intent?) {
        val croppedBitmap = ImageUtils.getCroppedBitmap(
            activity.applicationContext,
            resultCode,
            data
        )
        croppedBitmap?.let {
            binding.profileImage.setImageBitmap(it)
        }
        // Replaces the model's image with the local cropped URI, and imageChanged tells updateUser
        // that it is a new image.
        user!!.imageUrl =
            ImageUtils.getCroppedUri(activity.applicationContext, resultCode, data)
        hasChanges = true
        imageChanged = true
    }

    private fun populateViews() {
        binding.apply {
            // All texts are set before any watcher is attached below, so filling the form does not
            // set hasChanges. bioInput holds fullName and nameInput holds bio; saveProfile
            // reverses exactly this pairing, so both places must change together.
            bioInput.setText(user!!.fullName)
            nameInput.setText(user!!.bio)

            // Shows the phone if one is stored, otherwise relabels the row and shows the email;
            // the value is read-only, and a click only shows a toast.
            if (CommonLib.getUserPhone() != null) {
                birthdayLabel.text = CommonLib.getUserPhone()
            } else {
                saveLabel.text = "EMAIL"
                birthdayLabel.text = CommonLib.getUserEmail()
            }
            birthdayLabel.setOnClickListener {
                onEmailFieldClick(it)
            }

            // locationInput carries fbUrl and websiteInput carries websiteInput's instaUrl;
            // saveProfile writes both back from the same inputs.
            if (!TextUtils.isEmpty(user!!.fbUrl)) {
                binding.locationInput.setText(user!!.fbUrl)
            } else {
                binding.locationInput.setText("")
            }

            if (!TextUtils.isEmpty(user!!.instaUrl)) {
                websiteInput.setText(user!!.instaUrl)
            } else {
                binding.websiteInput.setText("")
            }

            // When dob is empty the label keeps its layout text, which saveProfile then reads back
            // and stores as the dob.
            if (!TextUtils.isEmpty(user!!.dob)) {
                binding.genderLabel.text = user!!.dob
            }

            val gender = user!!.gender
            val isAdult =
                user!!.isAdult
            // Any keystroke marks the form dirty, even if the text ends up equal to the original;
            // editing back never clears the flag.
            binding.locationInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    setDirty(true)
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            binding.websiteInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                    // Hooked on beforeTextChanged rather than onTextChanged; both fire once per
                    // edit, so the effect is the same as in the other watchers.
                    setDirty(true)
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            binding.bioInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    setDirty(true)
                }

                override fun afterTextChanged(s: Editable) {

                }
            })

            // photoContainer acts as the back control, helpIcon starts the profile-image crop and
            // photoImage opens cover selection.
            photoContainer.setOnClickListener { onBackClick(it) }
            helpIcon.setOnClickListener { onProfileImageClick(it) }
            photoImage.setOnClickListener { onCoverClick(it) }

            // Gender spinner setup
            val adapter = ArrayAdapter<CharSequence>(
                activity,
                android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.genders)
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            genderSpinner.adapter = adapter

            // Positions 1 and 2 match the mapping in saveProfile; any other stored gender leaves
            // position 0, which saves as "". The spinner has no listener, so a new selection
            // counts only through the comparison in saveProfile.
            when (gender) {
                "male" -> genderSpinner.setSelection(1, true)
                "female" -> genderSpinner.setSelection(2, true)
            }

            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    setDirty(true)
                }

                override fun afterTextChanged(editable: Editable) {}
            })

            uploadContainer.setOnClickListener { onSaveClick(it) }
            avatarContainer.setOnClickListener { onDobClick(it) }

            EventBus.getDefault().post(ScreenOpenedEvent())

            // Load the current avatar and cover

            if (!TextUtils.isEmpty(user!!.imageUrl)) {
                ImageLoader.loadAvatar(activity, binding.profileImage, user!!.imageUrl, 0, 0)
            }

            if (!TextUtils.isEmpty(user!!.coverImage)) {
                ImageLoader.loadAvatar(activity, binding.cameraIcon, user!!.coverImage, 0, 0)
            }

            // Every string set on commentLiveData, including one already held when observing
            // starts, is treated as a cover choice while this view lives.
            viewModel.commentLiveData.observe(viewLifecycleOwner) { coverImage ->
                onCoverSelected(coverImage as String?)
            }
        }
    }

    private fun onEmailFieldClick(view: View) {
        CommonLib.showToast("Sorry, you can't change it after login")
    }

    private fun onBackClick(v: View) {
        // With pending edits the user must confirm in the dialog; otherwise the keyboard is hidden
        // and navigation goes back directly.
        if (hasChanges) {
            showUnsavedDialog(activity)
        } else {
            CommonLib.hideKeyboardForView(binding.websiteInput)
            activity.onBackPressed()
        }
    }

    private fun onProfileImageClick(v: View) {
        pickProfileImage()
    }

    private fun onCoverClick(v: View) {
        val coverImage = user?.coverImage
        // A missing cover is sent as an empty string, never null.
        EventBus.getDefault().post(OpenCoverSelectionFragmentEvent(coverImage.orEmpty()))
    }

    private fun onSaveClick(v: View) {
        saveProfile()
    }

    private fun onDobClick(v: View) {
        DatePickerDialog(
            activity,
            android.app.AlertDialog.THEME_DEVICE_DEFAULT_DARK,
            { _, year, month, dayOfMonth ->
                hasChanges = true
                dobCalendar[Calendar.YEAR] = year
                dobCalendar[Calendar.MONTH] = month
                dobCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth

                // Formatted in Locale.US, e.g. 1 February 2000 becomes "February 01, 2000"; this
                // label text is what saveProfile stores as dob.
                val format = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
                binding.genderLabel.text = format.format(dobCalendar.time)
            },
            dobCalendar[Calendar.YEAR],
            dobCalendar[Calendar.MONTH],
            dobCalendar[Calendar.DAY_OF_MONTH]
        ).show()
    }

    private fun onCoverSelected(coverImage: String?) {
        if (coverImage == null) return
        // The value "custom" starts the cover crop flow instead of being stored as the cover.
        if ("custom" == coverImage) {
            pickCoverImage()
            return
        }
        // The string is stored even when empty, but only a non-empty one marks changes and reloads
        // the preview.
        user!!.coverImage = coverImage
        if (!TextUtils.isEmpty(user!!.coverImage)) {
            hasChanges = true
            ImageLoader.loadAvatar(activity, binding.cameraIcon, user!!.coverImage, 0, 0)
        }
    }

    private fun onProfileSaved(success: Boolean) {
        binding.uploadBar.visibility = View.GONE
        if (success) {
            CommonLib.showSnackbar(
                activity.findViewById(R.id.root),
                "Profile updated successfully."
            )
            binding.nameInput.clearFocus()
            binding.bioInput.clearFocus()
            // Cleared before onBackPressed so anything reading hasUnsavedChanges during that
            // navigation sees no pending edits.
            hasChanges = false
            activity.onBackPressed()
        } else {
            CommonLib.showSnackbar(
                activity.findViewById(R.id.root),
                "Something went wrong. Please try again."
            )
        }
        // hasChanges stays set on failure, so a retried save uploads again.
        hasChanges = !success
    }

    private fun applySoftInputMode() {
        if (getActivity() != null) {
            getActivity()?.let { act ->
                act.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }

    private fun onDiscardConfirmed(dialog: AlertDialog, activity: Activity, v: View) {
        // Clearing the flag first lets the back navigation that follows go through without asking
        // again.
        hasChanges = false
        dialog.dismiss()
        activity.onBackPressed()
    }

    private fun onDialogDismiss(dialog: AlertDialog, v: View) {
        dialog.dismiss()
    }

    /**
     * Lets callers outside this fragment read the dirty flag.
     */
    fun hasUnsavedChanges(): Boolean = hasChanges

    fun cropCoverImage() {
        cropMode = 2
        // Crops to a 3:1 frame, requests a 720 by 241 output and disables rotation; the result
        // comes back to this fragment's onActivityResult, where cropMode 2 routes it to
        // handleCoverResult.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
            .setOutputUri(ImageUtils.coverOutputUri(RadioLyApplication.instance))
            .setAspectRatio(3, 1)
            .setAllowRotation(false)
            .setRequestedSize(720, 241)
            .start(activity, this)
    }

    fun pickCoverImage() {
        cropCoverImage()
    }

    fun pickProfileImage() {
        cropProfileImage()
    }

    fun cropProfileImage() {
        cropMode = 1
        // Square crop with a 250 by 250 output; cropMode 1 set above routes the returned result to
        // handleImageResult.
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON)
            .setOutputUri(ImageUtils.profileOutputUri(RadioLyApplication.instance))
            .setAspectRatio(1, 1)
            .setAllowRotation(false)
            .setRequestedSize(250, 250)
            .start(activity, this)
    }

    /**
     * Replaces the flag rather than combining with it; the text watchers always pass true.
     */
    fun setDirty(dirty: Boolean) {
        hasChanges = dirty
    }

    private fun saveProfile() {
        CommonLib.hideKeyboardForView(binding.nameInput)
        // Reads the inputs in the same crossed pairing as populateViews: bioInput becomes
        // fullName, nameInput becomes bio and genderLabel's text becomes dob.
        val bio = binding.bioInput.text.toString()
        val name = binding.nameInput.text.toString()
        val dob = binding.genderLabel.text.toString()
        var gender = ""
        // Position 0 leaves gender as "", which is saved as such.
        when (binding.genderSpinner.selectedItemPosition) {
            1 -> gender = "male"
            2 -> gender = "female"
        }
        // Each check sets hasChanges only when the stored value was non-empty and differs; e.g. a
        // stored gender of "" with the spinner at position 1 leaves hasChanges as the watchers set
        // it.
        if (!TextUtils.isEmpty(user!!.fullName) && user!!.fullName != bio) {
            hasChanges = true
        }
        if (!TextUtils.isEmpty(user!!.bio) && user!!.bio != name) {
            hasChanges = true
        }
        if (!TextUtils.isEmpty(user!!.gender) && user!!.gender != gender) {
            hasChanges = true
        }
        if (!TextUtils.isEmpty(user!!.dob) && user!!.dob != dob) {
            hasChanges = true
        }
        // The model is updated in place even when nothing changed and no upload follows.
        user!!.bio = name
        user!!.fullName = bio
        user!!.gender = gender
        user!!.dob = dob

        user!!.fbUrl = binding.locationInput.text.toString()
        user!!.instaUrl = binding.websiteInput.text.toString()

        if (hasChanges) {
            // The progress bar stays visible until onProfileSaved hides it.
            binding.uploadBar.visibility = View.VISIBLE
            binding.uploadBar.bringToFront()
            // The returned LiveData's Boolean is passed to onProfileSaved, which navigates back on
            // success and keeps the form dirty on failure.
            viewModel.updateUser(user, imageChanged, coverChanged)
                .observe(viewLifecycleOwner) { success ->
                    onProfileSaved(
                        success as Boolean
                    )
                }
            CommonLib.setMoEngageAttrUpdated(false)
        } else {
            activity.onBackPressed()
        }

        // Set on both paths and before the upload reports back, so it marks that saving ran, not
        // that updateUser succeeded.
        RadioLyApplication.instance.isUserProfileUpdated = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToolBarUploadClickEvent(uploadClickEvent: ToolBarUploadClickEvent?) {
        saveProfile()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionEvent(response: PermissionRequest?) {
        // The stored intent goes to the handler of the pick that requested the permission, and
        // only once the permission is granted.
        val data = pendingData ?: return
        val code = pendingRequestCode
        // The pending fields are cleared before the permission is checked again, so a denied
        // permission drops the picked image and a repeated event finds nothing to do; the event's
        // own content is never read.
        pendingData = null
        pendingRequestCode = 0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
            activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) return
        if (code == 100) {
            handleImageResult(pendingResultCode, data)
        }
        else if (code == 200) {
            handleCoverResult(pendingResultCode, data)
        }
    }

    /**
     * Left empty, so this screen does nothing when the mini player changes state.
     */
    override fun onMiniPlayerStateChanged(event: MiniPlayerCrossedEvent) {
    }

    fun showUnsavedDialog(activity: Activity) {
        // Inflated without a parent because the dialog supplies its own container.
        val dialogView: View = LayoutInflater.from(activity)
            .inflate(R.layout.something_updated_popup, null)

        val builder = AlertDialog.Builder(activity)
            .setCancelable(true)
        builder.setView(dialogView)

        val stayButton = dialogView.findViewById<View>(R.id.stay)
        val leaveButton = dialogView.findViewById<View>(R.id.leave)
        val dialog = builder.create()

        if (dialog.window != null) {
            // A transparent window background means only the popup layout's own background is
            // drawn.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Stay only closes the dialog; leave clears hasChanges and navigates back through
        // onDiscardConfirmed.
        stayButton.setOnClickListener { v: View -> onDialogDismiss(dialog, v) }
        leaveButton.setOnClickListener { v: View ->
            onDiscardConfirmed(
                dialog,
                activity,
                v
            )
        }

        dialog.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(): EditProfileFragment {
            return EditProfileFragment()
        }
    }
}
