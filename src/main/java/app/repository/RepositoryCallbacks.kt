/*
 * Connects Retrofit calls to the UI layer: the Callback classes here turn an HTTP response or a
 * transport failure into a LiveData or SingleLiveEvent value, an EventBus LoadingEvent, a
 * Crashlytics report, a toast or an application flag, and two of them ignore both outcomes.
 * Several classes pass the response to handleResponseByStatus, handleExactOk or handleSuccessRange
 * with lambdas for the branches they need, and only those lambdas change state. The holders belong
 * to the caller and are written with the LiveData value setter, which must run on the main thread.
 * DownloadProgressCallback turns byte counts into percentages, and CommentListCollector gathers
 * per-comment values until it has the expected count.
 */
package app.repository

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.events.DownloadProgress
import app.events.LoadingEvent
import app.events.SingleLiveEvent
import app.network.ProgressListener
import app.network.api.handleExactOk
import app.network.api.handleResponseByStatus
import app.network.api.handleSuccessRange
import app.ui.LiveDataUtils
import app.util.isTrue
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.UserLoginModelWrapper
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.CommentData
import com.prinelix.novel.model.CommentCreateResponseModelWrapper
import com.prinelix.novel.model.DeviceRegisterResponseWrapper
import com.prinelix.novel.model.PostDeviceRegisterModel
import com.prinelix.novel.network.model.ApiCallFailException
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the response body in the given holder on the success branch. A server-error status posts
 * a LoadingEvent with loading set to false, and a transport failure posts a default LoadingEvent.
 */
internal class SaveAndPostCallback(private val liveData: LiveData<*>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleResponseByStatus(
        onServerError = { EventBus.getDefault().post(LoadingEvent().setLoading(false)) },
        onSuccess = { saveResponseData(liveData, response) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) = EventBus.getDefault().post(LoadingEvent())

    private fun saveResponseData(target: LiveData<*>, response: Response<Any>) {
        // The star-projected holder is cast to LiveData<Any?> so that any body, including null,
        // can be written into it. The holder's real type argument must accept whatever the
        // endpoint returns.
        LiveDataUtils.setValue(target as LiveData<Any?>, response.body())
    }
}

internal class EmailLoginCallback(
    private val liveData: MutableLiveData<Any>,
    private val email: String
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The body is published before the status check. For a non-2xx reply Retrofit leaves
        // body() null, so observers get null on a failed login.
        liveData.value = response.body()
        // Codes 200 through 299 stop here. Any other code, e.g. 401, goes on to a Crashlytics
        // non-fatal report that carries the email but no cause.
        if (response.code() in 200..299) return
        FirebaseCrashlytics.getInstance()
            .recordException(ApiCallFailException("Failed email login for: $email", null))
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        // A transport failure leaves the holder untouched, so observers get no value. Only this
        // report, with the throwable as its cause, records the failure.
        FirebaseCrashlytics.getInstance()
            .recordException(ApiCallFailException("Failed email login for: $email", t))
    }
}

/**
 * Server errors post a LoadingEvent with loading set to false, the everyThingElse branch posts a
 * default LoadingEvent, and success publishes the body. Transport failures are ignored, so nothing
 * is posted or stored then.
 */
internal class ValidatedResponseCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleResponseByStatus(
        onServerError = ::postLoadingFalse,
        everyThingElse = ::postDone,
        onSuccess = { saveAndPublish(response, liveData) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit

    private fun postLoadingFalse() = EventBus.getDefault().post(LoadingEvent().setLoading(false))

    private fun postDone() = EventBus.getDefault().post(LoadingEvent())

    private fun saveAndPublish(response: Response<Any>, liveData: MutableLiveData<Any>) {
        FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        try {
            // A null body is skipped, so the holder keeps its previous value instead of being
            // cleared.
            if (response.body() != null) {
                liveData.value = response.body()
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // setValue dispatches to active observers at once, so an Exception thrown by an
            // observer ends up here and posts a default LoadingEvent. Other Throwables go to
            // Crashlytics instead.
            EventBus.getDefault().post(LoadingEvent())
        } catch (ex: Throwable) {
            ex.printStackTrace()
            throwableReporter.recordException(ex)
        }
    }
}

/**
 * Stores the body the same way as SaveAndPostCallback, but handleExactOk is given only a success
 * lambda. A transport failure posts a default LoadingEvent.
 */
internal class SaveResponseCallback(private val liveData: LiveData<*>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleExactOk(
        onSuccess = { saveResponseData(liveData, response) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) = EventBus.getDefault().post(LoadingEvent())

    private fun saveResponseData(target: LiveData<*>, response: Response<Any>) {
        LiveDataUtils.setValue(target as LiveData<Any?>, response.body())
    }
}

/**
 * Reduces the call to a one-shot Boolean: true on the handleExactOk success branch, false on its
 * failure branch and on a transport failure.
 */
internal class BooleanResultCallback(private val result: SingleLiveEvent<Boolean>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleExactOk(
        onFailure = { setFalse(result) },
        onSuccess = { setTrue(result) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) {
        result.value = false
    }

    private fun setFalse(target: SingleLiveEvent<Boolean>) {
        target.value = false
    }

    private fun setTrue(target: SingleLiveEvent<Boolean>) {
        target.value = true
    }
}

/**
 * The success branch forwards the raw body, the failure branch publishes a UserLoginModelWrapper
 * built from the error body, and a transport failure publishes null. Observers can tell the three
 * cases apart by the value's type.
 */
internal class LoginResponseCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleSuccessRange(
        onFailure = { buildLoginWrapper(response, liveData) },
        onSuccess = { forwardResponse(liveData, response) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = null
    }

    private fun buildLoginWrapper(response: Response<Any>, liveData: MutableLiveData<Any>) {
        FirebaseCrashlytics.getInstance()
        val throwableReporter = FirebaseCrashlytics.getInstance()
        val exceptionReporter = FirebaseCrashlytics.getInstance()
        try {
            // The error body is read once as a string and parsed as JSON. Text that is not JSON
            // throws a JSONException, which the Exception handler reports to Crashlytics, and the
            // holder then gets no new value.
            val jObjError = response.errorBody()?.string()?.let { JSONObject(it) }
            val wrapper = UserLoginModelWrapper()
            // The server text is used only when the parsed object has a message key. For example,
            // {"message":"Wrong password"} yields that text, while {} yields the generic fallback.
            wrapper.message = if (jObjError?.has("message").isTrue()) {
                jObjError?.getString("message")
            } else {
                "Something went wrong. Please try again later"
            }
            // The HTTP status, e.g. 401, goes into the wrapper so observers can branch on it along
            // with the message.
            wrapper.status = response.code()
            liveData.value = wrapper
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            exceptionReporter.recordException(ex)
        } catch (ex: Throwable) {
            ex.printStackTrace()
            throwableReporter.recordException(ex)
        }
    }

    private fun forwardResponse(liveData: MutableLiveData<Any>, response: Response<Any>) {
        liveData.value = response.body()
    }
}

/**
 * Any HTTP response, whatever its status, clears the holder to null and sets isAdsDisabled on the
 * application instance. A transport failure changes neither.
 */
internal class SessionFlagCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = null
        RadioLyApplication.Companion.instance.isAdsDisabled = true
    }

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit
}

/**
 * Sets isForeground on the application instance only through the success lambda given to
 * handleSuccessRange. No other branch is supplied, and failures are ignored.
 */
internal class FlagSetCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        response.handleSuccessRange( onSuccess = ::setReadyFlag)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit

    private fun setReadyFlag() {
        RadioLyApplication.Companion.instance.isForeground = true
    }
}

/**
 * Ignores both the response and any transport failure.
 */
internal class EmptyCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = Unit

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit
}

/**
 * Behaves like EmptyCallback: both callbacks return Unit.
 */
internal class NoOpCallback : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = Unit

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit
}

/**
 * Treats any HTTP response as success, including statuses such as 404 or 500, and shows the
 * success toast and emits true. Only a transport failure shows the failure toast and emits false.
 */
internal class DeleteStoryCallback(private val result: SingleLiveEvent<Boolean>) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        CommonLib.showToast("Story Deleted Successfully.")
        result.value = true
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        CommonLib.showToast("Story delete failed, Please try again.")
        result.value = false
    }

}

/**
 * A non-successful status shows a toast chosen by model.isCommentReported. Success writes the new
 * comment id into the model and publishes the body. A transport failure is ignored.
 */
internal class CommentPostCallback(
    private val model: CommentModel,
    private val liveData: MutableLiveData<Any?>
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleExactOk(
        onFailure = { showCommentError(model) },
        onSuccess = { handleCommentResult(model, response, liveData) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit

    private fun showCommentError(model: CommentModel) {
        if (model.isCommentReported) {
            CommonLib.showToast("Error in reporting, please try again later")
        } else {
            CommonLib.showToast("error on posting comment")
        }
    }

    private fun handleCommentResult(
        model: CommentModel,
        response: Response<Any>,
        liveData: MutableLiveData<Any?>,
    ) {
        val resp = (response.body() as CommentCreateResponseModelWrapper?)
        // The model is updated and the body published only when the wrapper has a result. A null
        // body or a null result leaves both unchanged.
        if (resp?.result != null) {
            model.objId = (response.body() as CommentCreateResponseModelWrapper?)?.result?.commentId
            liveData.value = response.body()
        }
    }
}

/**
 * Publishes a DownloadProgress only while the total length is known. The firstUpdate flag prints
 * the length once per instance, so each download needs a fresh instance.
 */
internal class DownloadProgressCallback(private val liveData: LiveData<*>) : ProgressListener {
    private var firstUpdate = true
    override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
        // The done call only prints and emits no DownloadProgress, so observers see at most the
        // last in-progress percentage.
        if (done) {
            println("completed")
        } else {
            if (firstUpdate) {
                firstUpdate = false
                // -1 marks an unknown length, as the printed text says. No percentage can be
                // computed then, so nothing is published for such downloads.
                if (contentLength == -1L) {
                    println("content-length: unknown")
                } else {
                    System.out.format("content-length: %d\n", contentLength)
                }
            }

            println(bytesRead)
            if (contentLength != -1L) {
                // Multiplying before dividing keeps Long integer precision: 1,500 of 4,000 bytes
                // gives 150,000 / 4,000 = 37 after truncation. A contentLength of 0 throws
                // ArithmeticException here.
                val progress = (100 * bytesRead / contentLength).toInt()
                LiveDataUtils.setValue(
                    liveData as LiveData<Any?>, DownloadProgress(
                        progress,
                        null,
                        bytesRead
                    )
                )
                System.out.format("%d%% download_progress\n", progress)
            }
        }
    }
}

/**
 * Adds each value emitted by the trigger to the caller's list. Once the list is as long as
 * model.commentData, it removes the nulls, publishes the list and unregisters itself.
 */
internal class CommentListCollector(
    private val comments: ArrayList<CommentData?>,
    private val model: CommentModel,
    private val result: SingleLiveEvent<ArrayList<CommentData?>>,
    private val trigger: SingleLiveEvent<Any?>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The cast assumes the trigger emits only CommentData or null; any other type throws
        // ClassCastException.
        collectComment(value as CommentData?)
    }

    // Once every comment has been collected, drop the missing ones and publish the list.
    fun collectComment(data: CommentData?) {
        comments.add(data)
        // The count includes nulls, so missing entries still move the list toward completion. For
        // example, with 3 expected and values A, null, B, the third call removes the null and
        // publishes [A, B].
        if (comments.size == model.commentData.size) {
            while (comments.contains(null))
                comments.remove(null)
            result.value = comments
            // Removing the observer stops the trigger from adding more values to the list that
            // result now holds.
            trigger.removeObserver(this)
        }
    }
}

/**
 * Publishes the body for any status and null on a transport failure. Because body() is null for
 * non-2xx responses, observers see the same null for an error status and for a lost connection.
 */
internal class ResultForwardCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response.body()
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData.value = null
    }
}

/**
 * The optional holder gets null on the failure branch and on a transport failure. On success it
 * gets the body, and the registration record, personal-details flag, token flag and metadata are
 * then stored.
 */
internal class DeviceRegisterCallback(
    private val liveData: MutableLiveData<Any>?,
    private val model: PostDeviceRegisterModel
) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) = response.handleExactOk(
        onFailure = { postNullIfPresent(liveData) },
        onSuccess = { handleDeviceRegister(liveData, response, model) }
    )

    override fun onFailure(call: Call<Any>, t: Throwable) {
        liveData?.value = null
    }

    private fun postNullIfPresent(target: MutableLiveData<Any>?) {
        target?.value = null
    }

    private fun handleDeviceRegister(
        target: MutableLiveData<Any>?,
        response: Response<Any>,
        model: PostDeviceRegisterModel,
    ) {
        target?.value = response.body()

        val wrapper = response.body() as DeviceRegisterResponseWrapper?

        val deviceRegisterInfo = wrapper?.result?.firstOrNull()

        // firstOrNull yields null for an empty or absent result list, and that null is passed to
        // saveDeviceRegisterInfo unchanged.
        CommonLib.saveDeviceRegisterInfo(deviceRegisterInfo)

        // Personal details are marked filled only when name, gender and language are all
        // non-empty. TextUtils.isEmpty also treats null as empty.
        if (!TextUtils.isEmpty(CommonLib.getFullName()) && !TextUtils.isEmpty(CommonLib.getGender()) && !TextUtils.isEmpty(
                CommonLib.getLanguage()
            )
        ) {
            CommonLib.markFilledPersonalDetails()
        }

        // The token flag is set only when the request carried a non-empty FCM token; it is never
        // set back to false here.
        if (!TextUtils.isEmpty(model.fcmToken)) {
            CommonLib.setFirebaseTokenSentToServer(true)
        }

        val metadata = (response.body() as DeviceRegisterResponseWrapper?)?.data?.metadata
        // The metadata is assigned even when it is null, for example when the response has no
        // data.
        AppSettings.deviceMetadata = metadata
    }
}

/**
 * Publishes the body for every HTTP response (null for non-2xx) and leaves the holder untouched on
 * a transport failure.
 */
internal class ForwardOnlyCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = response.body()
    }

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit
}

/**
 * Sets null for any HTTP response regardless of status. A transport failure sets nothing, so
 * observers hear only about calls that reached the server.
 */
internal class NullOnSuccessCallback(private val liveData: MutableLiveData<Any>) : Callback<Any> {
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        liveData.value = null
    }

    override fun onFailure(call: Call<Any>, t: Throwable) = Unit
}
