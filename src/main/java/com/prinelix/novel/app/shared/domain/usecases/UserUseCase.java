/*
 * Wraps an ActionFacade so that screens can start data work and get a LiveData back at once. Most
 * public methods create a new result holder, hand it with their arguments to a private perform
 * method that runs on an RxJava io thread, and return the holder; the facade or the perform method
 * fills it later through postValue. Some calls skip the thread switch and go straight to the
 * facade, to CommonLib preferences, or to the application's local and app repositories on the
 * calling thread. The login paths also attach an observer that stores the returned user session.
 * Many members near the end forward to earlier ones under other names.
 */
package com.prinelix.novel.app.shared.domain.usecases;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.reflect.TypeToken;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.models.PostLoginUsrModel;
import com.prinelix.novel.app.models.QueryAutoSuggestSearchModel;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.BookListModel;
import com.prinelix.novel.model.ForgetPasswordRequestModel;
import com.prinelix.novel.model.MarkNotInterestedModel;
import com.prinelix.novel.model.PostDeviceRegisterModel;
import com.prinelix.novel.model.QuoteModel;
import com.prinelix.novel.model.QuoteUploadModel;
import com.prinelix.novel.model.ResetPasswordRequestModel;
import com.prinelix.novel.model.UserAuthRequest;
import com.prinelix.novel.network.model.FolioException;
import com.prinelix.novel.network.model.RetroClientException;

import app.events.SingleLiveEvent;
import app.model2.CommentLikeState;
import app.model2.StoryEntity;
import app.player.PlaybackState;
import app.repository2.ActionFacade;

import io.reactivex.Emitter;
import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.schedulers.Schedulers;


public class UserUseCase extends BaseUseCase {

    /**
     * The main collaborator, set only by the constructor; most perform methods and direct calls go
     * through it, so one instance's calls share the facade's state.
     */
    private ActionFacade actionFacade;

    public UserUseCase(ActionFacade actionFacade) {
        this.actionFacade = actionFacade;
    }

    /**
     * Runs the facade lookup on the calling thread and returns the stored record itself, not a
     * LiveData, so it does no thread switch.
     */
    public PlaybackState getPlaybackItem(String id) {
        return actionFacade.getDownload(id);
    }

    /**
     * Each fetch follows this shape: the emitter given to the perform method is never signalled,
     * and the Observable only moves the facade call onto an io thread. The answer reaches
     * observers when the facade posts into result. The Disposable returned by subscribe() is
     * dropped, so the work runs to its end even if nobody observes the holder any more.
     */
    public LiveData getEpisodeAnalytics(String storyId, String showId) {
        MutableLiveData result = new MutableLiveData();
        // subscribe() gets no error consumer, so an exception thrown by the facade goes to
        // RxJava's global error handler rather than into result, and observers of result see no
        // value from this call.
        Observable.create(emitter -> performFetchEpisodeAnalytics(result, storyId, showId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchEpisodeAnalytics(MutableLiveData result, String storyId, String showId, Emitter emitter) {
        actionFacade.fetchEpisodeAnalytics(result, storyId, showId);
    }

    public LiveData getCachedData(String path) {
        // A SingleLiveEvent holder is used here instead of a MutableLiveData; the facade posts the
        // cached data into it for the given path.
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performFetchCachedData(result, path, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchCachedData(SingleLiveEvent result, String path, Emitter emitter) {
        actionFacade.fetchCachedData(result, path);
    }

    public LiveData getSupportedLanguages() {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performLoadSupportedLanguages(result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performLoadSupportedLanguages(MutableLiveData result, Emitter emitter) {
        // The remote-config key holds a JSON array of language strings, which Gson turns into the
        // list below.
        String languages = RadioLyApplication.instance.firebaseRemoteConfig.getString("supported_lang");

        ArrayList<String> list = RadioLyApplication.getInstance().getGson().fromJson(languages, new TypeToken<List<String>>() {
        }.getType());
        // A "None" entry is inserted at index 0 so it always heads the list, e.g. a remote value
        // of ["a","b"] is posted as ["None","a","b"].
        list.add(0, "None");
        result.postValue(list);
    }

    /**
     * The facade writes the show's latest story into this LiveData from the io thread.
     */
    public LiveData fetchLatestShowStory(String showId) {
        // Declared as LiveData but created as a MutableLiveData, so that the facade can post the
        // latest story into it.
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchLatestShowStory(result, showId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchLatestShowStory(LiveData result, String showId, Emitter emitter) {
        actionFacade.fetchLatestShowStory(result, showId);
    }

    /**
     * Reads the facade's cached list for the natural id on the calling thread and uses only its
     * first entity.
     */
    public int getSequenceNumber(String naturalId) {
        List<StoryEntity> list = actionFacade.getCachedList(naturalId);
        // Falls back to 0 when the list is null or empty or the first entity has no story; a first
        // story with naturalSequenceNumber 5 gives 5.
        return (list != null && list.size() > 0 && list.get(0).getStory() != null) ? list.get(0).getStory().naturalSequenceNumber : 0;
    }

    public LiveData getShowLikes(boolean intraSession) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchShowLikes(result, intraSession, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchShowLikes(MutableLiveData result, boolean intraSession, Emitter emitter) {
        // The intraSession flag is passed to the facade unchanged; this class does not branch on
        // it.
        actionFacade.fetchShowLikes(result, intraSession);
    }

    public LiveData getPromoFeed(String adShowId) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchPromoFeed(result, adShowId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchPromoFeed(MutableLiveData result, String adShowId, Emitter emitter) {
        actionFacade.fetchPromoFeed(result, adShowId);
    }

    public LiveData getOnboardingStates(boolean canSkipAdGroupOnboarding) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchOnboardingStates(result, canSkipAdGroupOnboarding, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchOnboardingStates(MutableLiveData result, boolean canSkipAdGroupOnboarding, Emitter emitter) {
        actionFacade.fetchOnboardingStates(result, canSkipAdGroupOnboarding);
    }

    public LiveData getAllDownloads() {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchAllDownloads(result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchAllDownloads(MutableLiveData result, Emitter emitter) {
        actionFacade.fetchAllDownloads(result);
    }

    public LiveData observeSearchSuggestions(String query) {
        // Returns the facade's own LiveData directly, so no holder is created and no io work is
        // scheduled here.
        return actionFacade.observeSearchSuggestions(query);
    }

    public LiveData getStoryCount() {
        // Declared as LiveData but created as a MutableLiveData so the facade can post the count
        // into it.
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchStoryCount(result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchStoryCount(LiveData result, Emitter emitter) {
        actionFacade.fetchStoryCount(result);
    }

    public LiveData fetchShow(String showId) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchShow(result, showId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchShow(MutableLiveData result, String showId, Emitter emitter) {
        actionFacade.fetchShow(result, showId);
    }

    /**
     * The three flags and the content type are forwarded unchanged; the facade decides what they
     * load.
     */
    public LiveData fetchShowDetails(String showId, boolean shouldLoadImmersive, boolean shouldLoadExtraEpisodes, String contentType) {
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchShowDetails(result, showId, shouldLoadImmersive, shouldLoadExtraEpisodes, contentType, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchShowDetails(LiveData result, String showId, boolean shouldLoadImmersive, boolean shouldLoadExtraEpisodes, String contentType, Emitter emitter) {
        actionFacade.fetchShowDetails(result, showId, shouldLoadImmersive, shouldLoadExtraEpisodes, contentType);
    }

    public LiveData fetchStoryById(String storyId) {
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchStoryById(result, storyId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchStoryById(LiveData result, String storyId, Emitter emitter) {
        actionFacade.fetchStoryById(result, storyId);
    }

    public LiveData countShowStories(String showId) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performCountShowStories(showId, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performCountShowStories(String showId, SingleLiveEvent result, Emitter emitter) {
        // Unlike most perform methods, the count is computed here on the io thread and posted into
        // the holder, which delivers it on the main thread.
        result.postValue(actionFacade.countShowStories(showId));
    }

    /**
     * Same facade count as countShowStories, but it runs on the calling thread and returns the
     * value directly. Avoid calling it from the main thread when counting is slow.
     */
    public Integer getCountValue(String showId) {
        // Same count as countShowStories, returned directly on the calling thread.
        return actionFacade.countShowStories(showId);
    }

    public LiveData fetchUserProfile(String profileUid, String infoLevel) {
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchUserProfile(result, profileUid, infoLevel, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchUserProfile(LiveData result, String profileUid, String infoLevel, Emitter emitter) {
        actionFacade.fetchUserProfile(result, profileUid, infoLevel);
    }

    public LiveData fetchUserReview(String uid, String entityId, String entityType) {
        MutableLiveData result = new MutableLiveData();
        // An exception from the facade first reaches doOnError, which logs it, and then the empty
        // onError below, which consumes it; so here errors do not reach RxJava's global handler.
        Observable.create(emitter -> performFetchUserReview(result, uid, entityId, entityType, emitter))
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e("TAG", "Throwable " + throwable.getMessage()))
                .subscribe(new io.reactivex.Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
        return result;
    }

    private void performFetchUserReview(MutableLiveData result, String uid, String entityId, String entityType, Emitter emitter) {
        actionFacade.fetchUserReview(result, uid, entityId, entityType);
    }

    public LiveData login(UserAuthRequest uar) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performLogin(uar, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performLogin(UserAuthRequest uar, MutableLiveData result, Emitter emitter) {
        actionFacade.login(uar, result);
    }

    /**
     * Fire-and-forget: no holder is returned, so callers get no signal when the model has been
     * stored or sent.
     */
    public void markNotInterested(MarkNotInterestedModel model) {
        Observable.create(emitter -> performMarkNotInterested(model, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performMarkNotInterested(MarkNotInterestedModel model, Emitter emitter) {
        actionFacade.markNotInterested(model);
    }

    public void clearCache() {
        Observable.create(emitter -> {
                    performClearCache(emitter);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performClearCache(Emitter emitter) {
        // An exception from the facade's cache clearing is dropped here.
        try {
            actionFacade.clearCache();
        } catch (Exception exception) {
        }
        // Runs after the try block in every case, so the migration is marked done even when
        // clearing the cache threw.
        CommonLib.markDataMigrationV240Done();
    }

    public void saveBookList(BookListModel model) {
        Observable.create(emitter -> performSaveBookList(model, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performSaveBookList(BookListModel model, Emitter emitter) {
        actionFacade.saveBookList(model);
    }

    /**
     * Forwards ten values to the facade; the result holder is filled by the facade once the action
     * is done.
     */
    public SingleLiveEvent dispatchAction(String id, String action, int update, String message, String user, String fcmToken, String oldPassword, String newPassword, String email, String extra) {
        SingleLiveEvent result = new SingleLiveEvent();
        // For update 3 or 7 only, two application flags are set on the calling thread before the
        // io work is scheduled, so they are already true when this method returns.
        if (update == 3 || update == 7) {
            RadioLyApplication.getInstance().isRatingShown = true;
            RadioLyApplication.getInstance().isMoEngageReady = true;
        }
        // Arguments are matched by position, not by name: the perform method calls them url,
        // comment, type and so on, and the facade receives them in this order, e.g. id arrives as
        // url and extra as email.
        Observable.create(emitter -> performDispatchAction(result, id, action, update, message,
                        user, fcmToken, oldPassword, newPassword, email, extra, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performDispatchAction(SingleLiveEvent result, String url, String comment, int type, String bookId, String quote, String listId, String image, String userId, String fullName, String email, Emitter emitter) {
        actionFacade.dispatchAction(result, url, comment, type, bookId, quote, listId, image, userId, fullName, email);
    }

    public void trackEvent(String eventType, String subType, int duration, String day, String month,
                           String year, int age, int count, String weekDay, Long timestamp) {
        // The try covers only building and subscribing the Observable on the calling thread; the
        // facade call runs later on io, outside this catch.
        try {
            Observable.create(emitter -> performTrackEvent(eventType, subType, duration, day, month, year, age, count, weekDay, timestamp, emitter))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        } catch (Exception | OutOfMemoryError e) {

        }
    }

    /**
     * Same positional rule as performDispatchAction: eventType arrives as name, day as bookId,
     * weekDay as modified, and the facade gets them in that order.
     */
    private void performTrackEvent(String name, String type, int page, String bookId, String channel,
                                   String description, int episode, int duration, String modified, Long timestamp, Emitter emitter) {
        actionFacade.trackEvent(name, type, page, bookId, channel, description, episode, duration, modified, timestamp);
    }

    /** Uploads the comment's attachments; the event gets the uploaded ones, with their URLs. */
    public SingleLiveEvent replyToComment(CommentModel model) {
        SingleLiveEvent result = new SingleLiveEvent();
        // Runs on the calling thread with no io switch; the facade posts the uploaded attachments
        // into the holder.
        actionFacade.uploadCommentData(model, result);
        return result;
    }

    public SingleLiveEvent postComment(CommentModel model) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performPostComment(model, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performPostComment(CommentModel model, SingleLiveEvent result, Emitter emitter) {
        actionFacade.postComment(model, result);
    }

    public SingleLiveEvent submitRequest(String id, String action, int update, String message, String user, String fcmToken) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performSubmitRequest(result, id, action, update, message, user, fcmToken, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performSubmitRequest(SingleLiveEvent result, String bookId, String request, int type, String description, String sender, String topic, Emitter emitter) {
        // Passes the holder to the facade's enqueueWithLoading, which is the one that fills it.
        actionFacade.enqueueWithLoading(result, bookId, request, type, description, sender, topic);
    }

    public SingleLiveEvent editComment(CommentModel model) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performEditComment(model, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performEditComment(CommentModel model, SingleLiveEvent result, Emitter emitter) {
        actionFacade.editComment(model, result);
    }

    /**
     * Runs the facade's explore-topics fetch on the calling thread.
     */
    public void fetchExploreTopics() {
        actionFacade.fetchExploreTopics();
    }

    public void registerDeviceToken(String token) {
        Observable.create(emitter -> performRegisterDeviceToken(token, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performRegisterDeviceToken(String token, Emitter emitter) {
        // The token is stored first, so it is kept locally even when the method then returns
        // because the token was already sent.
        CommonLib.setFirebaseToken(token);

        boolean isSent = CommonLib.isFirebaseTokenSentToServer();
        int lastSeenVersionCode = CommonLib.getLastAppVersionCode();
        // after an app update the token is sent again
        if (lastSeenVersionCode != Integer.valueOf("734").intValue()) {
            CommonLib.setLastAppVersionCode();
            isSent = false;
        }

        if (isSent) {
            return;
        }

        try {
            String adId = "";
            // Without Play services the advertising id stays the empty string; the lookup itself
            // blocks, which is why it runs on the io thread.
            if (RadioLyApplication.getInstance().isGooglePlayServicesAvailable())
                adId = AdvertisingIdClient.getAdvertisingIdInfo(RadioLyApplication.getInstance()).getId();
            PostDeviceRegisterModel postDeviceRegisterModel = new PostDeviceRegisterModel(CommonLib.getDeviceId(),
                    token, "", adId, "734", "");
            postDeviceRegisterModel.setCreateTime(System.currentTimeMillis());
            // A null holder is given, so no result of the registration reaches any caller; any
            // exception in this block is dropped.
            actionFacade.registerDevice(postDeviceRegisterModel, null);
        } catch (Exception exception) {

        }
    }

    public void updateGuestUser(String adId, String token, String org, String platform, long timstamp, int age) {
        // Arguments are matched by position: the caller's adId fills the perform method's token
        // slot, org its adId slot and token its oldToken slot, and every alias that calls this
        // method lands its values in those same slots.
        Observable.create(emitter -> performRegisterDevice(adId, org, token, platform, age, timstamp, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performRegisterDevice(String token, String adId, String oldToken, String platform, int age, long createTime, Emitter emitter) {
        PostDeviceRegisterModel postDeviceRegisterModel = new PostDeviceRegisterModel(CommonLib.getDeviceId(),
                token, oldToken, adId, platform);
        postDeviceRegisterModel.setAge(age);
        // A create time of 0 or less leaves the model's create time as the constructor set it.
        if (createTime > 0) {
            postDeviceRegisterModel.setCreateTime(createTime);
        }
        actionFacade.registerDevice(postDeviceRegisterModel, null);
    }

    public SingleLiveEvent requestPasswordReset(ForgetPasswordRequestModel fprm) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performRequestPasswordReset(fprm, result, emitter))
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e("postForgetPass", "Throwable " + throwable.getMessage()))
                .subscribe();
        return result;
    }

    private void performRequestPasswordReset(ForgetPasswordRequestModel model, SingleLiveEvent result, Emitter emitter) {
        actionFacade.requestPasswordReset(model, result);
    }

    public void saveSearchQuery(QueryAutoSuggestSearchModel model) {
        // Runs on the calling thread with no io switch.
        actionFacade.saveSearchQuery(model);
    }

    public LiveData postLogin(PostLoginUsrModel postLoginUsrModel) {
        LiveData result = new MutableLiveData();
        // observeForever must be called on the main thread, so postLogin must be too. The observer
        // is attached before the io work starts, so it sees the user the facade posts.
        result.observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                // Every value is cast to UserModel, so the facade must post only UserModel or null
                // here; any other type throws ClassCastException.
                handleUser((UserModel) o);
            }

            public void handleUser(UserModel model) {
                // A null value leaves the observer attached; it removes itself only after the
                // first non-null user has been saved, so the session is stored once per call.
                if (model != null) {
                    performSaveUser(model);
                    result.removeObserver(this);
                }
            }
        });
        Observable.create(emitter -> performPostLogin(result, postLoginUsrModel, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performPostLogin(LiveData result, PostLoginUsrModel model, Emitter emitter) {
        actionFacade.postLogin(result, model);
    }

    public LiveData getStoryEntry(String request) {
        SingleLiveEvent result = new SingleLiveEvent();
        // The reference lives only for this one call; it is written and then read on the same io
        // thread.
        AtomicReference<Pair> ref = new AtomicReference<>();
        Observable.create(emitter -> resolveStoryEntry(request, ref, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void resolveStoryEntry(String naturalId, AtomicReference<Pair> ref, SingleLiveEvent result, Emitter emitter) {
        // Only the first cached entity of the natural id is used.
        List<StoryEntity> cachedList = actionFacade.getCachedList(naturalId);

        if (cachedList != null && cachedList.size() > 0) {
            String id = cachedList.get(0).getStoryId();
            // Looks up the stored actions of kind 4 for that story id and reads the completion of
            // the first one.
            List<CommentLikeState> comments = actionFacade.getActions(id, 4);
            if (comments != null && comments.size() > 0) {
                // Whatever the completion, a cached story yields the pair (its id, true); only an
                // empty or null cache yields (null, false).
                if (comments.get(0).getCompletion() > 96) {
                    ref.set(new Pair(id, true));
                } else {
                    ref.set(new Pair<>(id, true));
                }
            } else {
                ref.set(new Pair<>(id, true));
            }
        } else {
            ref.set(new Pair<>(null, false));
        }
        // The pair is posted to the caller, e.g. a first cached story id "s1" gives ("s1", true).
        result.postValue(ref.get());
    }

    public SingleLiveEvent updateUser(UserModel model, boolean reload) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performUpdateUser(model, result, reload, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performUpdateUser(UserModel model, SingleLiveEvent result, boolean reload, Emitter emitter) {
        // The reload flag is forwarded unchanged to the facade, which fills the holder.
        actionFacade.updateUser(model, result, reload);
    }

    public LiveData checkUserExists(String email) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performCheckUserExists(email, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performCheckUserExists(String email, MutableLiveData result, Emitter emitter) {
        actionFacade.checkUserExists(email, result);
    }

    public SingleLiveEvent updateUserProfile(UserModel model, boolean navigate, boolean refreshState) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performUpdateUserProfile(model, result, navigate, refreshState, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performUpdateUserProfile(UserModel model, SingleLiveEvent result, boolean navigate, boolean refreshState, Emitter emitter) {
        // Both flags are forwarded unchanged; the facade decides what navigation or refresh they
        // cause.
        actionFacade.updateUserProfile(model, result, navigate, refreshState);
    }

    private void performSaveUser(UserModel userModel) {
        // Called only from the login observers in postLogin and syncFirebaseProfile, once a
        // non-null user arrives.
        CommonLib.saveUserSession(userModel);
    }

    public void saveDownload(PlaybackState state) {
        actionFacade.saveDownload(state);
    }

    public SingleLiveEvent resetPassword(ResetPasswordRequestModel resetPasswordRequestModel) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performResetPassword(resetPasswordRequestModel, result, emitter))
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> Log.e("postResetPass", "Throwable " + throwable.getMessage()))
                .subscribe();
        return result;
    }

    private void performResetPassword(ResetPasswordRequestModel model, SingleLiveEvent result, Emitter emitter) {
        actionFacade.resetPassword(model, result);
    }

    public void deleteAction(String entityId, int action) {
        Observable.create(emitter -> performDeleteAction(entityId, action, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performDeleteAction(String entityId, int action, Emitter emitter) {
        // Removes the stored action with this kind for the entity; the like aliases near the end
        // call this.
        actionFacade.deleteAction(entityId, action);
    }

    public LiveData registerDeviceWithAdId() {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performRegisterDeviceWithAdId(result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performRegisterDeviceWithAdId(MutableLiveData result, Emitter emitter) {
        // Unlike performRegisterDeviceToken, a version change here only records the new code and
        // does not clear isSent, so an already-sent token is not resent.
        boolean isSent = CommonLib.isFirebaseTokenSentToServer();
        int lastSeenVersionCode = CommonLib.getLastAppVersionCode();
        if (lastSeenVersionCode != Integer.valueOf("734").intValue()) {
            CommonLib.setLastAppVersionCode();
        }

        if (isSent) {
            // Posting null tells observers that no registration was made on this call.
            result.postValue(null);
            return;
        }

        try {

            String adId = "";
            if (RadioLyApplication.getInstance().isGooglePlayServicesAvailable())
                adId = AdvertisingIdClient.getAdvertisingIdInfo(RadioLyApplication.getInstance()).getId();
            PostDeviceRegisterModel postDeviceRegisterModel = new PostDeviceRegisterModel(CommonLib.getDeviceId(),
                    CommonLib.getFcmToken(), "", adId, "734", "");
            postDeviceRegisterModel.setCreateTime(System.currentTimeMillis());
            // The holder goes to the facade, which fills it; if anything above throws, the
            // exception is dropped and nothing is posted into result.
            actionFacade.registerDevice(postDeviceRegisterModel, result);
        } catch (Exception exception) {

        }
    }

    public SingleLiveEvent deleteComment(CommentModel model) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performDeleteComment(model, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performDeleteComment(CommentModel model, SingleLiveEvent result, Emitter emitter) {
        actionFacade.deleteComment(model, result);
    }

    public LiveData signUp(UserAuthRequest request) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performSignUp(request, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performSignUp(UserAuthRequest request, MutableLiveData result, Emitter emitter) {
        actionFacade.signUp(request, result);
    }

    public void deleteDownload(String downloadId) {
        // Runs on the calling thread with no io switch.
        actionFacade.deleteDownload(downloadId);
    }

    /**
     * Runs on the calling thread, so the search queries are cleared before this method returns.
     */
    public void clearSearchQueries() {
        // Runs on the calling thread, so the search queries are already cleared when this returns.
        actionFacade.clearSearchQueries();
    }

    public void clearFeedCache() {
        Observable.create(emitter -> performClearFeedCache(emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performClearFeedCache(Emitter emitter) {
        actionFacade.clearFeedCache();
    }

    public void deleteSearchQuery(String query) {
        // Runs on the calling thread with no io switch.
        actionFacade.deleteSearchQuery(query);
    }

    public void saveAction(CommentLikeState state) {
        Observable.create(emitter -> performSaveAction(state, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performSaveAction(CommentLikeState state, Emitter emitter) {
        // Stores the given like state through the facade; callers get no result.
        actionFacade.saveAction(state);
    }

    public SingleLiveEvent deleteStory(String storyId, String showId) {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performDeleteStory(result, storyId, showId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performDeleteStory(SingleLiveEvent result, String storyId, String showId, Emitter emitter) {
        actionFacade.deleteStory(result, storyId, showId);
    }

    /**
     * Fire-and-forget on io, forwarding the action and entity id unchanged.
     */
    public void recordAction(int action, String entityId) {
        Observable.create(emitter -> performRecordAction(action, entityId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private void performRecordAction(int action, String entityId, Emitter emitter) {
        actionFacade.recordAction(action, entityId);
    }

    /**
     * Returns the MutableLiveData type itself, so callers can also post into the holder.
     */
    public MutableLiveData uploadQuote(QuoteUploadModel quoteUploadModel, String imagePath) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performUploadQuote(quoteUploadModel, imagePath, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performUploadQuote(QuoteUploadModel model, String imagePath, MutableLiveData result, Emitter emitter) {
        actionFacade.uploadQuote(model, imagePath, result);
    }

    public MutableLiveData createShowQuote(QuoteModel quote) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performCreateShowQuote(quote, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performCreateShowQuote(QuoteModel quote, MutableLiveData result, Emitter emitter) {
        actionFacade.createShowQuote(quote, result);
    }

    public LiveData downloadFile(String url, String fileName) {
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performDownloadFile(url, result, fileName, emitter))
                .subscribeOn(Schedulers.io())
                .doOnError(throwable -> FirebaseCrashlytics.getInstance().recordException(new FolioException("Download File Exception", throwable)))
                .subscribe(o -> {
                }, throwable -> FirebaseCrashlytics.getInstance().recordException(new RetroClientException("Null network interceptor" + throwable)));
        return result;
    }

    private void performDownloadFile(String url, LiveData result, String fileName, Emitter emitter) {
        actionFacade.downloadFile(url, result, fileName);
    }

    public void saveTimestamp(String id, long time) {
        // Runs on the calling thread with no io switch.
        actionFacade.saveTimestamp(id, time);
    }

    public LiveData fetchLoginStates(String locale) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchLoginStates(locale, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchLoginStates(String locale, MutableLiveData result, Emitter emitter) {
        actionFacade.fetchLoginStates(locale, result);
    }

    public void saveStory(String id, StoryModel model) {
        // Runs on the calling thread with no io switch.
        actionFacade.saveStory(id, model);
    }

    /**
     * Posts TRUE at once unless a user is logged in while CommonLib has an empty uid; only then is
     * the login repeated with the Firebase profile.
     */
    public SingleLiveEvent syncFirebaseProfile() {
        SingleLiveEvent result = new SingleLiveEvent();
        // a signed-in user without a stored id is logged in again with the Firebase profile
        if (CommonLib.isUserLoggedIn() && TextUtils.isEmpty(CommonLib.getUid())) {
            LiveData loginResult = new MutableLiveData();
            loginResult.observeForever(new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleUser((UserModel) o);
                }

                // A null user posts FALSE and keeps the observer attached, so a later non-null
                // user can still save the session and post TRUE; callers may thus see FALSE
                // followed by TRUE.
                public void handleUser(UserModel model) {
                    if (model != null) {
                        performSaveUser(model);
                        loginResult.removeObserver(this);
                        result.postValue(Boolean.TRUE);
                        return;
                    }
                    result.postValue(Boolean.FALSE);
                }
            });
            Observable.create(emitter -> performFirebaseLogin(loginResult, emitter))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            return result;
        }
        result.postValue(Boolean.TRUE);
        return result;
    }

    private void performFirebaseLogin(LiveData result, Emitter emitter) {
        // Reads the currently signed-in Firebase user on the io thread.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String photoUrl;
        String displayName;
        String email;
        String uid;
        // With no Firebase user every field becomes the empty string and the photo URL null, so
        // the login is sent with blank values.
        if (user != null) {
            photoUrl = user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null;
            email = user.getEmail() != null ? user.getEmail() : "";
            uid = user.getUid() != null ? user.getUid() : "";
            displayName = user.getDisplayName() != null ? user.getDisplayName() : "";
        } else {
            photoUrl = null;
            email = "";
            uid = "";
            displayName = "";
        }
        // The provider is fixed to "google"; the remaining model fields are null or empty.
        PostLoginUsrModel model = new PostLoginUsrModel(photoUrl, email, uid, displayName, null, "google", null, null, "");
        actionFacade.postLogin(result, model);
    }

    public void updateProgress(String id, int progress) {
        // Forwards to the facade's setDownloadStatus on the calling thread, so the progress value
        // is stored as the download's status.
        actionFacade.setDownloadStatus(id, progress);
    }

    public LiveData fetchChapterActions(String entityId, String chapterId) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchChapterActions(entityId, chapterId, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchChapterActions(String entityId, String chapterId, MutableLiveData result, Emitter emitter) {
        actionFacade.fetchChapterActions(entityId, chapterId, result);
    }

    public LiveData fetchFirstAction(String entityId, int action) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchFirstAction(entityId, action, result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchFirstAction(String entityId, int action, MutableLiveData result, Emitter emitter) {
        actionFacade.fetchFirstAction(result, entityId, action);
    }

    public LiveData fetchList(String id, int page) {
        MutableLiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchList(result, id, page, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchList(MutableLiveData result, String id, int page, Emitter emitter) {
        // The page number goes to the facade's fetchActions unchanged, so each call fetches one
        // page into a fresh holder.
        actionFacade.fetchActions(id, page, result);
    }

    public SingleLiveEvent authenticate() {
        SingleLiveEvent result = new SingleLiveEvent();
        Observable.create(emitter -> performAuthenticate(result, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performAuthenticate(SingleLiveEvent result, Emitter emitter) {
        // The facade fills the holder with the outcome of the authentication.
        actionFacade.authenticate(result);
    }

    /**
     * nextPtr, commentId and lastFetchedCommentId are paging cursors passed through unchanged;
     * each call returns a new holder for one page.
     */
    public LiveData fetchStoryComments(String storyId, String entityType, int nextPtr, boolean fromShow, String commentId, String lastFetchedCommentId) {
        LiveData result = new MutableLiveData();
        Observable.create(emitter -> performFetchStoryComments(result, storyId, entityType, nextPtr, fromShow, commentId, lastFetchedCommentId, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe();
        return result;
    }

    private void performFetchStoryComments(LiveData result, String storyId, String entityType, int nextPtr, boolean fromShow, String commentId, String lastFetchedCommentId, Emitter emitter) {
        actionFacade.fetchStoryComments(result, storyId, entityType, nextPtr, fromShow, commentId, lastFetchedCommentId);
    }

    public int countShowDownloads(String showId) {
        // Runs on the calling thread and returns the count directly.
        return actionFacade.countShowDownloads(showId);
    }

    public LiveData observeDownload(String downloadId) {
        // Returns the facade's own LiveData, so updates to that download keep reaching the caller
        // with no holder made here.
        return actionFacade.observeDownload(downloadId);
    }

    // The like of a comment or post, kept in the action table under the names its callers use:
    // stored (recordAction), removed (deleteAction) and observed (fetchFirstAction).
    public void updateCommentLikes(int type, String id) {
        // recordAction takes the kind first and the id second, the same order as these two
        // methods.
        recordAction(type, id);
    }

    public void likePost(int type, String id) {
        recordAction(type, id);
    }

    public void updateLikeState(String id, int type) {
        // deleteAction takes the id first and the kind second; these three methods keep that
        // order, unlike the two above.
        deleteAction(id, type);
    }

    public void unlikePost(String id, int type) {
        deleteAction(id, type);
    }

    public void deleteCommentLike(String id, int type) {
        deleteAction(id, type);
    }

    public LiveData<CommentLikeState> getCommentLikeState(String id, int type) {
        // fetchFirstAction returns an untyped holder; the CommentLikeState type here depends on
        // what the facade posts.
        return fetchFirstAction(id, type);
    }

    public LiveData<CommentLikeState> getCommentLike(String id, int type) {
        return fetchFirstAction(id, type);
    }

    public void updateUserPreferences(String name, String gender, String language, String dob, long time, int age) {
        // The four text values fill updateGuestUser's adId, token, org and platform positions in
        // that order, then the time and age.
        updateGuestUser(name, gender, language, dob, time, age);
    }

    // A story from the server by its id.
    public LiveData<StoryModel> getStoryLiveData(String storyId) {
        // All three story aliases return a new holder from fetchStoryById each call, so each call
        // starts a new fetch.
        return fetchStoryById(storyId);
    }

    public LiveData<StoryModel> getStoryById(String storyId) {
        return fetchStoryById(storyId);
    }

    public LiveData<StoryModel> fetchStory(String storyId) {
        return fetchStoryById(storyId);
    }

    // A chapter download's stored record, under the names DownloadWorker uses.
    public void savePlaybackState(PlaybackState state) {
        saveDownload(state);
    }

    public PlaybackState getPlaybackState(String downloadId) {
        return getPlaybackItem(downloadId);
    }

    public void setDownloadStatus(String downloadId, int status) {
        // The status value is stored through updateProgress, which forwards to the facade's
        // setDownloadStatus.
        updateProgress(downloadId, status);
    }

    // Room lookups of a show's stories, under the names the feed rows use.
    public LiveData<StoryModel> getShowLiveData(String showId, boolean immersive, boolean extraEpisodes, String infoLevel) {
        // infoLevel is passed as fetchShowDetails' contentType argument.
        return fetchShowDetails(showId, immersive, extraEpisodes, infoLevel);
    }

    public LiveData<Pair<String, Object>> getNextStoryIdForShow(String showId) {
        // Goes to the application's local repository, not the facade, and returns its LiveData
        // without a thread switch here.
        return RadioLyApplication.getInstance().getLocalRepository().getShowIdFromNextBook(showId);
    }

    public LiveData<Pair<String, Object>> getTopStoryLiveData(String showId) {
        return getNextStoryIdForShow(showId);
    }

    public LiveData<Pair<String, Object>> getStoryIdForBook(String bookId) {
        return getNextStoryIdForShow(bookId);
    }

    /** The show's count of read episodes, as the library rows label it. */
    public LiveData<Integer> getShowLiveData(String showId) {
        // Overloaded with the four-argument getShowLiveData above; the argument count picks which
        // one runs.
        return getEpisodeCountLiveData(showId);
    }

    public LiveData<Integer> getEpisodeCountLiveData(String showId) {
        // Reads from the local repository the maximum history for the show, which the library rows
        // show as the played count.
        return RadioLyApplication.getInstance().getLocalRepository().maxHistoryForShow(showId);
    }

    public void saveUserDetails(String email, String gender, String language, String query, long time, int age) {
        // Same positional mapping as updateUserPreferences: email, gender, language and query fill
        // updateGuestUser's adId, token, org and platform.
        updateGuestUser(email, gender, language, query, time, age);
    }

    public void registerDevice(String email, String gender, String language, String query, long time, int age) {
        updateGuestUser(email, gender, language, query, time, age);
    }

    /** Sends the profile that waits to be synced (the pending profile) to the server. */
    public SingleLiveEvent setProfile(UserModel model) {
        // Always sends with reload set to false.
        return updateUser(model, false);
    }

    /** Drops the pending local notification that the app keeps. */
    public void clearNotifications() {
        // Storing null through CommonLib is what drops the saved notification.
        CommonLib.saveLocalNotification(null);
    }

    public LiveData<Pair<String, String>> getSubscriptionLiveData(String showId) {
        // Goes to the local repository, not the facade, and returns its LiveData directly.
        return RadioLyApplication.getInstance().getLocalRepository().getEarliestStoryForShow(showId);
    }

    public LiveData<StoryModel> getFirstEpisodeLiveData(String storyId) {
        // The argument is passed unchanged to the local repository's lookup.
        return RadioLyApplication.getInstance().getLocalRepository().storyModelFromShowId(storyId);
    }

    // The server calls that reach the user's repository under these names.
    public LiveData fetchUserReferrals() {
        // These three go to the component's app repository and bypass the facade entirely, with no
        // io switch made here.
        return RadioLyApplication.getInstance().getComponent().appRepository().fetchUserReferrals();
    }

    public LiveData getNetBanksList(String orderId, String txnToken) {
        return RadioLyApplication.getInstance().getComponent().appRepository().getNetBanksList(orderId, txnToken);
    }

    public LiveData fetchRedirection(String url) {
        return RadioLyApplication.getInstance().getComponent().appRepository().fetchRedirection(url);
    }

    // The same members under the names the start, the feed and the comment screens call them by.
    public void runDataMigration() {
        // Runs clearCache, so the migration marker is set even when the cache clearing fails.
        clearCache();
    }

    public LiveData<CommentLikeState> fetchCommentLikeStatus(String commentId, int type) {
        return getCommentLikeState(commentId, type);
    }

    public LiveData<StoryModel> getStory(String storyId) {
        return getStoryLiveData(storyId);
    }

    public LiveData<Integer> getPlayedEpisodeCount(String showId) {
        return getEpisodeCountLiveData(showId);
    }

    public LiveData<Pair<String, Object>> getLastPlayedStoryId(String showId) {
        return getNextStoryIdForShow(showId);
    }

    // A download row's status (sequence column) and downloaded bytes (end time column), on the calling thread.
    public int getDownloadStatus(String downloadId) {
        // Reads the stored record on the calling thread.
        PlaybackState state = getPlaybackItem(downloadId);
        // A missing record reads as status 0; a record whose sequence is 2 gives 2.
        return state == null ? 0 : state.getSequence();
    }

    public void setDownloadedBytes(String downloadId, long bytes) {
        // Read-modify-write on the calling thread: the stored record is loaded, its end time
        // replaced and saved back, keeping its other fields as read.
        PlaybackState state = getPlaybackItem(downloadId);
        // With no stored record nothing is saved, so the bytes are dropped rather than creating a
        // new row.
        if (state != null) {
            state.setEndTime(bytes);
            saveDownload(state);
        }
    }
}
