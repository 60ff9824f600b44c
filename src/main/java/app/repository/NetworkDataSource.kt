package app.repository

import android.util.Pair
import androidx.lifecycle.MutableLiveData as b0_2
import androidx.lifecycle.z_2
import app.network.ApiService
import app.network.api.handleExactOk
import app.network.api.handleResponseByStatus
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.StoryModelWrapper
import com.prinelix.novel.app.shared.AppSettings
import com.prinelix.novel.model.CommentData
import com.prinelix.novel.model.PreSignedUrlResult
import events.PaymentTheme
import app.events.SingleLiveEvent
import org.greenrobot.eventbus.EventBus as c_2
import app.network.RetrofitCallHelper
import okhttp3.RequestBody as c0_2
import okhttp3.MediaType as x_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.LiveDataUtils

open class NetworkDataSource(private val apiService: ApiService) {

    internal class ShowEventCallback(private val liveData: z_2<Any?>) :
        Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleResponseByStatus(
                response,
                onAccepted = { postFlagEvent(1f) },
                onOk = { postResult(liveData, response) }
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postFlagEvent(flag: Float) {
            c_2.getDefault().post(PaymentTheme().withFlag(flag == 1f))
        }

        private fun postEmptyEvent() {
            c_2.getDefault().post(PaymentTheme())
        }

        private fun postResult(
            liveData: z_2<Any?>,
            response: Response<Any>
        ) {
            LiveDataUtils.setValueSafely(liveData, response.body())
        }
    }

    internal class BooleanSuccessCallback(private val liveData: b0_2<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleExactOk(response, onOk = { postFlagEvent(java.lang.Boolean.TRUE) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {}

        private fun postFlagEvent(flag: Boolean?) {
            liveData.postValue(flag)
        }
    }

    internal class OnboardingStatesCallback(private val liveData: b0_2<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            liveData.postValue(response.body())
            if (response.body() != null) {
                val onboardingStatesModel = response.body() as OnboardingStatesModel?
                val foundState = onboardingStatesModel?.states?.firstOrNull { it.name == "onb_novel" || it.name == "onb_shows" }
                AppSettings.referrerCode = foundState.toString()
                RadioLyApplication.instance.getDataUseCase().removeDownload(onboardingStatesModel?.adDeepLink)
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            liveData.postValue(null)
        }
    }

    internal class PresignedUploadCallback(
        private val results: Array<PreSignedUrlResult?>,
        private val callback: SingleLiveEvent<Any?>,
        private val data: CommentData,
        private val dataSource: NetworkDataSource
    ) : Callback<PreSignedUrlResult> {

        override fun onResponse(call: Call<PreSignedUrlResult>, response: Response<PreSignedUrlResult>) {
            results[0] = response.body()
            val result = results.firstOrNull()
            if (!result?.result.isNullOrEmpty()) {
                val fileBody = data.file?.let { file ->
                    file.asRequestBody(data.fileType?.let { it.toMediaTypeOrNull() })
                }
                val model = results.firstOrNull()?.result?.firstOrNull()
                // Form fields of the presigned S3 POST, each sent as a text part
                val keyBody = model?.fields?.get("key")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val accessKeyIdBody = model?.fields?.get("AWSAccessKeyId")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val securityTokenBody = model?.fields?.get("x-amz-security-token")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val policyBody = model?.fields?.get("policy")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val signatureBody = model?.fields?.get("signature")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val uploadCall: Call<Void> = dataSource.apiService.uploadFileToS3(
                    model?.url,
                    keyBody,
                    accessKeyIdBody,
                    securityTokenBody,
                    policyBody,
                    signatureBody,
                    fileBody
                )
                RetrofitCallHelper.enqueue(uploadCall, 5, S3UrlCallback(data, model, callback))
                return
            }
            callback.postValue(null)
        }

        override fun onFailure(call: Call<PreSignedUrlResult>, t: Throwable) {
            callback.postValue(null)
        }

        internal class S3UrlCallback(
            private val data: CommentData,
            private val model: PreSignedUrlResult.PreSignedUrlResponseModel?,
            private val callback: SingleLiveEvent<Any?>
        ) : Callback<Void> {

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                val commentMedia = data.type.equals("media", ignoreCase = true)
                if (commentMedia) {
                    data.s3Url = "http://media-cdn.example/" + model?.s3UniqueKey
                } else {
                    data.s3Url = "http://files-cdn.example/" + model?.s3UniqueKey
                }
                callback.postValue(data)
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                callback.postValue(null)
            }
        }
    }

    internal class BodyValueCallback(private val liveData: b0_2<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            liveData.postValue(response.body())
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {}
    }

    internal class ValueAndErrorLogCallback(private val liveData: b0_2<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleResponseByStatus(
                response,
                onAccepted = { postFlagEvent(0f) },
                onOther = { postEmptyEvent() },
                onOk = { publishBodyOrLog(response, liveData) }
            )
        }

        private fun postFlagEvent(flag: Float) {
            c_2.getDefault().post(PaymentTheme().withFlag(flag == 1f))
        }

        private fun postEmptyEvent() {
            c_2.getDefault().post(PaymentTheme())
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            //no-op
        }

        private fun publishBodyOrLog(
            response: Response<Any>,
            liveData: b0_2<Any?>
        ) {
            val crashlytics = FirebaseCrashlytics
                .getInstance()
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            try {
                if (response.body() != null) {
                    liveData.postValue(response.body())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                postEmptyEvent()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                firebaseCrashlytics.recordException(ex)
            }
        }
    }

    internal class RewardAdCallback(
        private val coinsToUnlock: Int,
        private val liveData: b0_2<Any?>
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val rewardAdDataModel = response.body() as RewardAdDataModel?
            if (rewardAdDataModel != null) {
                rewardAdDataModel.coinsToUnlock = coinsToUnlock
                liveData.postValue(rewardAdDataModel)
            } else {
                liveData.postValue(null)
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            liveData.postValue(null)
        }
    }

    internal class FirstStoryCallback(private val liveData: z_2<StoryModel?>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleExactOk(response, onOk = { postFirstStory(liveData, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postEmptyEvent() {
            c_2.getDefault().post(PaymentTheme())
        }

        private fun postFirstStory(
            liveData: z_2<StoryModel?>,
            response: Response<Any>
        ) {
            val crashlytics = FirebaseCrashlytics
                .getInstance()
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            try {
                val wrapper = response.body() as StoryModelWrapper?
                val storyList = wrapper?.result
                var storyModel: StoryModel? = null
                if (wrapper != null && storyList != null) {
                    storyModel = storyList.firstOrNull()
                }
                LiveDataUtils.setValueSafely(liveData, storyModel)
            } catch (e: Exception) {
                e.printStackTrace()
                postEmptyEvent()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                firebaseCrashlytics.recordException(ex)
            }
        }
    }

    internal class PairResultCallback(
        private val liveData: z_2<Pair<String, Any?>?>,
        private val key: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleExactOk(response,  onOther = { /* no-op */ }, onOk = { postPairResult(liveData, key, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            c_2.getDefault().post(PaymentTheme())
        }

        private fun postPairResult(
            liveData: z_2<Pair<String, Any?>?>,
            key: String,
            response: Response<Any>
        ) {
            LiveDataUtils.setValueSafely(liveData, Pair(key, response.body()))
        }
    }

    class PairResultRetryCallback(
        private val liveData: z_2<Pair<String, Any?>?>,
        private val key: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleExactOk(response, onOther = { /* no-op */ }, onOk = { postPairResult(liveData, key, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postEmptyEvent() {
            c_2.getDefault().post(PaymentTheme())
        }

        private fun postPairResult(
            liveData: z_2<Pair<String, Any?>?>,
            key: String,
            response: Response<Any>
        ) {
            LiveDataUtils.setValueSafely(liveData, Pair(key, response.body()))
        }
    }

    class FirstStoryRetryCallback(private val liveData: z_2<StoryModel?>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            handleExactOk(response, onOk = { postFirstStory(liveData, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postEmptyEvent() {
            c_2.getDefault().post(PaymentTheme())
        }

        private fun postFirstStory(
            liveData: z_2<StoryModel?>,
            response: Response<Any>
        ) {
            val crashlytics = FirebaseCrashlytics
                .getInstance()
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            try {
                val wrapper = response.body() as StoryModelWrapper?
                val storyList = wrapper?.result
                var storyModel: StoryModel? = null
                if (wrapper != null && storyList != null) {
                    storyModel = storyList.firstOrNull()
                }
                LiveDataUtils.setValueSafely(liveData, storyModel)
            } catch (e: Exception) {
                e.printStackTrace()
                postEmptyEvent()
            } catch (ex: Throwable) {
                ex.printStackTrace()
                firebaseCrashlytics.recordException(ex)
            }
        }
    }
}
