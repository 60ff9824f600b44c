/*
 * Routes UI requests to two collaborators: remote calls go to the NetworkDataSource, and local
 * reads and writes go to the DataRepository. User actions meant for the server are packed into
 * one-time WorkManager jobs run by SendActionWork. Many methods pass straight through and hand
 * over a LiveData or SingleLiveEvent for the collaborator to fill, so results arrive later through
 * that holder rather than as return values. A few add logic: dispatchAction checks stored entries
 * before it records and enqueues, dispatchAction and enqueueWithLoading set a progress LiveData to
 * true first, and authenticate skips the network when an auth token is already stored.
 */
package app.repository2;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.model2.CommentLikeState;
import app.events.SingleLiveEvent;
import app.player.PlaybackState;
import app.repository.DataRepository;
import app.repository.NetworkDataSource;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.mobile.work_requests.SendActionWork;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.UserPrefs;
import com.prinelix.novel.model.BookListModel;
import com.prinelix.novel.model.ForgetPasswordRequestModel;
import com.prinelix.novel.model.MarkNotInterestedModel;
import com.prinelix.novel.model.PostDeviceRegisterModel;
import com.prinelix.novel.model.QuoteModel;
import com.prinelix.novel.model.QuoteUploadModel;
import com.prinelix.novel.model.ResetPasswordRequestModel;
import com.prinelix.novel.model.UserAuthRequest;

import java.util.List;

/**
 * Gateway for completing actions like Login, Register etc sent by the UI
 */
public class ActionFacade {
    /**
     * Target of every remote call below, including login, comments, profiles, search and
     * downloads.
     */
    private NetworkDataSource networkDataSource;
    /**
     * Local store for recorded actions, downloads, search suggestions and cached shows;
     * dispatchAction both reads and writes it before enqueuing work.
     */
    private DataRepository dataRepository;
    /**
     * All jobs built by the two enqueue helpers go through this one WorkManager instance.
     */
    private WorkManager workManager;

    public ActionFacade(NetworkDataSource networkDataSource, DataRepository dataRepository) {
        this.networkDataSource = networkDataSource;
        this.dataRepository = dataRepository;
        // The application instance serves as the Context, so the facade can be built without an
        // Activity.
        workManager = WorkManager.getInstance(RadioLyApplication.getInstance());
    }


    /**
     * Builds a one-time job for SendActionWork whose input data CommonLib.buildActionInputData
     * assembles from all the action arguments, with a fixed empty string in the fifth position.
     * Enqueueing returns at once and the worker runs later under WorkManager's scheduling, so the
     * caller learns nothing about delivery here.
     */
    private void enqueueSendAction(String storyId, String episodeId, int action, String params, String botUsername, String loginUrl, String loginAccessCodeKey, String inviteMsg, String profilePicAction, String isPremiumEpisode) {
        OneTimeWorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendActionWork.class)
                        .setInputData(CommonLib
                                .buildActionInputData(
                                        storyId,
                                        episodeId,
                                        action,
                                        params,
                                        "",
                                        botUsername, loginUrl, loginAccessCodeKey, inviteMsg, profilePicAction, isPremiumEpisode))
                        .build();

        workManager.enqueue(workRequest);
    }

    /**
     * Same as enqueueSendAction, but the input comes from buildSimpleActionInputData, which takes
     * only the two ids, the action code and the three login values.
     */
    private void enqueueSimpleAction(String storyId, String episodeId, int action, String botUsername, String loginUrl, String loginAccessCodeKey) {
        OneTimeWorkRequest workRequest =
                new OneTimeWorkRequest.Builder(SendActionWork.class)
                        .setInputData(CommonLib
                                .buildSimpleActionInputData(
                                        storyId,
                                        episodeId,
                                        action,
                                        botUsername, loginUrl, loginAccessCodeKey
                                ))
                        .build();

        workManager.enqueue(workRequest);
    }

    public void fetchShowLikes(MutableLiveData liveData, boolean intraSession) {
        networkDataSource.fetchShowLikes(liveData, intraSession);
    }

    public void fetchPromoFeed(MutableLiveData liveData, String adShowId) {
        networkDataSource.fetchPromoFeed(liveData, adShowId);
    }

    public void fetchOnboardingStates(MutableLiveData liveData, boolean canSkipAdGroupOnboarding) {
        networkDataSource.fetchOnboardingStates(liveData, canSkipAdGroupOnboarding);
    }

    public void fetchAllDownloads(MutableLiveData liveData) {
        dataRepository.postAllDownloads(liveData);
    }

    /**
     * Returns the repository's LiveData itself, unlike the fetch methods, which fill a holder the
     * caller supplies.
     */
    public LiveData observeSearchSuggestions(String query) {
        return dataRepository.observeSearchSuggestions(query);
    }

    public void fetchStoryCount(LiveData liveData) {
         dataRepository.postStoryCount(liveData);
    }

    public void fetchShow(MutableLiveData liveData, String showId) {
        dataRepository.postOfflineShow(liveData,showId);
    }

    /**
     * Network fetch of a show's story model; the fixed null, 0 and false fill the remaining
     * positional parameters of fetchStoryModel, whose meaning is defined by that call.
     */
    public void fetchShowDetails(LiveData liveData, String showId, boolean shouldLoadImmersive, boolean shouldLoadExtraEpisodes, String contentType) {
        networkDataSource.fetchStoryModel(liveData, showId, null, 0, contentType, false, shouldLoadImmersive, shouldLoadExtraEpisodes);
    }

    public void fetchStoryById(LiveData liveData, String storyId) {
        networkDataSource.fetchStoryById(liveData, storyId);
    }

    /**
     * Synchronous count read straight from the repository; the boxed Integer is returned as
     * received.
     */
    public Integer countShowStories(String showId) {
        return dataRepository.getCountById( showId);
    }

    public void fetchUserProfile(LiveData liveData, String profileUid, String infoLevel) {
        networkDataSource.fetchUserProfile(liveData, profileUid,infoLevel);
    }

    public void fetchUserReview(MutableLiveData liveData, String uid, String entityId, String entityType) {
        networkDataSource.fetchUserReview(liveData, uid, entityId, entityType);
    }

    public void login(UserAuthRequest userAuthRequest, MutableLiveData liveData) {
        networkDataSource.loginUser(userAuthRequest, liveData);
    }

    public void markNotInterested(MarkNotInterestedModel markNotInterestedModel) {
        networkDataSource.markNotInterested(markNotInterestedModel);
    }


    /**
     * Works only on the local repository by detaching stories from their downloads; no network
     * call is made.
     */
    public void clearCache() {
        dataRepository.detachStoriesFromDownload();
    }

    public void saveBookList(BookListModel bookListModel) {
        networkDataSource.saveBookList(bookListModel);
    }

    public void postComment(CommentModel commentBody, SingleLiveEvent postCommentResponseLiveData) {
        networkDataSource.postComment(commentBody, postCommentResponseLiveData);
    }

    public void uploadCommentData(CommentModel commentBody, SingleLiveEvent uploadedLiveData) {
        networkDataSource.uploadCommentData(commentBody, uploadedLiveData);
    }

    /**
     * The cast requires the caller to pass a MutableLiveData, otherwise a ClassCastException is
     * thrown. setValue must run on the main thread and notifies observers before the job is
     * enqueued, and this method never sets the flag back to false.
     */
    public void enqueueWithLoading(LiveData actionInProgressLiveData, String storyId, String episodeId, int action, String botUsername, String loginUrl, String loginAccessCodeKey) {
        ((MutableLiveData) actionInProgressLiveData).setValue(true);
        enqueueSimpleAction(storyId,episodeId,action,botUsername, loginUrl, loginAccessCodeKey);
    }

    public void editComment(CommentModel commentModel, SingleLiveEvent editCommentLiveData) {
        networkDataSource.editComment(commentModel, editCommentLiveData);
    }

    public void fetchExploreTopics() {
        networkDataSource.fetchExploreTopics();
    }

    public void registerDevice(PostDeviceRegisterModel postDeviceRegisterModel, MutableLiveData data) {
        networkDataSource.registerDevice(postDeviceRegisterModel, data);
    }

    public void requestPasswordReset(ForgetPasswordRequestModel forgetPasswordRequestModel, SingleLiveEvent forgotPasswordResponseLiveData) {
        networkDataSource.requestPasswordReset(forgetPasswordRequestModel, forgotPasswordResponseLiveData);
    }

    public void postLogin(LiveData userMutableLiveData, PostLoginUsrModel usr) {
        networkDataSource.postLogin(userMutableLiveData, usr);
    }

    public void updateUser(UserModel usr, SingleLiveEvent calendarStatsUpdateLiveData, boolean isBookMarkPressed) {
            networkDataSource.updateUser(usr, calendarStatsUpdateLiveData);
    }

    public void updateUserProfile(UserModel usr, SingleLiveEvent calendarStatsUpdateLiveData, boolean isGuestUser, boolean isLocationDenied) {
        networkDataSource.saveUserProfile(usr, calendarStatsUpdateLiveData, isGuestUser, isLocationDenied);
    }

    public void resetPassword(ResetPasswordRequestModel resetPasswordRequestModel, SingleLiveEvent resetPasswordResponseLiveData) {
        networkDataSource.resetPassword(resetPasswordRequestModel, resetPasswordResponseLiveData);
    }

    public void saveSearchQuery(QueryAutoSuggestSearchModel query) {
        dataRepository.saveSuggestion(query);
    }

    /**
     * Records a user action and sends it, unless it was already recorded for this entity. Example:
     * action 3 with no stored entries is recorded, the progress flag is posted as true and a job
     * is enqueued; action 3 with an existing entry does nothing; action 4 with an existing entry
     * is enqueued again without being re-recorded and without touching the flag; action 7 takes
     * the first path on every call, so it is recorded anew each time.
     */
    public void dispatchAction(LiveData actionInProgressLiveData, String episodeId, String storyId, int action, String botUsername, String loginUrl, String loginAccessCodeKey, String carTransition, String profilePicInpText, String currentProfileImgUrl, String notchNudge) {

        // The lookup is synchronous and finishes before anything else happens; a null result is
        // treated the same as an empty list.
        List existingActions = dataRepository.getEntries(episodeId, action);
        if (existingActions == null || existingActions.size() == 0 || action == 7) {
            // Recording before enqueuing means a repeat call for the same id and action finds an
            // entry and takes the else branch.
            dataRepository.recordEvent(action, episodeId);
            ((MutableLiveData) actionInProgressLiveData).postValue(true);
            enqueueSendAction(episodeId,storyId,action, botUsername,loginUrl,loginAccessCodeKey,carTransition,profilePicInpText,currentProfileImgUrl,notchNudge);
        } else {
            // already recorded actions are only re-sent for these action types
            if (action == 4 || action == 2 || action == 5) {
                enqueueSendAction(episodeId,storyId, action, botUsername,loginUrl,loginAccessCodeKey,carTransition,profilePicInpText,currentProfileImgUrl,notchNudge);
            }
        }
    }

    public void checkUserExists(String email, MutableLiveData liveData) {
        networkDataSource.checkUserExists(email, liveData);
    }

    public void trackEvent(String storyId, String episodeId, int action, String partitionId, String contentType, String mainGenre, int activeSession, int sessionCount, String ipAddress, Long ts) {
        // Any Exception thrown while recording is discarded, so a failed write leaves no trace and
        // the caller carries on.
        try {
            dataRepository.recordEventWithData(action,storyId, mainGenre, activeSession, sessionCount, ipAddress, ts);
        }catch (Exception ignore){}
    }

    public void saveDownload(PlaybackState state) {
        dataRepository.saveDownload(state);
    }

    public void autoSuggestQuery(LiveData liveData, String query, String source) {
            networkDataSource.autoSuggestQuery(liveData, query);
    }

    /**
     * Removes local entries only. A later dispatchAction for the same id and action then finds
     * nothing stored and takes the record-and-send path again.
     */
    public void deleteAction(String entityId, int action) {
        dataRepository.deleteEntries(entityId, action);
    }

    public void signUp(UserAuthRequest userAuthRequest, MutableLiveData liveData) {
        networkDataSource.registerUser(userAuthRequest, liveData);
    }
    public void deleteComment(CommentModel comment, SingleLiveEvent result){
        networkDataSource.deleteComment(comment, result);
    }

    public void deleteDownload(String downloadId) {
        dataRepository.deleteById(downloadId);
    }

    public void createShowQuote(QuoteModel quoteModel, MutableLiveData quickActionLiveData) {
        networkDataSource.createShowQuote(quoteModel, quickActionLiveData);
    }

    public void clearFeedCache(){
        dataRepository.clearFeedCache();
    }

    public void clearSearchQueries(){
            dataRepository.clearSearchQueries();
    }

    public void saveAction(CommentLikeState commentLikeState) {
        dataRepository.insertEvent(commentLikeState);
    }

    public void deleteSearchQuery(String query) {
        dataRepository.deleteSearchQuery(query);
    }

    /**
     * Stores the action locally without enqueuing any job and without touching a progress flag,
     * unlike dispatchAction.
     */
    public void recordAction(int action, String entityId) {
        dataRepository.recordEvent(action, entityId);
    }

    public void deleteStory( SingleLiveEvent result, String storyId, String showId) {
        networkDataSource.deleteStory(storyId, showId,result);
    }

    public void searchNovel(LiveData liveData, String query, boolean isAuto, String type) {
        networkDataSource.searchNovel(liveData, query, isAuto, type);
    }

    /**
     * The url and path are handed straight to the network source's download call.
     */
    public void downloadFile(String url, LiveData liveData, String path) {
        networkDataSource.downloadFile(url, liveData, path);
    }

    public void saveTimestamp(String episodeId, long ts) {
        dataRepository.updateTime(episodeId, ts);
    }

    public void saveStory(String appId, StoryModel config) {
        dataRepository.updateStory(appId, config);
    }

    public void setDownloadStatus(String downloadId, int status) {
        dataRepository.updateDownloadStatus(downloadId,status);
    }

    public void fetchLoginStates(String locale, MutableLiveData liveData) {
        networkDataSource.fetchLoginStates(locale, liveData);
    }

    public void uploadQuote(QuoteUploadModel quoteImageModel, String imagePath, MutableLiveData liveData) {
        networkDataSource.uploadQuoteImage(quoteImageModel, imagePath, liveData);
    }

    public void fetchActions(String entityId, int action, MutableLiveData data) {
        dataRepository.postEntryValue(entityId, action,data);
    }

    public void fetchChapterActions(String entityId, String chapterId, MutableLiveData data) {
        dataRepository.postChapterActions(entityId, chapterId,data);
    }

    /**
     * Synchronous counterpart of fetchActions: it returns the entry list instead of posting it
     * into a LiveData.
     */
    public List getActions(String entityId, int action) {
        return dataRepository.getEntries(entityId, action);
    }

    public void fetchFirstAction(MutableLiveData liveData, String entityId, int action) {
        dataRepository.postFirstEntry(liveData, entityId,action);
    }

    public void authenticate(SingleLiveEvent authenticationLiveData) {
        // TextUtils.isEmpty treats both null and an empty string as no token, and in that case the
        // network source performs authentication and fills the event. Otherwise true is posted at
        // once and the stored token is not checked with the server.
        if (TextUtils.isEmpty(UserPrefs.getAuthToken())) {
            networkDataSource.authenticate(authenticationLiveData);
        } else authenticationLiveData.postValue(true);
    }

    public void fetchStoryComments(LiveData liveData, String storyId, String entityType, int nextPtr, boolean fromShow, String commentId, String lastFetchedCommentId) {
            networkDataSource.fetchStoryComments(liveData, storyId, entityType, nextPtr, fromShow, commentId, lastFetchedCommentId);
    }

    public int countShowDownloads(String showId) {
        return dataRepository.countShowDownloads(showId);
    }

    /**
     * Returns the repository's LiveData directly rather than posting a single value into a
     * caller's holder.
     */
    public LiveData observeDownload(String downloadId) {
        return dataRepository.observeDownload(downloadId);
    }

    /**
     * Synchronous read of one stored download by its id, returned as the repository gives it.
     */
    public PlaybackState getDownload(String downloadId) {
        return dataRepository.getDownload(downloadId);
    }

    public void fetchEpisodeAnalytics(MutableLiveData data, String storyId, String showId) {
        networkDataSource.fetchEpisodeAnalytics(data, storyId, showId);
    }

    /**
     * Uses the same repository call as fetchShow, but passes an episode id where fetchShow passes
     * a show id, and fills a SingleLiveEvent instead.
     */
    public void fetchCachedData(SingleLiveEvent singleLiveEvent, String episodeId) {
        dataRepository.postOfflineShow(singleLiveEvent, episodeId);
    }

    public List getCachedList(String query) {
        return dataRepository.queryListByKey(query);
    }

    public void fetchLatestShowStory(LiveData data, String showId) {
        dataRepository.postLatestShowStory(data,showId);
    }
}
