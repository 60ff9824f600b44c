/*
 * Gives screens user, comment, login, profile, download and quote operations. Most methods pass
 * their arguments to userUseCase2 and return its LiveData or SingleLiveEvent unchanged;
 * userUseCase2 is the package-private field that SearchViewModelInjector.injectUserUseCase2
 * assigns, and until it is set those calls throw NullPointerException. A few methods add logic:
 * downloadFileIfUrlGiven skips empty urls, fetchUserProfile keeps a one-slot cache,
 * loadStoryComments also stores its result in a field, and submitComment attaches a one-time
 * analytics observer to new comments. Screen state such as lists, query text, paging and the
 * playback speed and sleep-timer choices lives in public mutable fields that callers read and
 * write directly.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.UserUseCase;
import com.prinelix.novel.model.BookListModel;
import com.prinelix.novel.model.CommentCreateResponseModelWrapper;
import com.prinelix.novel.model.ForgetPasswordRequestModel;
import com.prinelix.novel.model.MarkNotInterestedModel;
import com.prinelix.novel.model.QuoteModel;
import com.prinelix.novel.model.QuoteUploadModel;
import com.prinelix.novel.model.ResetPasswordRequestModel;
import com.prinelix.novel.model.UserAuthRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.model2.CommentLikeState;
import app.events.SingleLiveEvent;

public class SearchViewModel extends UserActionViewModel {
    public ArrayList storyList = new ArrayList(0);
    public ArrayList commentList = new ArrayList(0);
    public CommentModel selectedComment;
    public String keyword = "";
    public int pageIndex = 0;
    public String searchQuery;
    public String selectedQuery;
    public AtomicInteger pageCounter;

    // UseCase References
    UserUseCase userUseCase2;
    /**
     * Cached result of fetchUserProfile for ids that CommonLib.isCacheableCategory accepts only. It
     * is cleared when a forced load is requested.
     */
    public LiveData cachedUserProfile = null;

    /**
     * Wrapping Arrays.asList in a new ArrayList gives lists that can grow or shrink; the elements
     * are boxed Float and Integer values.
     */
    public List speedOptions = new ArrayList<>(Arrays.asList(
            0.25f, 0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f));
    public List sleepOptions = new ArrayList<>(Arrays.asList(
            0, 5, 10, 15, 30, 45, 60));
    /**
     * Index 3 selects 1.0f in speedOptions (0.25, 0.5, 0.75, 1.0), and sleep index 0 selects 0 in
     * sleepOptions.
     */
    public int selectedSpeedIndex = 3;
    public int selectedSleepTimerIndex = 0;
    public int loadingCount = 0;

    // Stream Pushers
    public MutableLiveData quoteLiveData = new MutableLiveData();

    // Variables
    public ArrayList<String> recentItems = new ArrayList<>();
    public String selectedGender = "";
    public int selectedCommentPosition;
    public String currentParentId = "";
    /**
     * Java runs every field initializer, including commentLiveData and storyCommentsLiveData
     * declared below, before this body, so those fields already exist when inject runs.
     */
    public SearchViewModel(){
        RadioLyApplication.getInstance().getAppComponent().inject(this);
    }

    // UI Data
    public MutableLiveData commentLiveData = new MutableLiveData();
    /**
     * Declared as LiveData so that loadStoryComments can replace it with whatever the use case
     * returns.
     */
    public LiveData storyCommentsLiveData = new MutableLiveData();

    public void saveSearchQuery(QueryAutoSuggestSearchModel queryAutoSuggestSearchModel) {
        userUseCase2.saveSearchQuery(queryAutoSuggestSearchModel);
    }

    public LiveData checkUserExists(String email) {
        return userUseCase2.checkUserExists(email);
    }

    /**
     * Returns the use case's event as is; submitComment posts through the same call but also adds
     * analytics tracking for new comments.
     */
    public SingleLiveEvent postComment(CommentModel comment) {
        return userUseCase2.postComment(comment);
    }

    public SingleLiveEvent deleteComment(CommentModel comment) {
        return userUseCase2.deleteComment(comment);
    }

    /** Stores a like the user gave (action 1 on the comment) in the local action table. */
    public void saveLikeState(CommentLikeState state) {
        // Same use case call as saveAction below.
        userUseCase2.saveAction(state);
    }

    /** How many stories the user's history holds, which the rating prompt counts. */
    public LiveData<Integer> getRatingCount() {
        return userUseCase2.getStoryCount();
    }

    /** The user's comments on an entity (social comments by uid, entity and type). */
    public LiveData fetchComments(String uid, String entityId, String entityType) {
        return userUseCase2.fetchUserReview(uid, entityId, entityType);
    }

    /** The selected languages: the same list as recentItems. */
    public ArrayList<String> getSelectedList() {
        return recentItems;
    }

    /**
     * Calls the use case even when the url is null or empty; downloadFileIfUrlGiven guards that
     * case.
     */
    public LiveData downloadFile(String url, String fileName) {
        return userUseCase2.downloadFile(url, fileName);
    }

    public MutableLiveData createQuote(QuoteModel randomQuoteImageRequestModel) {
       return userUseCase2.createShowQuote(randomQuoteImageRequestModel);
    }

     public LiveData downloadFileIfUrlGiven(String url , String fileName) {
         MutableLiveData neverEmits = new MutableLiveData();
         // A null or empty url skips the use case and returns a fresh LiveData that never emits.
         if(url != null && url.length() > 0){
            return  userUseCase2.downloadFile(url , fileName);
         }

         return neverEmits;
    }

    public LiveData fetchLoginStates(String locale) {
        return userUseCase2.fetchLoginStates(locale);
    }

    public SingleLiveEvent syncFirebaseProfile() {
        return userUseCase2.syncFirebaseProfile();
    }

    public SingleLiveEvent authenticate() {
        return userUseCase2.authenticate();
    }

    public LiveData fetchStoryComments(String storyId, String entityType, int nextPtr, boolean fromShow, String commentId) {
        // Passes an empty string for lastFetchedCommentId and leaves storyCommentsLiveData as it
        // was, unlike loadStoryComments.
        return userUseCase2.fetchStoryComments(storyId ,entityType , nextPtr , fromShow ,  commentId , "");
    }

    public LiveData loadStoryComments(String storyId, String entityType, int nextPtr, boolean fromShow, String commentId, String lastFetchedCommentId) {
        // The result is also stored in storyCommentsLiveData, so observers of that field must
        // re-subscribe after each call.
        return storyCommentsLiveData = userUseCase2.fetchStoryComments(storyId ,entityType , nextPtr , fromShow ,  commentId , lastFetchedCommentId);
    }

    public LiveData countShowStories(String showId) {
        return userUseCase2.countShowStories(showId);
    }

    public LiveData fetchActions(String entityId, int action) {
        return userUseCase2.fetchList(entityId, action);
    }

    public LiveData getSupportedLanguages() {
        return userUseCase2.getSupportedLanguages();
    }
    public LiveData getOnboardingStates(boolean canSkipAdGroupOnboarding) {
        return userUseCase2.getOnboardingStates(canSkipAdGroupOnboarding);
    }

    public LiveData getShowLikes(boolean intraSession) {
        return userUseCase2.getShowLikes(intraSession);
    }

    public LiveData getAllDownloads() {
        return userUseCase2.getAllDownloads();
    }

    public LiveData fetchShow(String showId) {
        return userUseCase2.fetchShow(showId);
    }

    public LiveData fetchUserProfile(String profileUid, boolean forceLoading, String infoLevel) {
        // Ids that CommonLib.isCacheableCategory rejects always hit the use case and leave
        // cachedUserProfile untouched.
        if (!CommonLib.isCacheableCategory(profileUid)) {
            return userUseCase2.fetchUserProfile(profileUid, infoLevel);
        }

        if (forceLoading) {
            cachedUserProfile = null;
        }
        // A single slot serves every cacheable id. A second call with a different id gets the
        // earlier LiveData back once that LiveData holds a value, unless forceLoading is true.
        if (cachedUserProfile != null && cachedUserProfile.getValue() != null) {
            return cachedUserProfile;
        } else {
            // The LiveData is stored before it has emitted. A repeat call that arrives before the
            // value lands finds getValue() null and starts another fetch, which replaces this one.
            cachedUserProfile = userUseCase2.fetchUserProfile(profileUid, infoLevel);
            return cachedUserProfile;
        }
    }
    /**
     * Same use case call as fetchComments, with the same three arguments.
     */
    public LiveData fetchUserReview(String uid, String entityId, String entityType) {
        return userUseCase2.fetchUserReview(uid,entityId,entityType);
    }

    public LiveData loginUser(UserAuthRequest userAuthRequest) {
        return userUseCase2.login(userAuthRequest);
    }

    public void markNotInterested(MarkNotInterestedModel resourceId) {
        userUseCase2.markNotInterested(resourceId);
    }

    public void saveBookList(BookListModel bookListModel) {
        userUseCase2.saveBookList(bookListModel);
    }

    public SingleLiveEvent submitComment(CommentModel model) {
        SingleLiveEvent result = userUseCase2.postComment(model);
        // Only models without a comment id (null or empty, per TextUtils.isEmpty) get the tracking
        // observer; for all others the use case's event is returned with nothing attached.
        if (TextUtils.isEmpty(model.getCommentId())) {
            // observeForever takes no lifecycle owner, so the observer stays registered until
            // removeObserver below runs; if the event never emits, the observer is never removed.
            result.observeForever(new Observer() {
                @Override
                public void onChanged(Object o) {
                    // The emitted value is cast without a check, so a value of any other type
                    // throws ClassCastException here.
                    handleCommentResponse((CommentCreateResponseModelWrapper) o);
                }

                public void handleCommentResponse(CommentCreateResponseModelWrapper response) {
                    if (fireBaseEventUseCase != null) {
                        // Only unrated top-level comments are tracked: story rating 0 and a null
                        // parent id. For example, a reply with a parent id or a review rated 4 is
                        // skipped, but the observer is still removed.
                        if (model.getStoryRating() == 0 && model.getParentId() == null) {
                            // The comment id from the server response is written into the model
                            // through setCommentString before the model is passed to
                            // trackStoryComment.
                            model.setCommentString(response.getResult().getCommentId());
                            fireBaseEventUseCase.trackStoryComment(model);
                        }
                    }
                    // This runs whether or not tracking happened, so the handler acts on the first
                    // emitted value only.
                    result.removeObserver(this);
                }
            });
        }

        // The caller gets the same event the observer is attached to and can observe it as well.
        return result;

    }

    /**
     * Replies use their own use case call and get no analytics observer.
     */
    public SingleLiveEvent replyToComment(CommentModel model) {
        return userUseCase2.replyToComment(model);
    }

    /**
     * Clears only the use case's cache; cachedUserProfile here is untouched, so fetchUserProfile
     * keeps returning it until a forced load.
     */
    public void clearCache() {
        userUseCase2.clearCache();
    }

    public SingleLiveEvent requestPasswordReset(ForgetPasswordRequestModel forgetPasswordRequestModel) {
        return userUseCase2.requestPasswordReset(forgetPasswordRequestModel);
    }

    public LiveData postLogin(PostLoginUsrModel postLoginUsrModel) {
        return userUseCase2.postLogin(postLoginUsrModel);
    }

    public SingleLiveEvent updateUser(UserModel userModel, boolean isProfileUpdate, boolean isAdultUser) {
        return userUseCase2.updateUserProfile(userModel,isProfileUpdate , isAdultUser);
    }

    public SingleLiveEvent resetPassword(ResetPasswordRequestModel resetPasswordRequestModel) {
        return userUseCase2.resetPassword(resetPasswordRequestModel);
    }

    public LiveData registerDeviceWithAdId() {
        return userUseCase2.registerDeviceWithAdId();
    }

    /**
     * Sign-up takes the same UserAuthRequest type as loginUser; the two differ only in calling
     * signUp instead of login.
     */
    public LiveData registerUser(UserAuthRequest userAuthRequest) {
        return userUseCase2.signUp(userAuthRequest);
    }

    /**
     * Same use case call as saveLikeState.
     */
    public void saveAction(CommentLikeState commentLikeState) {
        userUseCase2.saveAction(commentLikeState);
    }

    public MutableLiveData uploadQuote(QuoteUploadModel quoteUploadModel, String imagePath) {
        return userUseCase2.uploadQuote(quoteUploadModel,imagePath);
    }

}
