/*
 * Edits the profile in the UserModel passed as the "user_model" intent extra. onCreate looks up
 * the views, then bindUserData copies the model into them and attaches change listeners.
 * saveProfile writes the view values back into that same model object and submits it through the
 * view model's updateUser LiveData, but only if the shared changed flag is set. A
 * PermissionRequest event on the EventBus, received while the activity is started, also runs
 * saveProfile. On success the activity closes, first opening FeedActivity when it was not launched
 * from the feed.
 */
package com.prinelix.novel

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import app.events.PermissionRequest
import app.viewmodel.SearchViewModel
import app.ui.OrientationUtils

import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

class ProfileEditActivity : AppCompatActivity() {
    private var progressBar: ProgressBar? = null
    private var nameInput: EditText? = null
    private var dobView: TextView? = null
    private var genderGroup: RadioGroup? = null
    private var adultSwitch: Switch? = null
    private var saveButton: View? = null
    /**
     * Assigned in onCreate before bindUserData runs, so saveProfile can use it without a null
     * check.
     */
    private lateinit var userViewModel: SearchViewModel
    private var calendar: Calendar? = null
    private var userModel: UserModel? = null
    /**
     * Set by the edit listeners, by the date picker and by the comparisons in saveProfile;
     * saveProfile only sends an update while this is true.
     */
    private var changed = false
    /**
     * Read from the "from_feed" extra; when false, a successful save also starts FeedActivity.
     */
    private var fromFeed = false
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        calendar = Calendar.getInstance(TimeZone.getDefault())
        // A missing extra leaves userModel null, and the !! calls in bindUserData then throw
        // NullPointerException.
        userModel = intent.getSerializableExtra("user_model") as UserModel?
        fromFeed = intent.getBooleanExtra("from_feed", false)
        setContentView(R.layout.profile_edit_activity)
        RadioLyApplication.instance.getSharedDiComponent()
            .inject(this@ProfileEditActivity)
        userViewModel = ViewModelProviders.of(this, null).get(
            SearchViewModel::class.java
        )

        progressBar = findViewById<ProgressBar>(R.id.prog_loader)
        nameInput = findViewById<EditText>(R.id.name)
        dobView = findViewById<TextView>(R.id.dob)
        saveButton = findViewById<View>(R.id.save)
        saveButton?.requestFocus()
        adultSwitch = findViewById<Switch>(R.id.adult_content)
        genderGroup = findViewById<RadioGroup>(R.id.radio_group)
        progressBar = findViewById<ProgressBar>(R.id.prog_loader)
        saveButton?.setOnClickListener { v: View? -> saveProfile() }
        // Remote config flag that hides the date-of-birth field
        val firebaseRemoteConfig =
            RadioLyApplication.instance.getFirebaseRemoteConfig()
        skipDobPrompt = firebaseRemoteConfig.getBoolean("do_not_show_dob_onb")
        if (skipDobPrompt) {
            dobView?.visibility = View.GONE
        }
        bindUserData()
    }

    /**
     * When true, the date-of-birth view is hidden and saveProfile leaves userModel.dob as it was.
     */
    private var skipDobPrompt = false
    private fun bindUserData() {
        // The initial values are set before the listeners are attached, so filling the views here
        // does not mark the profile as changed.
        nameInput!!.setText(userModel!!.fullName)
        if (!TextUtils.isEmpty(userModel!!.dob)) {
            dobView!!.text = userModel!!.dob
        }
        // A gender other than "male" or "female" leaves no button checked, so a later save writes
        // an empty gender.
        if (userModel!!.gender == "male") {
            genderGroup!!.check(R.id.male)
        } else if (userModel!!.gender == "female") {
            genderGroup!!.check(R.id.female)
        }
        adultSwitch!!.isChecked = userModel!!.isAdult
        adultSwitch!!.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            changed = true
        }
        genderGroup!!.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            changed = true
        }
        nameInput!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                changed = true
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // The picker always opens on 1 February 2000 (Calendar months are zero-based constants),
        // whatever date of birth is stored.
        calendar!!.set(2000, Calendar.FEBRUARY, 1)
        dobView!!.setOnClickListener { view: View ->
            val dateSetListener =
                DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                    changed = true
                    // The picker's month is zero-based like Calendar.MONTH, so it is stored as
                    // given; picking 5 March 1999 shows "March 05, 1999".
                    calendar!!.set(Calendar.YEAR, year)
                    calendar!!.set(Calendar.MONTH, monthOfYear)
                    calendar!!.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                    val myFormat = "MMMM dd, yyyy"
                    // Locale.US keeps the month names in English whatever the device language is.
                    val sdf: DateFormat = SimpleDateFormat(myFormat, Locale.US)
                    dobView!!.text = sdf.format(calendar!!.time)
                }
            DatePickerDialog(
                this@ProfileEditActivity, android.app.AlertDialog.THEME_HOLO_LIGHT, dateSetListener,
                calendar!!.get(Calendar.YEAR),
                calendar!!.get(Calendar.MONTH),
                calendar!!.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /**
     * Reads the views into userModel and, if anything changed, shows the progress bar and waits
     * for the update result before it reports success or failure.
     */
    private fun saveProfile() {
        CommonLib.hideKeyboardForView(nameInput)
        var gender = ""
        val fullName = nameInput!!.text.toString()
        val dob = dobView!!.text.toString()

        // get selected radio button from radioGroup
        val selectedId = genderGroup!!.checkedRadioButtonId
        // With no radio button checked, gender stays "".
        if (selectedId == R.id.female) {
            gender = "female"
        } else if (selectedId == R.id.male) {
            gender = "male"
        }
        // Each comparison only counts when the stored value is non-empty, so filling an empty
        // field is caught only through the listeners setting changed.
        if (!TextUtils.isEmpty(userModel!!.fullName) && userModel!!.fullName != fullName) {
            changed = true
        }
        if (!TextUtils.isEmpty(userModel!!.gender) && userModel!!.gender != gender) {
            changed = true
        }
        if (!TextUtils.isEmpty(userModel!!.dob) && userModel!!.dob != dob) {
            changed = true
        }
        // The shared model object is changed even when nothing is sent, so the next save compares
        // against these new values.
        userModel!!.fullName = fullName
        userModel!!.gender = gender
        userModel!!.isAdult = adultSwitch!!.isChecked
        if (!skipDobPrompt) {
            userModel!!.dob = dob
        }
        if (changed) {
            progressBar!!.visibility = View.VISIBLE
            progressBar!!.bringToFront()
            // The returned LiveData is observed for the activity's lifecycle, and each save that
            // sends an update adds a new observer.
            userViewModel.updateUser(userModel, false, false).observe(
                this,
                Observer<Boolean> { success ->
                    progressBar!!.visibility = View.GONE
                    if (success == true) {
                        CommonLib.showSnackbar(
                            findViewById(R.id.root),
                            "Profile updated successfully."
                        )
                        nameInput!!.clearFocus()


                        // When launched from the feed, closing returns to it; otherwise
                        // FeedActivity is started before this activity finishes.
                        if (fromFeed) {
                            finish()
                        } else {
                            startActivity(
                                Intent(
                                    this@ProfileEditActivity,
                                    FeedActivity::class.java
                                )
                            )
                        }
                        finish()
                    } else {
                        CommonLib.showSnackbar(
                            findViewById(R.id.root),
                            "Something went wrong. Please try again."
                        )
                    }
                    // Reset only after success. userModel already holds the submitted values, so after
                    // a failure changed stays set and the next save sends them again.
                    if (success == true) changed = false
                })
        } else {
            // The message is shown when there is nothing to send; no request is made.
            CommonLib.showSnackbar(
                findViewById(R.id.root),
                "\u0915\u092e \u0938\u0947 \u0915\u092e \u090f\u0915 \u092b\u093c\u0940\u0932\u094d\u0921 \u092c\u0926\u0932 \u0915\u0947 \u0938\u0947\u0935 \u0915\u0930\u0947\u0902"
            )
        }
    }

    /**
     * Runs on the main thread, so the views can be touched safely, and any PermissionRequest
     * posted while the activity is registered triggers a save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPermissionEvent(permissionEvent: PermissionRequest?) {
        saveProfile()
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events are received only between
        // onStart and onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private val TAG = ProfileEditActivity::class.java.simpleName
    }
}
