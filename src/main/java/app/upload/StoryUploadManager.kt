/*
 * Runs one story upload from start to finish and reports its progress to a single listener on the
 * main thread. uploadStory first makes a blocking call for pre-signed storage URLs. It then sends
 * the audio file and, when a second URL and a cover image exist, the cover image too. A
 * CountDownLatch makes story creation wait until the cover upload has answered. StoryPostCallback
 * then posts the story record, and StoryCreatedCallback puts the server reply into the caller's
 * LiveData. The arguments of the last uploadStory call are kept so that start can run the same
 * upload again on an IO thread.
 */
package app.upload

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.PaymentTheme
import app.network.ApiClient
import app.network.ApiService
import app.network.EventUrlBuilder
import app.network.ProgressRequestBody
import app.network.RetrofitCallHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prinelix.novel.app.AppVersion
import com.prinelix.novel.app.RadioLyApplication
import com.prinelix.novel.app.models.StoryCreateModelResponse
import com.prinelix.novel.app.models.StoryModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.app.shared.UidChecker
import com.prinelix.novel.app.models.CreatorNoteModel
import com.prinelix.novel.model.LocalAudioModel
import com.prinelix.novel.model.PostCreateStoryModel
import com.prinelix.novel.model.PreSignedUrlResult
import com.prinelix.novel.model.StoryStats
import java.io.File
import java.io.IOException
import java.util.concurrent.CountDownLatch
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class StoryUploadManager{
    /**
     * This field and the four below it hold the arguments of the last uploadStory call, which
     * start reuses when it runs the upload again.
     */
    private var audioModel: LocalAudioModel? = null
    private var title: String? = null
    private var scheduledTime: String = ""
    private var uploadLiveData: LiveData<StoryCreateModelResponse?>? = null
    private var uploading: Boolean = false
    private var extraInfo: String? = null
    /**
     * Bound to the main looper, so every listener callback runs on the main thread, whichever
     * thread reports the event.
     */
    private val mainHandler : Handler = Handler(Looper.getMainLooper())
    private var creatorNote: CreatorNoteModel? = null

    private var listener : UploadListener? = null
    /**
     * Last reported percentage. It is set on the reporting thread before the listener hears of it,
     * and success or failure resets it to 0.
     */
    var progress = 0
        private set
    var inProgress = false

    /**
     * Placeholder model built by uploadStory. Success sets it back to null, but failure keeps it,
     * which is how state tells a failed upload apart from no upload.
     */
    var story : StoryModel? = null
        private set


    /**
     * A null story gives STATE_NOT_EXISTS. A story with uploading true gives STATE_IN_PROGRESS. A
     * story left behind after reportFailure gives STATE_FAILED.
     */
    val state : Int
        get() = if (story == null) {
            STATE_NOT_EXISTS
        } else if (uploading && story != null) {
            STATE_IN_PROGRESS
        } else {
            STATE_FAILED
        }

    fun clearListener() {
        listener = null
    }

    /**
     * Does nothing until uploadStory has stored a LiveData. After that it runs uploadStory again
     * with the stored arguments on the IO scheduler, because that method blocks on a network call.
     */
    fun start() {
        if (uploadLiveData != null) {
            reportProgress(0)
            uploading = true
            Completable.create { onEmit -> this.uploadOnBackground(onEmit) }
                .subscribeOn(Schedulers.io()).subscribe()
        }
    }

    private fun uploadOnBackground(e: CompletableEmitter) {
        uploadStory(uploadLiveData!!, audioModel, title, scheduledTime, extraInfo, creatorNote)
    }

    /**
     * The fields are reset right away on the calling thread, while the listener hears later on the
     * main thread. story is kept, so state reads STATE_FAILED.
     */
    private fun reportFailure() {
        mainHandler.post {
            notifyListenerFailure()
        }
        progress = 0
        uploading = false
    }

    /**
     * Clearing story makes state return STATE_NOT_EXISTS once the upload has succeeded.
     */
    private fun reportSuccess() {
        mainHandler.post {
            notifyListenerSuccess()
        }
        progress = 0
        uploading = false
        story = null
    }

    private fun reportProgress(percent : Int) {
        progress = percent

        mainHandler.post {
            notifyListenerProgress(percent)
        }
    }

    private fun notifyListenerFailure() {
        listener?.onFailed()
    }

    private fun notifyListenerSuccess() {
        listener?.onCompleted()
        // The listener is dropped after completion, so a later upload notifies nobody unless
        // setListener is called again.
        listener = null
    }

    private fun notifyListenerProgress(percent: Int) {
        listener?.onProgress(percent)
    }

    fun setListener(listener: UploadListener?) {
        this.listener = listener
    }

    interface UploadListener {
        fun onCompleted()
        fun onFailed()
        fun onProgress(progress : Int)
    }

    /**
     * Blocks on the pre-signed URL request, so it must not run on the main thread. audio and
     * audio.data must be non-null, or the non-null assertions below throw before any request is
     * sent.
     */
    fun uploadStory(uploadFileLiveData: LiveData<StoryCreateModelResponse?>, audio: LocalAudioModel?, title: String?, scheduledTime : String, extraInfo: String?, creatorNote: CreatorNoteModel? = null) {

        inProgress = true
        this.scheduledTime = scheduledTime
        this.extraInfo = extraInfo
        this.creatorNote = creatorNote

        (RadioLyApplication.appInstance.getApplication().getMiniPlayerStoryProviderLazy().get() as MiniPlayerStoryProvider).reset()
        // These arguments are stored before any network work so that start can repeat exactly this
        // upload after a failure.
        this.uploadLiveData = uploadFileLiveData
        this.audioModel = audio
        this.title = title

        uploading = true
        // Creating the placeholder with uploading true moves state to STATE_IN_PROGRESS. Its
        // fields come from the local audio, the stored profile name and image, and a fixed literal
        // id.
        story = StoryModel()

        story!!.setStoryTitle(title)
        story!!.storyId = "a12344"
        story!!.imageUrl = audio!!.audioImage
        story!!.mediaUrl = audio.data
        story!!.storyStats = StoryStats()
        val userInfo = UserModel()
        userInfo.fullName = CommonLib.getFullName()
        userInfo.imageUrl = CommonLib.getProfileImageUrl()
        story!!.userInfo = userInfo
        story!!.isUploadInProgress = true


        // Each call posts its own listener update, so the listener sees 1, 2 and 3 in order.
        reportProgress(1)
        reportProgress(2)
        reportProgress(3)
        // get pre signed urls to start uploading file to S3
        val preSignedUrlCall = EventUrlBuilder.buildBaseUrl().toString().let { baseUrl ->
            ApiClient.getInstance().createApi(baseUrl).create(ApiService::class.java).getPresignedUploadUrl(
                title, "jpg", null)
        }

        var response: Response<PreSignedUrlResult>? = null
        try {
            // On an IOException, response stays null and the empty-result check below ends the
            // upload.
            response = preSignedUrlCall.execute()
        } catch (e: IOException) {
            EventBus.getDefault().post(PaymentTheme("Upload failed, please try again"))
        }

        // A null response, a null body, or a null or empty result list all lead to the failure
        // path, which posts the error event and returns before any file is sent.
        if (response?.body()?.result.isNullOrEmpty()) {
            Log.d("NetworkDataSource", "unused response returned from presigned urls fetch call")
            EventBus.getDefault().post(PaymentTheme("Upload failed, please try again"))
            reportFailure()
            return
        }

        val file = File(audio.data!!)
        val fbody: RequestBody = RequestBody.create("audio".toMediaTypeOrNull(), file)

        // Count 1 stands for the cover upload. StoryPostCallback waits on it, so the story is
        // created only after the cover request has answered or failed.
        val latch = CountDownLatch(1)

        // first model is for audio file, use that to upload audio
        val audioPresignedUrlModel = response?.body()?.result?.firstOrNull()
        // these are the following fields from S3, populate them into the request body
        val keyPart = audioPresignedUrlModel?.fields?.get("key")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        // Each pre-signed form field present in the first result becomes a text part. A missing
        // field leaves its part null.
        val awsAccessKeyIdp = audioPresignedUrlModel?.fields?.get("AWSAccessKeyId")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val securityToken = audioPresignedUrlModel?.fields?.get("x-amz-security-token")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val policy = audioPresignedUrlModel?.fields?.get("policy")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val signature = audioPresignedUrlModel?.fields?.get("signature")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }


        // first model is for audio file, second one is for story cover, use that to upload image
        var storyCoverPresignedUrlModel: String? = null
        // The cover is uploaded only when CommonLib.canDirectUpload accepts the audio, the result
        // list has a non-null second entry, and audioImage is not empty. The second entry's
        // s3UniqueKey becomes the cover key sent with the story.
        if (CommonLib.canDirectUpload(audio) && (response?.body()?.result?.size ?: 0) > 1 && response?.body()?.result?.get(1) != null
            && !TextUtils.isEmpty(audio.audioImage)) {
            val imageModel = response?.body()?.result?.get(1)
            storyCoverPresignedUrlModel = imageModel!!.s3UniqueKey

            reportProgress(4)

            uploadImage(imageModel, audio.audioImage ?: "", latch)

        } else {
            // With no cover upload, the count goes down at once so that latch.await in
            // StoryPostCallback returns immediately.
            latch.countDown()
        }
        reportProgress(5)
        reportProgress(7)

        reportProgress(9)

        val content = ProgressRequestBody(fbody, object : ProgressRequestBody.ProgressListener {
            override fun onProgress(numUploaded: Long, totalSize: Long) {
                try {
                    Log.d(TAG, "Content $totalSize  $numUploaded")
                    // Maps bytes sent onto about 10 to 91 percent. For 50 of 100 bytes:
                    // 100*50/100=50, minus 1 is 49, times 0.82 is 40.18, truncated to 40, plus 10
                    // gives 50. A full upload gives 99*0.82=81, plus 10 is 91. A totalSize of 0
                    // throws ArithmeticException, which the catch records.
                    val perc = (((100 * numUploaded / totalSize).toInt() - 1) * 0.82 * 1.0f).toInt() + 10
                    reportProgress(if (perc >= 92) 92 else perc)
                } catch (e : Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                } catch (t : Throwable) {
                    t.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(t)
                }
            }
        })

        reportProgress(10)

        // upload audio to S3
        val call = ApiClient.getInstance().api.create(ApiService::class.java)
            .uploadMediaToStorage(audioPresignedUrlModel?.url, keyPart, awsAccessKeyIdp, securityToken, policy, signature, content)

        // StoryPostCallback takes everything needed to create the story once the audio upload
        // answers, along with the latch and this manager for reporting.
        RetrofitCallHelper.enqueue(call, 5, StoryPostCallback(latch, title, audioPresignedUrlModel, storyCoverPresignedUrlModel,
            audio, this, this.scheduledTime, extraInfo, creatorNote, uploadFileLiveData))
    }

    /**
     * Sends the cover image to its pre-signed URL and counts the latch down whatever the outcome.
     */
    private fun uploadImage(model: PreSignedUrlResult.PreSignedUrlResponseModel, imagePath: String, latch: CountDownLatch) {
        var file: File?
        try {
            val radioLyApplication = RadioLyApplication.appInstance
            // Compression runs only when the remote config flag compress_story_image is on. If the
            // flag is off, compression returns null or anything throws, the original file at
            // imagePath is sent.
            file = if (radioLyApplication.getApplication().getRemoteConfig().getBoolean("compress_story_image")) AppVersion.compressImage(
                radioLyApplication.getApplication(), imagePath) else null
        } catch (e: Exception) {
            // An exception without a message is logged by its string form instead.
            Log.d(TAG, e.message ?: e.toString())
            file = null
        }

        if (file == null) {
            file = File(imagePath)
        }
        Log.d(TAG, "story image size: " + file.length())
        val fileBody: RequestBody = RequestBody.create("png".toMediaTypeOrNull(), file)
        val keyPart = model.fields?.get("key")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val awsAccessKeyIdp = model.fields?.get("AWSAccessKeyId")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val securityToken = model.fields?.get("x-amz-security-token")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val policy = model.fields?.get("policy")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }
        val signature = model.fields?.get("signature")?.let { RequestBody.create("text".toMediaTypeOrNull(), it) }


        val call = ApiClient.getInstance().api.create(ApiService::class.java)
            .uploadMediaToStorage(model.url, keyPart, awsAccessKeyIdp, securityToken, policy, signature, fileBody)

        // PresignedUrlCallback only counts the latch down. Success or failure of the cover upload
        // does not affect the story upload's result.
        RetrofitCallHelper.enqueue(call, 5, PresignedUrlCallback(latch))
    }

    companion object {
        const val MAX_STEP = 8

        private val TAG = StoryUploadManager::class.java.simpleName
        /**
         * These values are what state returns.
         */
        const val STATE_NOT_EXISTS = 2
        const val STATE_FAILED = 1
        const val STATE_IN_PROGRESS = 0
    }

    /**
     * **************************************************** In-Class ********************************************************
     */

    private class PresignedUrlCallback(private val latch: CountDownLatch) :
        Callback<Void> {

        /**
         * Counts down on any HTTP status, so an error response for the cover still lets story
         * creation go ahead with the cover key.
         */
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            latch.countDown()
        }

        override fun onFailure(call: Call<Void>, t: Throwable) {
            latch.countDown()
        }
    }

    /**
     * Handles the reply to the audio upload. On success, it waits for the cover upload and then
     * posts the story record.
     */
    private class StoryPostCallback(
        private val latch: CountDownLatch,
        private val title: String?,
        private val model: PreSignedUrlResult.PreSignedUrlResponseModel?,
        private val imageS3Key: String?,
        private val audio: LocalAudioModel,
        private val manager: StoryUploadManager,
        private val scheduledTime: String,
        private val extraInfo: String?,
        private val creatorNote: CreatorNoteModel?,
        private val uploadLiveData: LiveData<StoryCreateModelResponse?>,
    ) :
        Callback<Void> {
        override fun onResponse(call: Call<Void>, response: Response<Void>) {
            // A non-2xx audio upload fails at once, without waiting on the latch.
            if (!response.isSuccessful) {
                EventBus.getDefault().post(PaymentTheme("Upload failed, please try again"))
                manager.reportFailure()
                return
            }
            try {
                // Blocks whichever thread delivers this callback until the cover upload has
                // answered.
                latch.await()

                // Becomes an empty string when story is null or has no type.
                val storyType = manager.story?.storyType.orEmpty()
                // this is audio story json object creation
                // and once it is posted after file upload completes (async call above)
                // then background upload ends
                val createStoryModel = PostCreateStoryModel(
                    title,
                    model?.s3UniqueKey,
                    imageS3Key,
                    audio.duration,
                    audio.tagModels?.filterNotNull(),
                    audio.isCreated,
                    storyType,
                    audio.showId,
                    scheduledTime,
                    extraInfo,
                    audio.description,
                    creatorNote,
                )

                // contestId is set only when the audio has a non-empty one, so otherwise the
                // model's own value stays.
                if (!TextUtils.isEmpty(audio.contestId)) {
                    createStoryModel.contestId = audio.contestId
                }


                val baseUrl = EventUrlBuilder.buildBaseUrl().toString()
                val call = ApiClient.getInstance().createApi(baseUrl).create(ApiService::class.java)
                    .createStory(createStoryModel)


                // Only for users that UidChecker matches, a toast shows the moduleId of the first
                // tag.
                if (UidChecker.isCurrentUserInUidList() && createStoryModel.tagModels != null) {
                    val topicId: String? = createStoryModel.tagModels?.firstOrNull()?.moduleId
                    CommonLib.showToast("Topic id $topicId")
                }

                // StoryCreatedCallback finishes the upload with the server reply.
                RetrofitCallHelper.enqueue(call,
                    5,
                    StoryCreatedCallback(
                        manager,
                        uploadLiveData,
                        audio)
                )
            } catch (e: InterruptedException) {
                // An interrupted wait counts as a failed upload.
                manager.reportFailure()
            }
        }

        /**
         * A transport failure of the audio upload posts the error event and resets the manager.
         */
        override fun onFailure(call: Call<Void>, t: Throwable) {
            EventBus.getDefault().post(PaymentTheme("Upload failed, please try again"))
            manager.reportFailure()
        }

        /**
         * Handles the reply to story creation. It reports the last progress steps, publishes the
         * reply and ends the upload as a success or a failure.
         */
        private class StoryCreatedCallback(
            private val manager: StoryUploadManager,
            private val uploadLiveData: LiveData<StoryCreateModelResponse?>,
            private val audio: LocalAudioModel) :
            Callback<StoryCreateModelResponse> {
            override fun onResponse(
                call: Call<StoryCreateModelResponse>,
                response: Response<StoryCreateModelResponse>
            ) {
                // Progress jumps from at most 92 to 93, 96 and 100 before the body is checked, so
                // a failure can follow a reported 100.
                manager.reportProgress( 93)

                manager.reportProgress( 96)

                manager.reportProgress(100)

                (uploadLiveData as MutableLiveData<StoryCreateModelResponse?>).postValue(response.body())
                CommonLib.addUploadedStory(audio.data)
                try {
                    // Runs before reportSuccess, because reportSuccess sets manager.story to null.
                    CommonLib.trackStoryEvent(manager.story, "upload", null, false, "")

                } catch (e: Exception) {
                    if (e.message != null) Log.d(TAG,
                        "error while pushing upload sucesss notification " + e.message)
                }
                // A present body counts as success even without story info. Only then does the
                // mini player start tracking the first returned story and the API cache get
                // cleared.
                if (response.body() != null) {
                    val storyInfo = response.body()!!.storyInfo
                    if (storyInfo != null && storyInfo.size > 0) {
                        val storyCreateModel = storyInfo[0]
                        val storyModel = storyCreateModel.storyModel
                        if (storyModel != null) (RadioLyApplication.appInstance.getApplication().getMiniPlayerStoryProviderLazy().get() as MiniPlayerStoryProvider).startTracking(storyModel)
                    }
                    ApiClient.getInstance().clearCache()
                    manager.reportSuccess()
                } else {
                    EventBus.getDefault().post(PaymentTheme("Upload failed, please try again"))
                    manager.reportFailure()
                }
            }

            override fun onFailure(call: Call<StoryCreateModelResponse>, t: Throwable) {
                // A failure of the create call posts the same error event as the other failure
                // paths and resets the manager.
                EventBus.getDefault().post(PaymentTheme("Upload failed, please try again"))
                manager.reportFailure()
            }
        }
    }

}
