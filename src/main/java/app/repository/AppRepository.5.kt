package app.repository

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.identity.AppIdentifier
import app.network.api.ApiRequests
import base.BaseRepository
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.common.BaseResponse
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestBody
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestHead
import com.prinelix.novel.app.payments.models.PaytmValidateVPARequestWrapper
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UserPrefs
import com.prinelix.novel.model.DeviceMetaDataUpdateModel
import com.prinelix.novel.model.PlivoVerifyOtpRequestModel
import com.prinelix.novel.model.PostActionModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.ActionTypeMapper

class AppRepository : BaseRepository() {

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default

    //region PayTm
    fun validatePaytmVpa(
        orderId: String, txnToken: String, vpaId: String
    ): MutableLiveData<BaseResponse> {
        // The LiveData is returned before the request runs; observers get a value only when the
        // success or error handler posts one, and the payment failure handler only logs, so a
        // failed validation may leave this empty.
        val liveData = MutableLiveData<BaseResponse>()
        // The merchant id is read once, when the call is made, so every retry uses the same value
        // even if the preference changes meanwhile.
        val mid = UserPrefs.paytmMid

        ApiRequests.launchApiRequestWithDefaults(
            onEachTry = {
                val requestHead = txnToken.let { PaytmValidateVPARequestHead(it) }
                val requestBody = vpaId.let { PaytmValidateVPARequestBody(it) }

                getApiOrNull().validatePaytmVpa(
                    mid,
                    orderId,
                    PaytmValidateVPARequestWrapper(requestHead, requestBody)
                )
            },
            onSuccess = VpaValidationMapper(liveData),
            onError = VpaValidationFailureLogger()
        )

        return liveData
    }
    //endregion

    //region User Profile
    fun getUserProfile(): MutableLiveData<BaseResponse> {
        // The user id is read inside each try, so a retry picks up an id that changed after the
        // first attempt.
        val liveData = MutableLiveData<BaseResponse>()

        ApiRequests.launchApiRequestWithDefaults(
            onEachTry = {
                val userId = RadioLyApplication.getInstance().getUserId()
                getApi().redirectBureauUser(userId)
            },
            onSuccess = FlowValueForwarder(liveData),
            onError = NullValueEmitter(liveData)
        )

        return liveData
    }
    //endregion

    //region Plivo OTP
    fun requestOtp(
        phoneNumber: String,
        countryCode: String,
        otpId: String?
    ): MutableLiveData<BaseResponse> {
        // A blank or null otpId is sent as an empty string, never as null.
        val liveData = MutableLiveData<BaseResponse>()

        ApiRequests.launchApiRequestWithDefaults(
            onEachTry = {
                val resolvedOtpId = if (otpId.isNullOrBlank()) "" else otpId
                getApi().sendPlivoOtp(phoneNumber, countryCode, resolvedOtpId)
            },
            onSuccess = PlivoOtpChecker(liveData),
            onError = FalseResultSender(liveData)
        )

        return liveData
    }

    fun fetchChapter(
        url: String
    ): MutableLiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()

        ApiRequests.launchApiRequestWithDefaults(
            onEachTry = {
                getApi().fetchChapterModel(url)
            },
            onSuccess = { scope ->
                withContext(getDispatcher()) {
                    // The result is posted from inside the dispatcher context chosen by
                    // getDispatcher(), not from the network callback's context.
                    ScopeResultPoster(liveData, scope)
                }
            },
            onError = { error ->
                withContext(getDispatcher()) {
                    // On failure observers receive a null value instead of no emission, so they
                    // can stop waiting.
                    NullResultPoster(liveData)
                }
            }
        )

        return liveData
    }

    fun verifyOtp(
        phoneNumber: String,
        otp: String
    ): MutableLiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()

        ApiRequests.launchApiRequestWithDefaults(
            onEachTry = {
                val clientId = AppIdentifier.getAppId()
                getApi().verifyPlivoOtp(clientId, PlivoVerifyOtpRequestModel(phoneNumber, otp))
            },
            onSuccess = OtpSendResultHandler(liveData),
            onError = FalseSignalEmitter(liveData)
        )

        return liveData
    }

    fun fetchTopicEntity(
        topicId: String,
        entityType: String
    ): MutableLiveData<BaseResponse> {
        val liveData = MutableLiveData<BaseResponse>()

        ApiRequests.launchApiRequestWithDefaults(
            onEachTry = {
                getApi().getTopicEntities(topicId, entityType)
            },
            onSuccess = { scope ->
                withContext(getDispatcher()) {
                    PaymentResultForwarder(liveData, scope)
                }
            },
            onError = { error ->
                withContext(getDispatcher()) {
                    NullResultForwarderTwo(liveData)
                }
            }
        )

        return liveData
    }



    fun updateDeviceMetaData(deviceMetaDataUpdateModel: DeviceMetaDataUpdateModel, force: Boolean) {
        when {
            // && binds tighter than ||, so force alone always sends the update; otherwise it is
            // sent only when the CleverTap signal token is empty (or null, per TextUtils) and the
            // Firebase token has already been sent to the server.
            TextUtils.isEmpty(CommonLib.getClevertapSignalToken()) && CommonLib.isFirebaseTokenSentToServer() || force -> {
                ApiRequests.launchApiRequestWithDefaults(
                    onEachTry = {
                        getApi().updateDeviceMeta(deviceMetaDataUpdateModel)
                    }
                )
            }
        }
    }

    //region Default Configs
    suspend fun fetchDefaultConfig(): BaseResponse? {
        // Unlike the LiveData methods, this suspends until the request finishes and hands the
        // mapped result straight back, so callers get the response or null rather than observing
        // it.
        return ApiRequests.executeApiRequestWithDefaults(
            onEachTry = {
                getApi().getContinueWritingDetails()
            },
            onSuccess = ContinueWritingMapper()
        )
    }
    //endregion

    //region Feedback Dialog
    suspend fun getFeedbackDialogData(): BaseResponse? {
        return try {
            // This bypasses the shared request helper, so there is no retry; any exception is
            // reported and turned into null.
            createDefaultApi().getFeedbackPopup()
        } catch (error: Exception) {
            reportError("get feedback dialog data is failed", error)
            // Null means the popup data could not be loaded; callers must treat it as "nothing to
            // show".
            null
        }
    }
    //endregion

    fun postUserAction(
        entityId: String,
        entityType: String,
        actionType: Int,
        status: String,
        actionDetails: String,
        algoName: String,
        moduleId: String,
        moduleName: String,
        callbackAction: String?,
    ) = ApiRequests.launchApiRequestWithDefaults(
        onEachTry = {
            PostActionModel(
                entityId,
                entityType,
                with(ActionTypeMapper) { actionType.toActionType() },
                null,
                null,
                algoName,
                moduleId,
                moduleName,
                callbackAction,
                null
            ).run {
                // status and actionDetails are not constructor arguments here, so they are set on
                // the built model before it is posted.
                this.status = status
                this.actionDetails = actionDetails
                getApi().updateUserAction(this)
            }
        },
    )

}
