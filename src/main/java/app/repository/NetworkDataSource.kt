/*
 * Wraps the app's REST API so screens can start requests and get answers through LiveData,
 * SingleLiveEvent or EventBus instead of Retrofit callbacks. Each public method builds one call on
 * the ApiService and passes it to enqueue with one of the nested Callback classes. That callback
 * unpacks the body and posts it to the holder the caller gave. Uploads take two hops: a
 * presigned-URL request, then a multipart POST to storage. The finished CommentData comes back
 * through a SingleLiveEvent, which the caller observes before sending the final create request.
 * Several callbacks report errors as a PaymentTheme event on EventBus rather than through the
 * holder, so the holder's observer may get nothing on failure.
 */
package app.repository

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.events.DownloadProgress
import app.identity.AppIdentifier
import app.network.NovelApiService
import com.google.gson.Gson
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.models.FeedWidgetPaginationModel
import com.prinelix.novel.app.models.PromotionFeedModel
import com.prinelix.novel.app.models.BaseEntity
import com.prinelix.novel.app.models.EntityTypeAdapter
import com.google.gson.GsonBuilder
import com.prinelix.novel.app.models.PostLoginUsrModel
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.shared.CommonLib
import com.prinelix.novel.model.BookListModel
import com.prinelix.novel.app.models.CreatorNoteModel
import com.prinelix.novel.model.PostCreateStoryModel
import com.prinelix.novel.model.ForgetPasswordRequestModel
import com.prinelix.novel.model.ForgetPasswordResponseModel
import com.prinelix.novel.model.LocalAudioModel
import com.prinelix.novel.model.MarkNotInterestedModel
import com.prinelix.novel.model.PostActionModel
import com.prinelix.novel.model.PostDeviceRegisterModel
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.PostStoryDeleteModel
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.QuoteUploadModel
import com.prinelix.novel.model.ResetPasswordRequestModel
import com.prinelix.novel.model.ResetPasswordResponseModel
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.StoryEditModel
import com.prinelix.novel.model.UserAuthRequest
import java.io.File
import okhttp3.ResponseBody
import app.network.ApiService
import app.network.ApiClient
import app.network.EventUrlBuilder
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
import app.events.PaymentTheme
import app.events.SingleLiveEvent
import org.greenrobot.eventbus.EventBus
import app.network.RetrofitCallHelper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.ui.LiveDataUtils

/**
 * The ApiService passed in serves every request except the promotion feed and the paged feed,
 * which build their own NovelApiService on the same base URL.
 */
open class NetworkDataSource(private val apiService: ApiService) {

    /** Built on the app's base URL; Retrofit hands the callbacks to the main thread. */
    constructor() : this(
        ApiClient.getInstance()
            .createApi(EventUrlBuilder.buildBaseUrl().toString())
            .create(ApiService::class.java)
    )

    /**
     * The model is handed to DeviceRegisterCallback together with liveData, which may be null.
     */
    fun registerDevice(model: PostDeviceRegisterModel, liveData: MutableLiveData<Any>?) =
        enqueue(apiService.registerDevice(model), DeviceRegisterCallback(liveData, model))

    fun authenticate(result: SingleLiveEvent<Boolean>) =
        apiService.getAuthenticationToken(AppIdentifier.appId).enqueue(AuthTokenCallback(result))

    /**
     * The current user id from CommonLib goes out with the login body.
     */
    fun postLogin(liveData: LiveData<Any>, usr: PostLoginUsrModel) =
        apiService.loginUser(usr, CommonLib.getUserId()).enqueue(LoginCallback(liveData))

    /**
     * Sends the credentials to the fixed path "user_api/user.login"; the callback also keeps the
     * email.
     */
    fun loginUser(request: UserAuthRequest, liveData: MutableLiveData<Any>) =
        enqueue(apiService.authenticateWithUrl(request, "user_api/user.login"), EmailLoginCallback(liveData, request.email))

    fun registerUser(request: UserAuthRequest, liveData: MutableLiveData<Any>) =
        enqueue(apiService.registerUser(request), LoginResponseCallback(liveData))

    fun checkUserExists(email: String, liveData: MutableLiveData<Any>) =
        enqueue(apiService.verifyUserExists(email), ResultForwardCallback(liveData))

    fun fetchLoginStates(locale: String?, liveData: MutableLiveData<Any?>) =
        enqueue(apiService.getLoginStates(locale), BodyValueCallback(liveData))

    /**
     * A missing variant id is sent as an empty string rather than left out.
     */
    fun fetchOnboardingStates(liveData: MutableLiveData<Any?>, canSkipAdGroupOnb: Boolean) =
        enqueue(apiService.getOnboardingStates(canSkipAdGroupOnb, CommonLib.getVariantId().orEmpty()), OnboardingStatesCallback(liveData))

    fun fetchUserProfile(liveData: LiveData<Any?>, profileUid: String, infoLevel: String) =
        enqueue(apiService.getUserProfile(profileUid, infoLevel), SaveResponseCallback(liveData))

    /**
     * updateUser, saveUserProfile and updateUserProfile all hit the same updateUserProfile
     * endpoint and differ only in the callback that reads the answer; UserUpdateCallback also
     * receives this data source.
     */
    fun updateUser(user: UserModel, result: SingleLiveEvent<Boolean>) =
        enqueue(apiService.updateUserProfile(user), SaveUserCallback(result, user))

    fun saveUserProfile(user: UserModel, result: SingleLiveEvent<Boolean>, isGuestUser: Boolean, isLocationDenied: Boolean) =
        enqueue(apiService.updateUserProfile(user), UserUpdateCallback(false, this, user, "", result))

    /** Saves the profile, then reports the outcome through [result]. */
    fun updateUserProfile(user: UserModel, field: String, liveData: MutableLiveData<Any>?, result: SingleLiveEvent<Boolean>) =
        enqueue(apiService.updateUserProfile(user), SaveUserCallback(result, user))

    /**
     * A cover upload is a plain profile update; BooleanResultCallback2 reads its answer.
     */
    fun uploadUserCover(user: UserModel, field: String, result: SingleLiveEvent<Boolean>) =
        enqueue(apiService.updateUserProfile(user), BooleanResultCallback2(result))

    fun requestPasswordReset(model: ForgetPasswordRequestModel, result: SingleLiveEvent<ForgetPasswordResponseModel>) =
        apiService.sendPasswordResetEmail(model).enqueue(ForgotPasswordCallback(result))

    fun resetPassword(model: ResetPasswordRequestModel, result: SingleLiveEvent<ResetPasswordResponseModel>) =
        apiService.changePassword(model).enqueue(ResetPasswordCallback(model, result))

    /** Disables the story on the server; [result] receives whether it went. */
    fun deleteStory(storyId: String, showId: String?, result: SingleLiveEvent<Boolean>) =
        enqueue(apiService.updateStoryState(PostStoryDeleteModel(true, storyId, showId), storyId), DeleteStoryCallback(result))

    fun markNotInterested(model: MarkNotInterestedModel) = enqueue(apiService.markNotInterested(model), EmptyCallback2())

    fun saveBookList(model: BookListModel) = enqueue(apiService.saveOnboardingNovels(model), EmptyCallback2())

    /**
     * Runs synchronously with execute and returns the Retrofit Response, so it blocks the calling
     * thread; on Android it has to be called off the main thread, where network I/O throws
     * NetworkOnMainThreadException.
     */
    fun postAction(model: PostActionModel) = apiService.updateUserAction(model).execute()

    /**
     * fetchFeedModules reads this same endpoint but hands the answer to SaveAndPostCallback
     * instead.
     */
    fun fetchExploreTopics() = enqueue(apiService.getExploreTopics(), FlagSetCallback())

    /**
     * Uses CommonLib.adShowId, or "" when it is null, with an empty string and false for the last
     * two arguments.
     */
    fun fetchShowLikes(liveData: MutableLiveData<Any>, intraSession: Boolean) =
        apiService.getOnboardingShowSelectionFeed(CommonLib.adShowId.orEmpty(), intraSession, "", false)
            .enqueue(ShowLikeCallback(liveData))

    fun fetchPromoFeed(liveData: MutableLiveData<Any>, adShowId: String) =
        enqueue(apiService.getOnboardingVideoSelectionFeed(adShowId), ValidatedResponseCallback(liveData))

    /**
     * The cast only changes the type parameter, so NullableResultCallback can take the holder.
     */
    fun fetchFeedTypes(liveData: MutableLiveData<Any?>) =
        enqueue(apiService.getNovelFeedTabs(), NullableResultCallback(liveData as MutableLiveData<Any>))

    fun fetchFeedModules(liveData: LiveData<Any?>) = enqueue(apiService.getExploreTopics(), SaveAndPostCallback(liveData))

    /**
     * A null topicId is sent as "".
     */
    fun fetchNovelChart(liveData: LiveData<Any?>, topicId: String?, pageNo: Int) =
        enqueue(apiService.getTopNovels(topicId.orEmpty(), pageNo), SaveAndPostCallback(liveData))

    /**
     * A null moduleId is sent as "".
     */
    fun fetchModuleFeed(liveData: LiveData<Any?>, topic: String?, moduleId: String?, pageNo: Int, moduleIndex: Int) =
        enqueue(apiService.getModuleDetails(moduleId.orEmpty(), pageNo), SaveAndPostCallback(liveData))

    fun fetchPromotionFeed(liveData: LiveData<Any?>, topicId: String?, pageNo: Int, apiName: String?) =
        enqueue(apiService.getTopicEntities(topicId.orEmpty(), pageNo), SaveAndPostCallback(liveData))

    /**
     * Posts the module page into [liveData] and returns a LiveData that receives the same page as
     * JSON, for the local copy.
     */
    fun fetchPromotionFeedLiveData(liveData: LiveData<Any?>, moduleId: String, topicId: String?, pageNo: Int): LiveData<Any?> {
        // json receives the raw response text after liveData has the parsed page; it stays empty
        // when the call fails or the body is not a ResponseBody.
        val json = MutableLiveData<Any?>()
        // This call is built on its own NovelApiService rather than apiService, with the selected
        // topics joined and the variant id.
        val call = ApiClient.getInstance().createApi(EventUrlBuilder.buildBaseUrl().toString()).create(NovelApiService::class.java)
            .getPromotionFeed(CommonLib.getSelectedTopicsJoined(), null, topicId, "", null, CommonLib.getVariantId(), pageNo, null, null, null, true)
        enqueue(call, object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // The body is read into a string once: a ResponseBody stream can be consumed only
                // one time, so the same text feeds both the parse and json.
                val body = (response.body() as? ResponseBody)?.string()
                // Registering EntityTypeAdapter for BaseEntity lets Gson turn each entity in the
                // feed into whatever the adapter produces instead of a bare BaseEntity.
                val feed = body?.let { GsonBuilder().registerTypeAdapter(BaseEntity::class.java, EntityTypeAdapter()).create().fromJson(it, PromotionFeedModel::class.java) }
                // On success a new response with the same status code and the parsed
                // PromotionFeedModel replaces the raw one, so SaveResponseCallback sees a model;
                // on an error status it gets the original response unchanged.
                SaveResponseCallback(liveData).onResponse(call, if (response.isSuccessful) Response.success<Any>(response.code(), feed) else response)
                // Assigned through value rather than postValue, which works because Retrofit
                // delivers these callbacks on the main thread.
                body?.let { json.value = it }
            }

            // A network failure reaches neither liveData nor the returned LiveData.
            override fun onFailure(call: Call<Any>, t: Throwable) {}
        })
        return json
    }

    /**
     * Suspends until handleFeedPagination returns its result for the paged module request; a null
     * module id or category goes out as "".
     */
    suspend fun fetchPagedFeedSuspend(moduleId: String?, category: String?, pageNo: Int, pageSize: Int): FeedWidgetPaginationModel? =
        handleFeedPagination(
            ApiClient.getInstance()
                .createApi(EventUrlBuilder.buildBaseUrl().toString())
                .create(NovelApiService::class.java)
                .getModuleDetailsPaged(moduleId.orEmpty(), category.orEmpty(), pageNo, pageSize)
        )

    /**
     * The cast lets FirstStoryCallback post a StoryModel? into a holder declared as
     * LiveData<Any?>; it throws when the holder is not a MutableLiveData.
     */
    fun fetchStoryById(liveData: LiveData<Any?>, storyId: String?) =
        enqueue(apiService.getStoryDetails(storyId.orEmpty()), FirstStoryCallback(liveData as MutableLiveData<StoryModel?>))

    /**
     * pageSeq fills two arguments of getShowDetails, the detail level is fixed at "full", and the
     * user id comes from CommonLib.
     */
    fun fetchStoryModel(
        liveData: LiveData<Any?>, showId: String, storyId: String?, pageSeq: Int, storySimId: String?,
        isUnlocked: Boolean, addCombo: Boolean, fromQueue: Boolean
    ) = enqueue(
        apiService.getShowDetails(
            showId, storyId.orEmpty(), pageSeq, "full", false, CommonLib.getUserId(), addCombo, isUnlocked, fromQueue, pageSeq
        ),
        SaveAndPostCallback(liveData)
    )

    /**
     * coinsToUnlock goes both to the request and to RewardAdCallback, which copies it onto the
     * answer. adStatus is sent as text, so null becomes "null", while a null source or adServer
     * becomes "".
     */
    fun fetchRewardAds(
        liveData: MutableLiveData<Any?>, bookId: String, coinsToUnlock: Int, watchCounter: Int, source: String?,
        isEligibleRvAds: Boolean?, adServer: String?, adStatus: Boolean?, ascending: Boolean, pageName: String
    ) = enqueue(
        apiService.getRewardAdDetails(
            bookId, coinsToUnlock, watchCounter, source.orEmpty(), isEligibleRvAds, adServer.orEmpty(), adStatus.toString(), pageName
        ),
        RewardAdCallback(coinsToUnlock, liveData)
    )

    fun fetchEpisodeAnalytics(liveData: MutableLiveData<Any>, storyId: String, showId: String?) =
        apiService.getStoryAnalytics(storyId, showId).enqueue(EpisodeAnalyticsCallback(liveData))

    /**
     * The callback posts the updated story only when it is non-null; error statuses go to
     * EventBus.
     */
    fun editStory(model: StoryEditModel, liveData: MutableLiveData<Any?>, getLatestStory: Boolean) =
        enqueue(apiService.updateStory(model, model.storyId.orEmpty()), ValueAndErrorLogCallback(liveData))

    fun createShowWithImage(model: ShowPostModel, liveData: MutableLiveData<Any?>) =
        enqueue(apiService.createOrUpdateShow(model), BodyValueCallback(liveData))

    /**
     * model must not be null: the assertion throws before any request is made.
     */
    fun deleteShow(model: PostShowDeleteModel?) = enqueue(apiService.createOrUpdateShowWithDeletion(model!!), EmptyCallback2())

    /**
     * The answer is tagged with the query. The cast requires the holder to be a MutableLiveData.
     */
    fun autoSuggestQuery(liveData: LiveData<Any?>, query: String) =
        enqueue(apiService.autoSuggestQuery(query), PairResultCallback(liveData as MutableLiveData<Pair<String, Any?>?>, query))

    fun searchNovel(liveData: LiveData<Any?>, query: String, isAuto: Boolean, type: String) =
        enqueue(apiService.searchNovel(query, isAuto, type), PairResultCallback(liveData as MutableLiveData<Pair<String, Any?>?>, query))

    /** Downloads [url] into [path], posting the progress and then the file into [liveData]. */
    fun downloadFile(url: String, liveData: LiveData<Any?>, path: String) =
        apiService.fetchFile(url).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // With no body, as on a non-2xx status, the holder gets null and nothing is
                // written to path.
                val body = response.body() ?: return LiveDataUtils.setValue(liveData, null)
                val file = File(path)
                // The copy reads from the network stream, so it runs on a new thread; on the main
                // thread that read would throw NetworkOnMainThreadException.
                Thread {
                    val result = try {
                        // use closes both streams even when the copy throws; an existing file at
                        // path is overwritten, not appended to.
                        body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                        // The result carries the written file's path and its length in bytes.
                        DownloadProgress(100, file.path, file.length())
                    } catch (e: java.io.IOException) {
                        // Any IOException during the copy, including one after a partial write,
                        // delivers null instead of a progress value.
                        null
                    }
                    // Off the main thread, setValue posts the result to it.
                    LiveDataUtils.setValue(liveData, result)
                }.start()
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) = LiveDataUtils.setValue(liveData, null)
        })

    fun fetchUserReview(liveData: MutableLiveData<Any>, uid: String, entityId: String, entityType: String) =
        enqueue(apiService.getUserReview(uid, entityId, entityType), ResultForwardCallback(liveData))

    /**
     * A null commentId or lastFetchedCommentId is sent as "".
     */
    fun fetchStoryComments(
        liveData: LiveData<Any?>, storyId: String, entityType: String, nextPtr: Int, fromShow: Boolean,
        commentId: String?, lastFetchedCommentId: String?
    ) = enqueue(
        apiService.getStoryComments(storyId, entityType, fromShow, nextPtr, commentId.orEmpty(), false, lastFetchedCommentId.orEmpty()),
        SaveResponseCallback(liveData)
    )

    /**
     * Uploads each attachment of the comment to its presigned URL first; the comment is created
     * once every upload has answered.
     */
    fun postComment(model: CommentModel, liveData: SingleLiveEvent<Any?>) {
        val attachments = model.commentData
        // With no attachments the comment is created at once, with no upload step.
        if (attachments.isNullOrEmpty()) {
            enqueue(apiService.createComment(model), CommentPostCallback(model, liveData))
            return
        }
        // Each postComment makes its own event, so uploads for separate comments are never mixed.
        val uploaded = SingleLiveEvent<ArrayList<CommentData?>>()
        // observeForever has to be called on the main thread; the observer fires once
        // uploadCommentData delivers the list.
        uploaded.observeForever {
            // Null entries are dropped, so the comment carries only the non-null attachments; for
            // example a list [a, null, b] becomes [a, b].
            model.commentData = ArrayList(it.filterNotNull())
            enqueue(apiService.createComment(model), CommentPostCallback(model, liveData))
        }
        uploadCommentData(model, uploaded)
    }

    /** Uploads each attachment of the comment to its presigned URL; [uploaded] gets them once every upload has answered. */
    fun uploadCommentData(model: CommentModel, uploaded: SingleLiveEvent<ArrayList<CommentData?>>) {
        val attachments = model.commentData
        // postValue delivers the empty list later on the main thread, so the caller's observer
        // still fires once.
        if (attachments.isNullOrEmpty()) return uploaded.postValue(ArrayList())
        // trigger gathers the per-attachment answers: every PresignedUploadCallback reports into
        // it, and CommentListCollector observes it, holding a fresh list, the model, uploaded and
        // trigger itself.
        val trigger = SingleLiveEvent<Any?>()
        trigger.observeForever(CommentListCollector(ArrayList(), model, uploaded, trigger))
        for (data in attachments) {
            // Each attachment asks for its own presigned URL with the comment text, its extension
            // and its type, missing values sent as ""; each callback gets its own one-slot array,
            // so answers never overwrite one another.
            apiService.getPresignedUploadUrl(model.comment.orEmpty(), data.extension.orEmpty(), data.type.orEmpty())
                .enqueue(PresignedUploadCallback(arrayOfNulls(1), trigger, data, this))
        }
    }

    fun editComment(model: CommentModel, liveData: SingleLiveEvent<Any?>) =
        enqueue(apiService.createComment(model), CommentPostCallback(model, liveData))

    fun deleteComment(model: CommentModel, result: SingleLiveEvent<Boolean>) =
        enqueue(apiService.deleteComment(model), BooleanResultCallback(result))

    fun createShowQuote(model: QuoteModel, liveData: MutableLiveData<Any?>) =
        enqueue(apiService.createShowQuote(model), BooleanSuccessCallback(liveData))

    /** Uploads the quote's picture (the file at [path]) to its presigned URL, then posts the quote with the picture's URL. */
    fun uploadQuoteImage(model: QuoteUploadModel, path: String?, liveData: MutableLiveData<Any?>) {
        // Posting to the main looper makes observeForever legal when this method is called from a
        // background thread; everything inside runs on the main thread.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val uploaded = SingleLiveEvent<Any?>()
            uploaded.observeForever { data ->
                if (data == null) return@observeForever liveData.postValue(false)
                // contentUrl takes the public URL that S3UrlCallback built for the "media" type.
                model.contentUrl = (data as CommentData?)?.s3Url.orEmpty()
                enqueue(apiService.uploadShowQuote(model), BooleanSuccessCallback(liveData))
            }
            // A null path becomes File(""), whose extension is "".
            val picture = File(path.orEmpty())
            // For a path "/pics/cover.png" the extension is "png", sent as the extension and
            // inside the MIME type "image/png".
            apiService.getPresignedUploadUrl(null, picture.extension, "media")
                .enqueue(PresignedUploadCallback(arrayOfNulls(1), uploaded, CommentData("media", picture, "image/${picture.extension}", picture.extension), this))
        }
    }

    /**
     * Uploads the audio to its presigned URL, then creates the story (title, schedule time, hash
     * tags) with the uploaded file's key; [liveData] receives the StoryCreateModelResponse.
     */
    fun uploadAudioFile(
        liveData: LiveData<Any?>, audio: LocalAudioModel?, language: String?, storyJson: String, showId: String?,
        config: CreatorNoteModel?
    ) {
        // Same main-looper hop as uploadQuoteImage, needed for observeForever.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val uploaded = SingleLiveEvent<Any?>()
            uploaded.observeForever { data ->
                if (data == null) return@observeForever LiveDataUtils.setValue(liveData, null)
                // Only the text after the last slash of the public URL is kept as the key; a URL
                // ending in "/k1.mp3" gives "k1.mp3".
                val key = (data as CommentData?)?.s3Url?.substringAfterLast('/')
                // Null tag entries are filtered out; duration, tags, description and the audio's
                // show id all come from audio and are null when audio is.
                enqueue(apiService.createStory(PostCreateStoryModel(language, key, null, audio?.duration, audio?.tagModels?.filterNotNull(), true, "audio",
                    audio?.showId, storyJson, showId, audio?.description, config)), SaveResponseCallback(liveData))
            }
            // The audio always goes up as "mp3" with MIME type "audio/mpeg" and type "audio", so
            // S3UrlCallback builds its URL on the files base. language fills the first argument,
            // where comment uploads pass the comment text.
            apiService.getPresignedUploadUrl(language, "mp3", "audio")
                .enqueue(PresignedUploadCallback(arrayOfNulls(1), uploaded, CommentData("audio", File(audio?.data.orEmpty()), "audio/mpeg", "mp3"), this))
        }
    }

    /**
     * Casting every call to Call<Any> lets one Callback<Any> type serve all endpoints. The cast is
     * unchecked, so each callback must cast response.body() to the model it expects, and a wrong
     * type only shows up as a ClassCastException inside that callback.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> enqueue(call: Call<T>, callback: Callback<Any>) = (call as Call<Any>).enqueue(callback)

    /**
     * Posts the body on success. A server error instead posts a PaymentTheme with the flag true,
     * and a network failure posts a PaymentTheme with no flag.
     */
    internal class ShowEventCallback(private val liveData: MutableLiveData<Any?>) :
        Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            response.handleResponseByStatus(
                onServerError = { postFlagEvent(1f) },
                onSuccess = { postResult(liveData, response) }
            )
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postFlagEvent(flag: Float) {
            // The flag is true only for 1f: postFlagEvent(1f) gives true, any other value gives
            // false.
            EventBus.getDefault().post(PaymentTheme().withFlag(flag == 1f))
        }

        private fun postEmptyEvent() {
            EventBus.getDefault().post(PaymentTheme())
        }

        private fun postResult(
            liveData: MutableLiveData<Any?>,
            response: Response<Any>
        ) {
            LiveDataUtils.setValueSafely(liveData, response.body())
        }
    }

    /**
     * Delivers true only when handleExactOk runs onSuccess; error statuses and network failures
     * post nothing, so the observer never receives false from this callback.
     */
    internal class BooleanSuccessCallback(private val liveData: MutableLiveData<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            response.handleExactOk( onSuccess = { postFlagEvent(java.lang.Boolean.TRUE) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {}

        private fun postFlagEvent(flag: Boolean?) {
            liveData.postValue(flag)
        }
    }

    internal class OnboardingStatesCallback(private val liveData: MutableLiveData<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // The body is posted before it is inspected, including null when the server sent none.
            liveData.postValue(response.body())
            if (response.body() != null) {
                // A body of another type throws ClassCastException here, after the post has
                // already gone out.
                val onboardingStatesModel = response.body() as OnboardingStatesModel?
                val foundState = onboardingStatesModel?.states?.firstOrNull { it.name == "onb_novel" || it.name == "onb_shows" }
                // Stores the first state named "onb_novel" or "onb_shows" as text; when neither
                // exists, foundState is null and Kotlin's toString stores the string "null".
                AppSettings.referrerCode = foundState.toString()
                // The install is tracked only when a body arrived, with the model's adDeepLink,
                // which may be null.
                RadioLyApplication.instance.getDataUseCase().trackInstall(onboardingStatesModel?.adDeepLink)
            }
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            liveData.postValue(null)
        }
    }

    /**
     * First hop of an upload: receives the presigned POST target, sends the file there and finally
     * reports the CommentData or null into callback. results is a one-slot array owned by this
     * callback alone.
     */
    internal class PresignedUploadCallback(
        private val results: Array<PreSignedUrlResult?>,
        private val callback: SingleLiveEvent<Any?>,
        private val data: CommentData,
        private val dataSource: NetworkDataSource
    ) : Callback<PreSignedUrlResult> {

        override fun onResponse(call: Call<PreSignedUrlResult>, response: Response<PreSignedUrlResult>) {
            // The body is stored in the slot and read back from it; a null body or an empty result
            // list falls through to the null report below.
            results[0] = response.body()
            val result = results.firstOrNull()
            if (!result?.result.isNullOrEmpty()) {
                // The file part takes its MIME type from data.fileType; a missing or unparseable
                // type gives a part with no media type.
                val fileBody = data.file?.let { file ->
                    file.asRequestBody(data.fileType?.toMediaTypeOrNull())
                }
                // Only the first presigned entry is used.
                val model = results.firstOrNull()?.result?.firstOrNull()
                // Form fields of the presigned S3 POST, each sent as a text part
                val keyBody = model?.fields?.get("key")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val accessKeyIdBody = model?.fields?.get("AWSAccessKeyId")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val securityTokenBody = model?.fields?.get("x-amz-security-token")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val policyBody = model?.fields?.get("policy")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                val signatureBody = model?.fields?.get("signature")?.let { it.toRequestBody("text".toMediaTypeOrNull()) }
                // The URL, all five form fields and the file must be present; each non-null
                // assertion throws NullPointerException otherwise.
                val uploadCall: Call<Void> = dataSource.apiService.uploadMediaToStorage(
                    model?.url!!,
                    keyBody!!,
                    accessKeyIdBody!!,
                    securityTokenBody!!,
                    policyBody!!,
                    signatureBody!!,
                    fileBody!!
                )
                // RetrofitCallHelper runs the upload with S3UrlCallback as its listener, which
                // produces the final report.
                RetrofitCallHelper.enqueue(uploadCall, 5, S3UrlCallback(data, model, callback))
                return
            }
            // setValue is allowed here because Retrofit calls back on the main thread; null tells
            // the waiting observer that no usable upload target came back.
            callback.value = null
        }

        override fun onFailure(call: Call<PreSignedUrlResult>, t: Throwable) {
            callback.value = null
        }

        /**
         * Second hop: turns a finished upload into a public URL stored on the CommentData.
         */
        internal class S3UrlCallback(
            private val data: CommentData,
            private val model: PreSignedUrlResult.PreSignedUrlResponseModel?,
            private val callback: SingleLiveEvent<Any?>
        ) : Callback<Void> {

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                // The type "media" in any letter case, such as "Media", picks the media base, and
                // every other type, such as "audio", picks the files base; the URL is that base
                // plus the s3UniqueKey from the presigned answer.
                val commentMedia = data.type.equals("media", ignoreCase = true)
                if (commentMedia) {
                    data.s3Url = "http://media-cdn.example/" + model?.s3UniqueKey
                } else {
                    data.s3Url = "http://files-cdn.example/" + model?.s3UniqueKey
                }
                // The same CommentData object is delivered with s3Url set, so the caller's
                // attachment is updated in place.
                callback.value = data
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                callback.value = null
            }
        }
    }

    /**
     * Posts whatever body came back, which is null on an error status; network failures post
     * nothing.
     */
    internal class BodyValueCallback(private val liveData: MutableLiveData<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            liveData.postValue(response.body())
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {}
    }

    /**
     * Posts non-null bodies on success. A server error posts a PaymentTheme with the flag false,
     * because postFlagEvent(0f) compares 0f with 1f. The everyThingElse branch posts a
     * PaymentTheme with no flag.
     */
    internal class ValueAndErrorLogCallback(private val liveData: MutableLiveData<Any?>) : Callback<Any> {

        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            response.handleResponseByStatus(
                onServerError = { postFlagEvent(0f) },
                everyThingElse = { postEmptyEvent() },
                onSuccess = { publishBodyOrLog(response, liveData) }
            )
        }

        private fun postFlagEvent(flag: Float) {
            EventBus.getDefault().post(PaymentTheme().withFlag(flag == 1f))
        }

        private fun postEmptyEvent() {
            EventBus.getDefault().post(PaymentTheme())
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            //no-op
        }

        private fun publishBodyOrLog(
            response: Response<Any>,
            liveData: MutableLiveData<Any?>
        ) {
            val crashlytics = FirebaseCrashlytics
                .getInstance()
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            // An Exception while posting prints its trace and posts an empty PaymentTheme; any
            // other Throwable is recorded with Crashlytics.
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
        private val liveData: MutableLiveData<Any?>
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            val rewardAdDataModel = response.body() as RewardAdDataModel?
            if (rewardAdDataModel != null) {
                // The coin count from the request is written onto the model before posting, so the
                // observer sees the amount it asked about alongside the ad data.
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

    /**
     * Delivers only the first story of an answer that handleExactOk accepts.
     */
    internal class FirstStoryCallback(private val liveData: MutableLiveData<StoryModel?>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            response.handleExactOk( onSuccess = { postFirstStory(liveData, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postEmptyEvent() {
            EventBus.getDefault().post(PaymentTheme())
        }

        private fun postFirstStory(
            liveData: MutableLiveData<StoryModel?>,
            response: Response<Any>
        ) {
            val crashlytics = FirebaseCrashlytics
                .getInstance()
            val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
            try {
                // The body must be a StoryModelWrapper; any other type throws ClassCastException,
                // which is caught below and posts an empty PaymentTheme instead of a value.
                val wrapper = response.body() as StoryModelWrapper?
                val storyList = wrapper?.result
                var storyModel: StoryModel? = null
                // A missing wrapper, a missing list or an empty list all deliver null.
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

    /**
     * Pairs the answer with the query that produced it, so an observer can tell which of several
     * overlapping searches an answer belongs to.
     */
    internal class PairResultCallback(
        private val liveData: MutableLiveData<Pair<String, Any?>?>,
        private val key: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            // Statuses that handleExactOk rejects are ignored; a network failure posts an empty
            // PaymentTheme.
            response.handleExactOk(  onFailure = { /* no-op */ }, onSuccess = { postPairResult(liveData, key, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            EventBus.getDefault().post(PaymentTheme())
        }

        private fun postPairResult(
            liveData: MutableLiveData<Pair<String, Any?>?>,
            key: String,
            response: Response<Any>
        ) {
            LiveDataUtils.setValueSafely(liveData, Pair(key, response.body()))
        }
    }

    /**
     * Behaves exactly like PairResultCallback but is public, so it is visible outside this module.
     */
    class PairResultRetryCallback(
        private val liveData: MutableLiveData<Pair<String, Any?>?>,
        private val key: String
    ) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            response.handleExactOk( onFailure = { /* no-op */ }, onSuccess = { postPairResult(liveData, key, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postEmptyEvent() {
            EventBus.getDefault().post(PaymentTheme())
        }

        private fun postPairResult(
            liveData: MutableLiveData<Pair<String, Any?>?>,
            key: String,
            response: Response<Any>
        ) {
            LiveDataUtils.setValueSafely(liveData, Pair(key, response.body()))
        }
    }

    /**
     * Behaves exactly like FirstStoryCallback but is public, so it is visible outside this module.
     */
    class FirstStoryRetryCallback(private val liveData: MutableLiveData<StoryModel?>) : Callback<Any> {
        override fun onResponse(call: Call<Any>, response: Response<Any>) {
            response.handleExactOk( onSuccess = { postFirstStory(liveData, response) })
        }

        override fun onFailure(call: Call<Any>, t: Throwable) {
            postEmptyEvent()
        }

        private fun postEmptyEvent() {
            EventBus.getDefault().post(PaymentTheme())
        }

        private fun postFirstStory(
            liveData: MutableLiveData<StoryModel?>,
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
