/*
 * Declares the Retrofit endpoints the app calls. Each method maps to one HTTP request and returns
 * a Call that the caller executes or enqueues, for instance through RetrofitCallHelper.enqueue.
 * Relative paths resolve against the Retrofit instance's base URL, while methods taking @Url
 * receive a full address. Nullable @Query and @Header arguments are left out of the request when
 * null, and Call<Void> discards the response body. ApiRequestInterceptor chooses cache behaviour
 * by substrings of the URL, so renaming paths such as show.get_details or get_user_review changes
 * which requests it forces to the network.
 */
package app.network

import com.prinelix.novel.app.ads.model.RewardAdDataModel
import com.prinelix.novel.app.comments.model.CommentModel
import com.prinelix.novel.app.comments.model.CommentModelWrapper
import com.prinelix.novel.app.models.EpisodeAnalyticsParentModel
import com.prinelix.novel.app.models.FeedWidgetModel
import com.prinelix.novel.app.models.OnboardingStatesModel
import com.prinelix.novel.app.models.PostLoginUsrModel
import com.prinelix.novel.app.models.PromoFeedModelWrapper
import com.prinelix.novel.app.models.PromotionFeedModel
import com.prinelix.novel.app.models.QuerySearchModelWrapper
import com.prinelix.novel.app.models.StoryCreateModelResponse
import com.prinelix.novel.app.models.StoryModelWrapper
import com.prinelix.novel.app.models.UserLoginModelWrapper
import com.prinelix.novel.app.models.UserModel
import com.prinelix.novel.app.models.UserModelWrapper
import com.prinelix.novel.model.AuthResponse
import com.prinelix.novel.model.BookListModel
import com.prinelix.novel.model.CommentCreateResponseModelWrapper
import com.prinelix.novel.model.DeviceRegisterResponseWrapper
import com.prinelix.novel.model.FeedTypeModelWrapper
import com.prinelix.novel.model.ForgetPasswordRequestModel
import com.prinelix.novel.model.ForgetPasswordResponseModel
import com.prinelix.novel.model.LoginStatesModel
import com.prinelix.novel.model.MarkNotInterestedModel
import com.prinelix.novel.model.NovelChartModel
import com.prinelix.novel.model.PostActionModel
import com.prinelix.novel.model.PostCreateStoryModel
import com.prinelix.novel.model.PostDeviceRegisterModel
import com.prinelix.novel.model.PostShowDeleteModel
import com.prinelix.novel.model.PostStoryDeleteModel
import com.prinelix.novel.model.PreSignedUrlResult
import com.prinelix.novel.model.QuoteModel
import com.prinelix.novel.model.QuoteUploadModel
import com.prinelix.novel.model.ResetPasswordRequestModel
import com.prinelix.novel.model.ResetPasswordResponseModel
import com.prinelix.novel.model.ShowCreationResponseModel
import com.prinelix.novel.model.ShowLikeModelWrapper
import com.prinelix.novel.model.ShowPostModel
import com.prinelix.novel.model.StoryEditModel
import com.prinelix.novel.model.UserAuthRequest
import com.prinelix.novel.model.UserExistsModel
import com.prinelix.novel.model.UserSearchModel
import com.prinelix.novel.network.model.LogEventModel
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @POST("user_api/devices.register")
    fun registerDevice(@Body postDeviceRegisterModel: PostDeviceRegisterModel): Call<DeviceRegisterResponseWrapper>

    /**
     * Unlike the other login calls, this one parses the nested UserLoginModel directly rather than
     * its wrapper.
     */
    @POST("user_api/user.register")
    fun registerUser(@Body userRegisterRequest: UserAuthRequest): Call<UserLoginModelWrapper.UserLoginModel>

    @POST
    fun authenticateWithUrl(@Body userRegisterRequest: UserAuthRequest,
                            @Url url: String) : Call<UserLoginModelWrapper>

    /**
     * uid goes in a header. The interceptor adds an authentication header only when the request
     * lacks one of that name, so this explicit value wins over any uid it would add.
     */
    @POST("user_api/user.login")
    fun loginUser(@Body postLoginUsrModel: PostLoginUsrModel,
                  @Header("uid") uid: String): Call<UserLoginModelWrapper>

    @GET("user_api/user.get_profile_details")

    fun getUserProfile(@Query("profile_uid") uid: String,
                       @Query("info_level") infoLevel: String): Call<UserModelWrapper>

    @POST("content_api/story.create")
    fun createStory(@Body postCreateStoryModel: PostCreateStoryModel): Call<StoryCreateModelResponse>

    /**
     * story.update is shared with updateStory; the two differ only in body type and in whether a
     * response body is parsed, and both name the story in the story-id header.
     */
    @POST("content_api/story.update")
    fun updateStoryState(@Body postStoryDeleteModel: PostStoryDeleteModel, @Header("story-id") storyId: String): Call<StoryCreateModelResponse>

    @POST("content_api/story.update")
    fun updateStory(@Body storyEditModel: StoryEditModel, @Header("story-id") storyId: String): Call<Void>

    @GET("content_api/story.get_details")
    fun getStoryDetails(@Query("story_id") storyId: String): Call<StoryModelWrapper>

    /**
     * Shares its endpoint with createOrUpdateShowWithDeletion, which sends a PostShowDeleteModel
     * body instead.
     */
    @POST("content_api/show.create_and_update_show")
    fun createOrUpdateShow(@Body showPostModel: ShowPostModel): Call<ShowCreationResponseModel>

    @POST("content_api/show.create_and_update_show")
    fun createOrUpdateShowWithDeletion(@Body showPostModel: PostShowDeleteModel): Call<ShowCreationResponseModel>

    /**
     * The path contains show.get_details, so the first request after showDetailsStale is set skips
     * cached responses. Booleans are sent as true or false, isUnlocked is omitted when null, and
     * fetchAllAtOnce travels as override_end_index.
     */
    @GET("content_api/show.get_details")
    fun getShowDetails(@Query("show_id") showId: String,
                       @Query("curr_story_id") storyId: String,
                       @Query("curr_ptr") page: Int,
                       @Query("info_level") infoLevel: String,
                       @Query("override_end_index") fetchAllAtOnce: Boolean,
                       @Query("caller_uid") callerUid: String,
                       @Query("add_combo") addCombo: Boolean,
                       @Query("is_unlocked") isUnlocked: Boolean?,
                       @Query("from_queue") fromQueue: Boolean,
                       @Query("last_seq_num") lastSequenceNumber: Int): Call<StoryModelWrapper>

    /**
     * Shares its endpoint with uploadShowQuote; the two send different body types.
     */
    @POST("content_api/show_quotes.create_show_quote")
    fun createShowQuote(@Body quoteModel: QuoteModel): Call<Void>

    @POST("content_api/show_quotes.create_show_quote")
    fun uploadShowQuote(@Body quoteUploadModel: QuoteUploadModel): Call<Void>

    @GET("search/novel")
    fun searchNovel(@Query("query") quer: String, @Query("isAuto") isAuto: Boolean, @Query("entity_type") type: String): Call<UserSearchModel>

    @GET("user_api/user.verify?")
    fun verifyUserExists(@Query("email") email: String): Call<UserExistsModel>

    /**
     * showId is omitted from the query when null.
     */
    @GET("content_api/story.get_analytics")
    fun getStoryAnalytics(@Query("story_id") storyId: String,
                          @Query("show_id") showId: String?): Call<EpisodeAnalyticsParentModel>

    /**
     * A null requestKey leaves out the client-secret-key header. The interceptor's authentication
     * headers still apply, because this path contains neither processTransaction nor ip-api.
     */
    @GET("user_api/user.get_authentication_token")
    fun getAuthenticationToken(@Header("client-secret-key") requestKey: String?): Call<AuthResponse>

    @GET("user_api/user.login_states")
    fun getLoginStates(@Query("locale") locale: String?): Call<LoginStatesModel>

    @GET("user_api/user.onb_states")
    fun getOnboardingStates(@Query("skip_ad_group_onb") canSkipAdGroupOnb: Boolean,
                            @Query("variant_id") variantId: String): Call<OnboardingStatesModel>

    @GET("content_api/explore.get_topics")
    fun getExploreTopics(): Call<FeedWidgetModel>

    @GET("feed_api/get_onb_vid_selection_feed")
    fun getOnboardingVideoSelectionFeed(@Query("ad_show_id") adShowId: String): Call<PromoFeedModelWrapper>

    @GET("feed_api/get_onb_show_selection_feed")
    fun getOnboardingShowSelectionFeed(@Query("ad_show_id") adShowId: String,
                                       @Query("intra_session") intra: Boolean,
                                       @Query("onb_selected") selectedShow: String,
                                       @Query("skip_ad_group_onb") canSkipAdGroupOnb: Boolean): Call<ShowLikeModelWrapper>

    @POST("user_api/user_onb_novels")
    fun saveOnboardingNovels(@Body listOfSelectedShows: BookListModel): Call<Void>

    @POST("user_api/user_action.update")
    fun updateUserAction(@Body postActionModel: PostActionModel): Call<Void>

    @POST("user_api/user.update")
    fun updateUserProfile(@Body userModel: UserModel): Call<Void>

    @GET("feed_api/novel_feed_tabs")
    fun getNovelFeedTabs(): Call<FeedTypeModelWrapper>

    /**
     * Multipart form upload to a storage URL: the parts go out in parameter order as form fields
     * with the given names. In S3-style POST uploads the file field must follow the policy fields,
     * so keep file last. A ProgressRequestBody passed as the file part reports upload progress as
     * the bytes are written.
     */
    @Multipart
    @POST
    fun uploadAudioToStorage(
        @Url url: String,
        @Part("key") key: RequestBody,
        @Part("AWSAccessKeyId") awsAccessKeyId: RequestBody,
        @Part("x-amz-security-token") secureToken: RequestBody,
        @Part("policy") policy: RequestBody,
        @Part("signature") signature: RequestBody,
        @Part("file") audio: RequestBody
    ): Call<Void>

    @Multipart
    @POST
    fun uploadMediaToStorage(
        @Url url: String?,
        @Part("key") key: RequestBody?,
        @Part("AWSAccessKeyId") awsAccessKeyId: RequestBody?,
        @Part("x-amz-security-token") secureToken: RequestBody?,
        @Part("policy") policy: RequestBody?,
        @Part("signature") signature: RequestBody?,
        @Part("file") audio: RequestBody
    ) : Call<Void>

    /**
     * Title and tags are left out of the query when null; image_extension is always sent.
     */
    @GET("upload/get_presigned_url")
    fun getPresignedUploadUrl(@Query("story_title") storyTitle: String?,
                              @Query("image_extension") imageExtension: String,
                              @Query("tags") tag: String?) :Call<PreSignedUrlResult>

    /**
     * Takes the full logging URL from the caller. When a request to the interceptor's logging
     * endpoint fails, the interceptor may resend it to the fallback host and store that rewritten
     * URL as fallbackUrl in the application state.
     */
    @POST
    fun logEvent(@Url url: String, @Body logEventModel: LogEventModel): Call<Void>

    /**
     * getModuleDetails and getTopicEntities both page with curr_ptr and parse the same
     * PromotionFeedModel.
     */
    @GET("content_api/module.get_details")
    fun getModuleDetails(@Query("module_id") moduleId: String,
                         @Query("curr_ptr") page: Int): Call<PromotionFeedModel>

    @GET("content_api/topic.get_entities")
    fun getTopicEntities(@Query("topic_id") topicId: String,
                         @Query("curr_ptr") page: Int): Call<PromotionFeedModel>

    /**
     * isEligibleRvAdsExperiment is omitted when null; every other parameter is always sent.
     */
    @GET("incent_campaign/campaign/reward_video_direct_flow")
    fun getRewardAdDetails(@Query("show_id") bookId: String,
                           @Query("coins_to_unlock") coinsRequired: Int,
                           @Query("watch_counter") watchCounter: Int,
                           @Query("source") source: String,
                           @Query("is_eligible_rv_ads_experiment") isEligibleRvAdsExperiment: Boolean?,
                           @Query("ad_source") adServer: String,
                           @Query("ad_status") adStatus: String,
                           @Query("page_name") pageName: String): Call<RewardAdDataModel>


    @POST("user_api/entity.mark_not_interested")
    fun markNotInterested(@Body markNotIntersetedModel: MarkNotInterestedModel): Call<Void>

    /**
     * Every query parameter here is non-null and always sent.
     */
    @GET("social/get_story_comments")
    fun getStoryComments(@Query("story_id") storyId: String,
                         @Query("entity_type") entityType : String,
                         @Query("from_show") fromShow: Boolean,
                         @Query("curr_ptr") nextPtr: Int,
                         @Query("comment_id") commentId: String,
                         @Query("fetch_count") fetchCount: Boolean,
                         @Query("last_fetched_comment_id") lastFetchedCommentId: String): Call<CommentModelWrapper>

    @POST("social/comment.create")
    fun createComment(@Body commentModel: CommentModel): Call<CommentCreateResponseModelWrapper>

    @POST("social/comment.delete")
    fun deleteComment(@Body commentModel: CommentModel): Call<Void>

    @POST("user_api/user.change_password")
    fun changePassword(@Body resetPasswordRequestModel: ResetPasswordRequestModel): Call<ResetPasswordResponseModel>

    @POST("user_api/user.password_reset_email")
    fun sendPasswordResetEmail(@Body forgetPasswordRequestModel: ForgetPasswordRequestModel): Call<ForgetPasswordResponseModel>

    /**
     * The trailing slash is part of the relative path and is sent as written.
     */
    @GET("content_api/book.get_top_novels/")
    fun getTopNovels(@Query("category_id") topicId: String,
                     @Query("page_no") page_no: Int): Call<NovelChartModel>

    @GET
    fun fetchFile(@Url fileUrl: String): Call<ResponseBody>

    /**
     * The path contains get_user_review, so the interceptor skips cached responses for the first
     * request after userReviewStale is set.
     */
    @GET("social/comment.get_user_review")
    fun getUserReview(@Query("uid") uid: String,
                      @Query("entity_id") showId: String,
                      @Query("entity_type") entityType : String) : Call<CommentModelWrapper>

    @GET("search/query.auto_suggest")
    fun autoSuggestQuery(@Query("query") query: String) : Call<QuerySearchModelWrapper>
}
