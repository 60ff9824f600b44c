/*
 * Runs phone-number login with three routes to a signed-in user: a server-sent OTP checked by the
 * server, Firebase phone verification, and a "bureau" mobile check reached from a network
 * callback. onCreate shows MobileNumberFragment and subscribes to PhoneAuthViewModel LiveData;
 * fragments push the entered number, typed codes, credentials and resend requests through those
 * values, and the observers here act on them. sendOtp tries the server first and switches to
 * Firebase when the server refuses or a resend is asked for. Each successful route stores the
 * phone in "user_pref", attaches a referee taken from Branch referral params, posts a
 * PostLoginUsrModel, tracks analytics and either returns an Intent as the activity result or
 * starts the next screen.
 */
package com.prinelix.novel.app

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.FeedActivity
import com.prinelix.novel.R
import com.prinelix.novel.app.mobile.ui.OtpVerificationFragment
import com.prinelix.novel.app.mobile.ui.MobileNumberFragment
import com.prinelix.novel.app.models.PostLoginUsrModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.model.BureauAccessResponseModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker
import com.prinelix.novel.flutter.MyFlutterActivity
import app.databinding.FirebasePhoneAuthBinding
import org.json.JSONException
import org.json.JSONObject
import preferences.SharedPrefsCache
import app.network.params.QueryParamsBuilder
import app.ui.OrientationUtils
import io.branch.referral.Branch
import app.viewmodel.LibraryViewModel
import app.viewmodel.PhoneAuthViewModel
import app.viewmodel.SearchViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Its fields are shared by all login routes: phoneNumber is set by the loginStatus observer and
 * read when sending or verifying codes, and fragmentName and source come from the launching
 * intent.
 */
class FirebasePhoneAuthActivity : AppCompatActivity() {

    /**
     * Holds the phone number entered by the user.
     */
    private var phoneNumber: String = ""
    /**
     * Created on first use and shared by sendVerificationCode and signInWithCredential, so both
     * act on the same FirebaseAuth.
     */
    val firebaseAuth: FirebaseAuth by lazy { createFirebaseAuth() }
    private lateinit var firebaseLoginViewModel: PhoneAuthViewModel
    private val timeoutMillis = 2500
    /**
     * Set only by onNetworkReady from the result of verifyNetwork, then passed to discovery
     * tracking.
     */
    private var hasNetwork = false
    lateinit var genericViewModel: LibraryViewModel
    /**
     * Copied into the outgoing Intent as "fragment" on every success route, but only when
     * non-empty.
     */
    private var fragmentName: String? = null
    lateinit var userViewModel: SearchViewModel

    /**
     * Login source passed in the intent, if available.
     */
    private var source: String? = null
    /**
     * Only the server-OTP route reads this: when true and no topic chooser is due, that route
     * starts MyFlutterActivity itself instead of returning a result.
     */
    private var isFromWriterPage: Boolean = false

    /**
     * View binding for the XML layout file.
     */
    private lateinit var binding: FirebasePhoneAuthBinding

    /**
     * Callback for the verification process. It includes OnVerificationStateChangedCallbacks and
     * OnCodeSent callback.
     */
    private val verificationCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // The verification id and resend token are kept in the view model so later credentials
            // and forced resends can use them. The OTP fragment gets 1 here, while sendOtp passes
            // 2, so the fragment can tell which route sent the code. commitAllowingStateLoss is
            // used because this callback can arrive after the activity state is saved, and a plain
            // commit would then throw.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                firebaseLoginViewModel.phoneNumber = verificationId
                firebaseLoginViewModel.resendToken = token
                // loginStatus.value is cast to String, so it must hold the number set before any
                // send started; a null there throws.
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.animator.slide_in_right,
                        R.animator.none,
                        R.animator.none,
                        R.animator.slide_out_right
                    )
                    .replace(
                        R.id.login_frags_holder,
                        OtpVerificationFragment.newInstance(
                            firebaseLoginViewModel.loginStatus.value as String,
                            1
                        )
                    )
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }

            // Firebase can complete verification without the user typing a code, for example by
            // auto-retrieving the SMS, so the credential goes straight to sign-in.
            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                signInWithCredential(credential)
            }

            // Only an invalid number shows a toast. Both handled types are recorded to
            // Crashlytics, and any other failure is ignored without feedback.
            override fun onVerificationFailed(e: FirebaseException) {
                if (e is FirebaseAuthInvalidCredentialsException) {
                    CommonLib.showToast("Enter valid phone number")
                    FirebaseCrashlytics.getInstance().recordException(e)
                } else if (e is FirebaseTooManyRequestsException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }

    @Inject
    lateinit var fireBaseEventUseCase: AnalyticsTracker

    /**
     * Read from the intent on first access; buildAnalyticsParams sends "others" when the extra is
     * missing.
     */
    private val sourceScreenName: String? by lazy { readSourceScreen(this) }

    /**
     * Orientation is applied before super.onCreate and injection happens before any observer is
     * registered, so fireBaseEventUseCase is set before a LiveData callback can use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        OrientationUtils.applyTabletOrientation(this)
        super.onCreate(savedInstanceState)
        binding = FirebasePhoneAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragmentName = intent.getStringExtra("fragment")
        source = intent.getStringExtra("source")
        isFromWriterPage = intent.getBooleanExtra("isFromWriterPage", false)

        RadioLyApplication.instance.getAppDependencies().inject(this)

        // All three view models are scoped to this activity, so the fragments can share
        // PhoneAuthViewModel with it.
        firebaseLoginViewModel = ViewModelProviders.of(this)[PhoneAuthViewModel::class.java]
        genericViewModel = ViewModelProviders.of(this)[LibraryViewModel::class.java]
        userViewModel = ViewModelProviders.of(this)[SearchViewModel::class.java]
        CommonLib.setStatusBarColor(this, Color.parseColor("#e51a4d"))
        // Show prompting fragment to user.

        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(
                R.animator.slide_in_right,
                R.animator.none,
                R.animator.none,
                R.animator.slide_out_right
            )
            .replace(R.id.login_frags_holder, MobileNumberFragment.newInstance())
            .commit()
        // Observers registered here: loginStatus carries the entered number, resendStatus a
        // Firebase credential, errorMessage a server OTP, verificationStatus a Firebase resend,
        // and codeSendStatus a resend through sendOtp.
        observePhoneNumber()
        observeVerificationCredential()
        observePlivoRequests()
        observeResendRequests()
        observeResendPair()
    }

    /**
     * Connectivity callbacks arrive off the main thread, so each one is moved with runOnUiThread,
     * because LiveData.observe and fragment work need the main thread.
     */
    @SuppressLint("MissingPermission")
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            runOnUiThread { onNetworkReady(network) }
        }

        // With no network offered, login falls back to the OTP send used on every other failure.
        override fun onUnavailable() {
            runOnUiThread { sendOtpFallback() }
        }
    }

    /**
     * unregisterNetworkCallback throws when the callback is not registered, and that exception is
     * swallowed so destruction always reaches super.onDestroy.
     */
    override fun onDestroy() {
        try {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (_: Exception) {
        }
        super.onDestroy()
    }

    private fun createFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Returns a new map each time, with a single key, for the login success event.
     */
    private fun buildAnalyticsParams(): MutableMap<String, String> = hashMapOf(
        "source_screen_name" to (sourceScreenName ?: "others")
    )

    /**
     * binding.container is checked for null before the keyboard is hidden for it, so leaving the
     * screen does not keep the keyboard up.
     */
    override fun onPause() {
        super.onPause()
        if (binding.container != null) {
            CommonLib.hideKeyboardForView(binding.container)
        }
    }

    /**
     * Starts Firebase phone verification with a 60 second timeout. Results arrive on
     * verificationCallbacks, so this only starts the request. Example: "9876543210" becomes
     * "+919876543210".
     */
    private fun sendVerificationCode() {

        val appendPhone = if (!phoneNumber.startsWith("+91")) "+91$phoneNumber" else ""

        val options =
            PhoneAuthOptions
                .newBuilder(firebaseAuth)
                .setPhoneNumber(appendPhone)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(this)
                .setCallbacks(verificationCallbacks)
                .build()

        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    /**
     * Send an OTP as per user preference.
     * @param isResend should be true if the OTP needs to be resent through Firebase.
     * @param forWhatsApp  should be true if OTP needs to be relayed via WhatsApp.
     */
    private fun sendOtp(isResend: Boolean, forWhatsApp: Boolean = false) {
        // "%2B" is the URL-encoded "+", so "9876543210" is sent as "%2B919876543210", with "+91"
        // passed on its own as the country code.
        val finalPhoneNumber = if (!phoneNumber.startsWith("+91")) "%2B91$phoneNumber" else ""
        // The third argument selects the channel: "whatsapp" when forWhatsApp is true, and an
        // empty string for the default.
        genericViewModel.sendOtp(
            finalPhoneNumber,
            "+91",
            if (forWhatsApp) "whatsapp" else ""
        ).observe(this) {
            // A resend always goes to Firebase. A first send goes to Firebase only when the server
            // answers false; on true the OTP screen opens in server mode 2.
            if (isResend || !(it as Boolean)) {
                sendVerificationCode()
            } else {
                supportFragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                        R.animator.slide_in_right,
                        R.animator.none,
                        R.animator.none,
                        R.animator.slide_out_right
                    )
                    .replace(
                        R.id.login_frags_holder,
                        OtpVerificationFragment.newInstance(
                            firebaseLoginViewModel.loginStatus.value as String,
                            2
                        )
                    )
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Resend the verification request to the Firebase APIs.
     */
    private fun resendVerificationCode(
        phoneNumber: String,
        token: PhoneAuthProvider.ForceResendingToken
    ) {
        // Passing the stored token forces Firebase to send a new code. resendVerificationCallbacks
        // are used so the OTP screen, which is already showing, is not pushed a second time.
        PhoneAuthProvider.getInstance()
            .verifyPhoneNumber(phoneNumber, 60L, TimeUnit.SECONDS, this, resendVerificationCallbacks, token)
    }

    /**
     * Callback for resending the OTP/verification code.
     */
    private val resendVerificationCallbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Replaces the stored id and token so the next credential or resend uses the latest
            // code.
            override fun onCodeSent(
                verificationId: String,
                token: PhoneAuthProvider.ForceResendingToken
            ) {
                firebaseLoginViewModel.phoneNumber = verificationId
                firebaseLoginViewModel.resendToken = token
            }

            override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                signInWithCredential(credential)
            }

            // Failures of a resend are ignored, and the user stays on the OTP screen.
            override fun onVerificationFailed(e: FirebaseException) {
            }
        }

    /**
     * Sign in the registered user using the auth credential received from the server.
     */
    private fun signInWithCredential(credential: PhoneAuthCredential) {
        // Runs on both Firebase routes: auto-verification and a typed code. Failure only signals
        // the view model for an invalid code. On success the user is saved and the login is
        // posted.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
            if (task.isSuccessful) {
                // Email and phone come from the Firebase user and may be null, and they are stored
                // in "user_pref" as they are.
                val user: FirebaseUser? = task.result?.user
                val uId = user?.uid
                val number = user?.phoneNumber
                val name = user?.email
                SharedPrefsCache
                    .getPreferences("user_pref")
                    .edit().putString("user_email", name).apply()


                SharedPrefsCache
                    .getPreferences("user_pref")
                    .edit().putString("user_phone", number).apply()

                // These stay empty when the referral params are missing or fail to parse, and then
                // no referee is set.
                var referralRole: String = ""
                var referralUserId: String = ""
                var referralLoginLinkRole: String = ""

                try {
                    val params = CommonLib.getBranchReferringParams()
                    val jsonObject = JSONObject(params)

                    // getString throws on a missing key and the throw jumps to the catch. The
                    // reads run in order, so a missing "referee" still leaves entity_id and
                    // entity_type set, while a missing entity_id also skips the Branch fallback
                    // below.
                    referralUserId = jsonObject.getString("entity_id")
                    referralLoginLinkRole = jsonObject.getString("entity_type")
                    referralRole = jsonObject.getString("referee")

                    // Only an empty entity_id falls back to Branch's latest referring params. A
                    // getString throw there is caught by the same handler.
                    if (TextUtils.isEmpty(referralUserId)) {
                        val sharedPreferences =
                            Branch.getInstance().getLatestReferringParams()
                        if (sharedPreferences != null) {
                            referralUserId = sharedPreferences.getString("entity_id")
                        }
                    }
                }catch (e:JSONException){

                }

                // Built with the email, the phone number, the "google_number" type, the Firebase
                // uid and "+91".
                val postLoginUsrModel= PostLoginUsrModel(null,name,null,null,number,"google_number",
                    uId,"","+91")

                // An explicit referee wins. Otherwise entity_id is used only when entity_type is
                // "user": {"entity_id":"42","entity_type":"user"} gives referee "42", but
                // entity_type "story" gives none.
                if(!TextUtils.isEmpty(referralRole)){
                    postLoginUsrModel.referee=referralRole
                }else if (!TextUtils.isEmpty(referralLoginLinkRole) && !TextUtils.isEmpty(
                        referralUserId)) {
                    if (referralLoginLinkRole == "user") {
                        postLoginUsrModel.referee = referralUserId
                    }
                }

                (userViewModel.postLogin(postLoginUsrModel) as LiveData<UserModel>).observe(this){
                    CommonLib.setReferPromoValid(it.isPrime == 1)
                    if (it.isPrime == 1) {
                        fireBaseEventUseCase.trackReferralSuccess(it.uid, referralUserId)
                    }
                    CommonLib.trackInfluencerReferral(it.uid)
                        // track login event
                        fireBaseEventUseCase.trackLoginWallLoginSuccess(
                            "google_number",
                            source,
                            buildAnalyticsParams()
                        )
                        // Stored in the field before the Intent is chosen, so the route depends on
                        // the current topic-selection rule.
                        showTopicChooser = CommonLib.shouldShowTopicSelection()

                        // TopicChooser receives the UserModel as "user_model"; otherwise the
                        // result points at FeedActivity. The Intent is returned as result data and
                        // is not started here.
                        val intent =  if (showTopicChooser){
                            val i = Intent(this, TopicChooser::class.java)
                            i.putExtra("user_model", it)
                            i
                        }
                        else Intent(this, FeedActivity::class.java)

                        if (!TextUtils.isEmpty(fragmentName)) {
                            intent.putExtra("fragment", fragmentName)
                        }

                        // setResult must come before finish so the caller receives RESULT_OK with
                        // this Intent.
                        setResult(Activity.RESULT_OK, intent)
                        finish()

                }
            } else {
                // An invalid code is reported to the observers of the view model.
                if (task.exception is FirebaseAuthInvalidCredentialsException) {
                    firebaseLoginViewModel.loadingState.value = true
                }
            }
        }
    }

    /**
     * Observe changes to the verification credentials received after OTP validation.
     */
    private fun observeVerificationCredential() {
        // The value must be a PhoneAuthCredential, built elsewhere from the typed code; anything
        // else throws on the cast.
        firebaseLoginViewModel.resendStatus.observe(this) {
            signInWithCredential(it as PhoneAuthCredential)
        }
    }

    /**
     * Observe changes to the received phone number.
     */
    private fun observeResendRequests() {
        // The value is the bare number, which is prefixed with "+91". resendToken must already be
        // set by an onCodeSent callback, or the !! throws.
        firebaseLoginViewModel.verificationStatus.observe(this) {
            val firestoreNumber = "+91$it"
            resendVerificationCode(firestoreNumber, firebaseLoginViewModel.resendToken!!)
        }
    }

    /**
     * Observe changes to the received phone number.
     */
    private fun observePhoneNumber() {
        // Each new number both updates phoneNumber and starts a first, non-resend send, which
        // tries the server before Firebase.
        firebaseLoginViewModel.loginStatus.observe(this) {
            phoneNumber = it as String
            // Send the verification code to the phone number.
            sendOtp(isResend = false, forWhatsApp = false)
        }
    }

    /**
     * Observe requests to resend the OTP, optionally via WhatsApp.
     */
    private fun observeResendPair() {
        // Only the second element of the Pair is read, as the channel flag, and this path always
        // counts as a resend.
        firebaseLoginViewModel.codeSendStatus.observe(this) {
            sendOtp(isResend = true, forWhatsApp = (it as Pair<*, *>).second as Boolean)
        }
    }

    /**
     * Verify the OTP entered by the user received via a Plivo API.
     */
    private fun observePlivoRequests() {
        // The value is the typed code, checked by the server against the "+91"-prefixed number.
        firebaseLoginViewModel.errorMessage.observe(this) {
            val finalPhoneNumber = if (!phoneNumber.startsWith("+91")) "+91$phoneNumber" else ""
            genericViewModel.verifyPhoneOtp(finalPhoneNumber, it as String).observe(this) { verified ->

                if (verified != null && verified as Boolean) {
                    SharedPrefsCache
                        .getPreferences("user_pref")
                        .edit().putString("user_phone", finalPhoneNumber).apply()

                    var referralRole: String = ""
                    var referralUserId: String = ""
                    var referralLoginLinkRole: String = ""

                    try {
                        val params = CommonLib.getBranchReferringParams()
                        val jsonObject = JSONObject(params)

                        // referee is read before entity_type, but a missing referee gives "", so
                        // {"entity_id":"42","entity_type":"user"} still yields referee "42" below.
                        referralUserId = jsonObject.getString("entity_id")
                        referralRole = jsonObject.optString("referee")
                        referralLoginLinkRole = jsonObject.getString("entity_type")
                    }catch (e:JSONException){

                    }

                    // No name or uid is known on this route, so empty strings are sent together
                    // with this route's own login-type tag.
                    val postLoginUsrModel= PostLoginUsrModel(null,"",null,null,finalPhoneNumber,"plivo",
                        "","","+91")

                    if(!TextUtils.isEmpty(referralRole)){
                        postLoginUsrModel.referee=referralRole
                    }else if (!TextUtils.isEmpty(referralLoginLinkRole) && !TextUtils.isEmpty(
                            referralUserId)) {
                        if (referralLoginLinkRole == "user") {
                            postLoginUsrModel.referee = referralUserId
                        }
                    }

                    (userViewModel.postLogin(postLoginUsrModel) as LiveData<UserModel>).observe(this){ userModel ->
                        try {
                            // Safe calls and the catch make sure a missing user model or a
                            // tracking error does not stop the login event and routing below.
                            CommonLib.setReferPromoValid(userModel?.isPrime == 1)
                            if (userModel?.isPrime == 1) {
                                fireBaseEventUseCase.trackReferralSuccess(userModel.uid, referralUserId)
                            }
                            CommonLib.trackInfluencerReferral(userModel?.uid)

                        } catch (e: Exception) {
                        }
                        // track login event
                        fireBaseEventUseCase.trackLoginWallLoginSuccess(
                            "plivo",
                            source,
                            buildAnalyticsParams()
                        )
                        showTopicChooser = CommonLib.shouldShowTopicSelection()

                        // Topic selection has priority. Only then does the writer-page flag choose
                        // the Flutter screen, and the feed is the default.
                        val intent = if (showTopicChooser) {
                            val i = Intent(this, TopicChooser::class.java)
                            i.putExtra("user_model", userModel)
                            i
                        } else if (this@FirebasePhoneAuthActivity.isFromWriterPage){
                            // The callback given to getEncodedParams reports only whether the
                            // access token is empty, not the token itself, to the "athena"
                            // provider.
                            val routeData = QueryParamsBuilder.getEncodedParams { uid, accessToken ->
                                fireBaseEventUseCase.trackEventToProviders("FlutterAccessTokenExceptionNative",
                                    bundleOf(
                                        "uid" to uid,
                                        "access_token" to if (accessToken.isEmpty()) "empty" else "present"
                                    ),
                                    setOf("athena"))
                            }
                            val i = Intent(this,
                                MyFlutterActivity::class.java)

                            i.putExtra("route_data", routeData)

                            i
                        }else
                            Intent(this, FeedActivity::class.java)

                        if (!TextUtils.isEmpty(fragmentName)) {
                            intent.putExtra("fragment", fragmentName)
                        }

                        // A writer-page login starts the next screen itself with CLEAR_TOP and
                        // finishes. If the start throws, the error is logged and this activity
                        // stays open. Every other case returns the Intent to the caller.
                        if(this@FirebasePhoneAuthActivity.isFromWriterPage){
                            try{
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                startActivity(intent)
                                finish()
                            } catch (ex: Exception) {
                                Log.d("FlutterTest", "Login " + ex)
                            }
                        }else
                        {
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }

                } else {
                    firebaseLoginViewModel.loadingState.value = true
                }
            }
        }
    }

    /**
     * Only read right after one of the success routes assigns it.
     */
    private var showTopicChooser = false

    @SuppressLint("MissingPermission")
    private fun onNetworkReady(network: Network) {
        // A null result makes the !! throw. The availability is tracked before it chooses between
        // the bureau check and the plain OTP send.
        genericViewModel.verifyNetwork(network).observe(this) { available ->
            hasNetwork = (available as Boolean?)!!
            fireBaseEventUseCase.trackBureauDiscoveryTrack(RadioLyApplication.instance.trackingInfo(), hasNetwork)
            if (hasNetwork) {
                var phone = ""
                if (!phoneNumber.startsWith("91")) {
                    // This route uses "91" without a plus: "9876543210" becomes "919876543210",
                    // and that same string is later stored and posted.
                    phone = "91$phoneNumber"
                }
                // Any answer other than false, null included, moves on to the bureau access
                // request; only false goes back to sendOtp.
                genericViewModel.verifyMobile(phone, network).observe(this) { sent ->
                    if (sent != false) {
                        requestBureauAccess(phone)
                    } else {
                        sendOtp(isResend = false, forWhatsApp = false)
                    }
                }
            } else {
                sendOtp(isResend = false, forWhatsApp = false)
            }
        }
    }

    /**
     * Used by onUnavailable, and it always starts a first, non-resend send.
     */
    private fun sendOtpFallback() {
        sendOtp(isResend = false, forWhatsApp = false)
    }

    /**
     * Only a BureauAccessResponseModel with status 1 completes login. Any other status or type
     * falls back to sendOtp, so the user still gets a code.
     */
    private fun requestBureauAccess(phone: String) {
        genericViewModel.requestBureauAccess().observe(this) {
            if (it is BureauAccessResponseModel) {
                if (it.status == 1) {
                    fireBaseEventUseCase.trackBureauAccessTrack(RadioLyApplication.instance.trackingInfo(), true)
                    SharedPrefsCache
                        .getPreferences("user_pref")
                        .edit().putString("user_phone", phone).apply()

                    var referralRole = ""
                    var referralUserId = ""
                    var referralLoginLinkRole = ""

                    try {
                        val params = CommonLib.getBranchReferringParams()
                        val jsonObject = JSONObject(params)

                        referralUserId = jsonObject.getString("entity_id")
                        // optString gives "" for a missing referee, so the referee rules below can
                        // still use entity_id when entity_type is "user".
                        referralRole = jsonObject.optString("referee")
                        referralLoginLinkRole = jsonObject.getString("entity_type")
                    } catch (e:JSONException){

                    }

                    // Built with the "91"-prefixed phone, the "bureau" type, and empty name and
                    // uid.
                    val postLoginUsrModel = PostLoginUsrModel(
                        null,
                        "",
                        null,
                        null,
                        phone,
                        "bureau",
                        "",
                        "",
                        "+91",
                    )

                    if (!TextUtils.isEmpty(referralRole)) {
                        postLoginUsrModel.referee = referralRole
                    } else if (!TextUtils.isEmpty(referralLoginLinkRole) && !TextUtils.isEmpty(referralUserId)) {
                        if (referralLoginLinkRole == "user") {
                            postLoginUsrModel.referee = referralUserId
                        }
                    }

                    (userViewModel.postLogin(postLoginUsrModel) as LiveData<UserModel>).observe(this) { userModel ->
                        CommonLib.setReferPromoValid(userModel.isPrime == 1)
                        if (userModel.isPrime == 1) {
                            fireBaseEventUseCase.trackReferralSuccess(userModel.uid, referralUserId)
                        }
                        CommonLib.trackInfluencerReferral(userModel.uid)
                        fireBaseEventUseCase.trackLoginWallLoginSuccess(
                            "bureau",
                            source,
                            buildAnalyticsParams()
                        )
                        // Unlike the server-OTP route, this one ignores isFromWriterPage and
                        // always returns a result.
                        showTopicChooser = CommonLib.shouldShowTopicSelection()

                        val intent = if (showTopicChooser) {
                            val i = Intent(this, TopicChooser::class.java)
                            i.putExtra("user_model", userModel)
                            i
                        } else Intent(this, FeedActivity::class.java)

                        if (!TextUtils.isEmpty(fragmentName)) {
                            intent.putExtra("fragment", fragmentName)
                        }

                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    sendOtp(isResend = false, forWhatsApp = false)
                }
            } else {
                sendOtp(isResend = false, forWhatsApp = false)
            }
        }
    }

    companion object {
        /**
         * Returns null when the launching intent has no "login_trigger_source_screen" extra.
         */
        private fun readSourceScreen(activity: FirebasePhoneAuthActivity): String? = activity.intent.getStringExtra("login_trigger_source_screen")
    }


}
