/*
 * Holds the LiveData outputs of a phone-number sign-in flow, together with the number, the
 * verification id and the resend token kept between steps. There are no methods, so code outside
 * the class writes and observes these fields.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.PhoneAuthProvider

class PhoneAuthViewModel : ViewModel() {

    // --------------------------------------------------------------------
    // OUTPUT EVENTS
    // --------------------------------------------------------------------
    val loginStatus = MutableLiveData<Any>()
    val verificationStatus = MutableLiveData<Any>()
    val codeSendStatus = MutableLiveData<Any>()
    val resendStatus = MutableLiveData<Any>()
    val errorMessage = MutableLiveData<Any>()
    val loadingState = MutableLiveData<Any>()

    // Firebase auth state
    var phoneNumber = ""
    private var verificationId = ""
    var resendToken: PhoneAuthProvider.ForceResendingToken? = null
}
