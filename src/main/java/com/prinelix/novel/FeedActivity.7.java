package com.prinelix.novel;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.metrics.Trace;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.ads.model.RewardAdDataModel;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.ui.BookDetailFragment;
import com.prinelix.novel.app.mobile.ui.ExploreFragment;
import com.prinelix.novel.app.mobile.ui.MyLibraryFragment;
import com.prinelix.novel.app.mobile.ui.MyLibraryFragment2;
import com.prinelix.novel.app.mobile.ui.ProgressLoginFragment;
import com.prinelix.novel.app.mobile.ui.QuerySearchFragment;
import com.prinelix.novel.app.mobile.ui.SearchDiscoveryFragment;
import com.prinelix.novel.app.mobile.ui.WebViewActivity;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.AppSettings;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.BookModel;
import com.prinelix.novel.model.ChapterModel;
import com.prinelix.novel.model.library.LibraryTab;
import com.prinelix.novel.payment.model.MyStoreFragmentExtras;
import com.truecaller.android.sdk.TruecallerSDK;

import app.consent.ConsentManager;

import events.AudioBookCompletionEvent;
import events.AudioBookPopupCloseEvent;
import events.AudioBookPopupShareEvent;
import app.events.CommentModelHolder;
import events.FlutterActivityEvent;
import events.FlutterEngineEvent;
import app.events.OpenBookDetailFragmentEvent;
import app.events.OpenCommentRepliesPageEvent;
import app.events.OpenFragmentEvent;

import app.bridge.CommentActionHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import payment.CheckoutOptionsFragment;
import payment.PaymentStatusFragment;

import screens.HomeFragment;
import app.gifting.MyStoreFragment;
import app.gifting.MyStoreFragment2;

import app.share.AudioRecorderPlayer;
import app.share.ImageUtils;
import app.share.VisibilityTracker;

import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;

import webview.OpenStandaloneWebViewEvent;
import app.events4.OpenWebViewEvent;

public class FeedActivity extends AppCompatActivity implements InstallReferrerStateListener,
        View.OnClickListener, CommentReplyAdapter.ReplyActionListener, CommentsAdapter.LoadMoreListener,
        CommentsAdapter.ReplyActionListener, CommentActionHandler , GalleLio.DismissListener, CheckoutOptionsFragment.BillingClientProvider, ConsentManager.ConsentListener {


    private String placeHolderTab;
    /**
     * This is static, so it is shared by all instances. It is also the request code that marks a
     * login result in onActivityResult.
     */
    public static int currentTab;
    /**
     * These static request codes are 0 unless assigned elsewhere, and onActivityResult compares
     * against them directly.
     */
    public static int requestCodePickImage;
    public static int notificationRequestCode;
    public static int gifPickRequestCode;
    private AppBarLayout appBar;
    private VisibilityTracker audioController;
    public RewardAdDataModel rewardAdData;

    private Trace trace;

    AnalyticsTracker analyticsLogger;
    public ChapterModel currentChapter;
    public BookModel currentBook;

    /**
     * currentBook is always replaced. If a chapter is already stored, the passed chapter is
     * ignored, and something happens only when reward ad data is waiting. If no chapter is stored
     * yet, the passed one is stored, and the unlock request is sent only for a logged-in user.
     */
    public void handleDeeplink(BookModel book, ChapterModel chapter) {
        currentBook = book;

        if (currentChapter != null) {
            // chapter was opened via deeplink and a reward ad is waiting
            if (rewardAdData != null) {
                // request to unlock the chapter from deeplink
                requestChapterUnlock(null, "deeplink", Boolean.FALSE, "ch_listing_page");

                // push the ad data to fragment on top of the stack
                pushRewardAdToFragment();
                // The ad data must reach the top fragment in this case, so the method stops here.
                return;
            }
        } else {
            // This is only reached when no chapter was stored before, so an earlier chapter is
            // never overwritten here.
            currentChapter = chapter;
            if (chapter != null && CommonLib.isLoggedIn()) {
                // request to unlock the chapter from deeplink
                requestChapterUnlock(null, "deeplink", Boolean.FALSE, "ch_listing_page");
            }
        }
    }

    /**
     * If a user is logged in but has no phone number, nothing is popped. The caller still commits
     * its own fragment afterwards, on top of the existing stack.
     */
    public void clearBackStack(String tabId, FragmentManager fm, String userPhone, boolean isLoggedIn) {
        // logged in without a phone number: open fragment "29" instead
        if (TextUtils.isEmpty(userPhone) && isLoggedIn) {
            EventBus.getDefault().post(new OpenFragmentEvent("29", false));
            return;
        }

        // At first, count how many fragments are in stack
        int count = fm.getBackStackEntryCount();
        // Then loop over that amount of times and popBackStack
        for (int i = 0; i < count; i++) {
            fm.popBackStack();
        }
    }

    /**
     * Tab ids are strings, and unknown ids do nothing. "2" and "3" always rebuild the screen. "5"
     * and "58" are skipped when the container already shows the listed fragment type. "19" and
     * "61" are also skipped then, unless forceReload is set. Only "3" and "5" pass position on,
     * while "2" always opens at 0.
     */
    public void navigateToTab(String tabId, boolean forceReload, int position) {
        Fragment fragment = getCurrentFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        String userPhone = CommonLib.getUserPhone();
        boolean isLoggedIn = CommonLib.isFirebaseLoggedIn();

        switch (tabId) {
            case "2": {
                clearBackStack(tabId, fragmentManager, userPhone, isLoggedIn);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, ExploreFragment.newInstance(0))
                        .addToBackStack(null)
                        .commit();
            }
            break;
            case "3": {
                clearBackStack(tabId, fragmentManager, userPhone, isLoggedIn);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.animator.slide_fade_in, R.animator.slide_fade_out, R.animator.slide_fade_in, R.animator.slide_fade_out)
                        .replace(R.id.container, ExploreFragment.newInstance(position))
                        .addToBackStack(null)
                        .commit();
            }
            break;
            case "5": {
                if (!(fragment instanceof ExploreFragment)) {
                    clearBackStack(tabId, fragmentManager, userPhone, isLoggedIn);
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.animator.slide_fade_in, R.animator.slide_fade_out, R.animator.slide_fade_in, R.animator.slide_fade_out)
                            .replace(R.id.container, ExploreFragment.newInstance(position))
                            .addToBackStack(null)
                            .commit();
                }
            }
            break;
            case "19": {
                if (!(fragment instanceof MyLibraryFragment2) || forceReload) {
                    // The library tab is set before the new fragment is created and committed.
                    activityViewModel.setLibraryTab(LibraryTab.History.INSTANCE);
                    clearBackStack(tabId, fragmentManager, userPhone, isLoggedIn);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.container, MyLibraryFragment2.newInstance())
                            .addToBackStack(null)
                            .commit();
                }
            }
            break;
            case "58": {
                if (!(fragment instanceof SearchDiscoveryFragment)) {
                    clearBackStack(tabId, fragmentManager, userPhone, isLoggedIn);
                    getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.animator.slide_fade_in, R.animator.slide_fade_out, R.animator.slide_fade_in, R.animator.slide_fade_out)
                            .replace(R.id.container, QuerySearchFragment.newInstance(0))
                            .addToBackStack(null)
                            .commit();
                }
            }
            break;
            case "60": {
                openUgcTab(tabId);
            }
            break;
            case "61": {
                if (!(fragment instanceof MyStoreFragment2) || forceReload) {
                    clearBackStack(tabId, fragmentManager, userPhone, isLoggedIn);
                    openMyStore(new MyStoreFragmentExtras.MyStoreFragmentExtrasBuilder().withSourceScreenName("my_store_tab").build());
                }
            }
            break;
            default:
                break;
        }
    }

    public void openDefaultFragment() {
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.animator.slide_fade_in, R.animator.slide_fade_out, R.animator.slide_fade_in, R.animator.slide_fade_out)
                .replace(R.id.container, HomeFragment.Factory.create())
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onReplyActionClicked(CommentModel model, StoryModel storyModel, BookModel bookModel, final String wouldLikeToShow, final String replyComment, boolean fromRepliesPage) {
        EventBus.getDefault()
                .post(new OpenCommentRepliesPageEvent(storyModel, model.getReplies(), true, model, "story", null, bookModel, false));

    }

    /**
     * This only acts on comments flagged as coming from replies. Each attachment is restored only
     * when its URL is non-null and non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowCommentEditEvent(CommentModelHolder event) {
        if (event.getCommentModel().isFromReplies()) {
            // Everything below dereferences commentInput with no null check, so showReplies(false)
            // runs first whenever the input is missing.
            if (commentInput == null) {
                showReplies(false);
            }
            CommentModel refCommentObj = event.getCommentModel();
            pendingComment = refCommentObj;

            if (refCommentObj.getVoiceMessageUrl() != null && !refCommentObj.getVoiceMessageUrl().isEmpty()) {
                audioButton.setTag(refCommentObj.getVoiceMessageUrl());
                audioContainer.setVisibility(View.VISIBLE);
                recordButton.setColorFilter(ContextCompat.getColor(FeedActivity.this, R.color.text100), android.graphics.PorterDuff.Mode.MULTIPLY);
                // Recording stays disabled while a voice clip is attached. It is re-enabled in
                // updateAttachmentButtons or resetCommentBox.
                recordButton.setEnabled(false);
            }
            if (refCommentObj.getImageUrl() != null && !refCommentObj.getImageUrl().isEmpty()) {

                Glide.with(FeedActivity.this)
                        .load(refCommentObj.getImageUrl())
                        .into(imagePreview);
                bottomCard.setVisibility(View.VISIBLE);
                updateAttachmentButtons();
            }

            if (refCommentObj.getGifUrl() != null && !refCommentObj.getGifUrl().isEmpty()) {
                showGifPreview(refCommentObj.getGifUrl());
            }

            if (refCommentObj.getComment() != null && !refCommentObj.getComment().isEmpty()) {
                // The search input is clicked before the text is set. The input is then shown in
                // every case, even when the comment text is empty.
                searchInput.callOnClick();
                commentInput.setText(refCommentObj.getComment());
            }

            commentInput.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);

            commentInput.requestFocus();
            CommonLib.showSoftKeyboard(commentInput);
        }
    }

    /**
     * resetVoiceRecorder stores the stopped recording's path in the tag and shows the audio card.
     * The steps that follow must run after it to clear that tag and hide the card again.
     */
    public void resetCommentBox() {
        resetVoiceRecorder();
        audioButton.setTag("");
        audioContainer.setVisibility(View.GONE);
        recordButton.setEnabled(true);
        recordButton.setColorFilter(null);
    }

    /**
     * The same request code and intent are used every time, so getBroadcast hands back the same
     * PendingIntent. AlarmManager then replaces any earlier alarm instead of adding a second one.
     * A null triggerAtMillis throws on unboxing.
     */
    public void scheduleLocalNotification(Long triggerAtMillis) {
        Intent intent = new Intent(this, LocalNotificationReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(getApplicationContext(), notificationRequestCode, intent, 0);
        // type 0 is RTC_WAKEUP
        ((AlarmManager) getSystemService("alarm")).set(0, triggerAtMillis.longValue(), broadcast);
    }

    @Override
    public void onFlowFinished() {
        handleFlowFinished();
    }

    /**
     * This returns null when nothing is in the container.
     */
    public Fragment getCurrentFragment() {
        FragmentManager navHost1 = getSupportFragmentManager();
        Fragment frag = navHost1.findFragmentById(R.id.container);
        return frag;
    }


    public void showRatingPopupIfNeeded() {
        // Remote Config returns 0 for a missing key, and then every count is at or above the
        // limit, so the popup never shows. For example, with a limit of 3 and 3 cycles shown, it
        // returns early.
        long shownLimit = RadioLyApplication.instance.firebaseRemoteConfig.getLong("rating_popup_cycles_limit");
        if (CommonLib.getRatingBarShownCycleCountOverall() >= shownLimit) return;

        // The observer is bound to this activity's lifecycle and is removed when it is destroyed.
        commentRepository.getRatingCount().observe(this, aLong -> {
            onRatingCountChanged(this, aLong);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callBackFromFlutterActivity(FlutterActivityEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callBackFromFlutterEngine(FlutterEngineEvent event) {
        AppSettings.isSplashSeen = false;
        // The UGC tab is reopened only when the write tab is the selected one.
        if (bottomNavigation.getSelectedItemId() == R.id.navigation_write) {
            openUgcTab("60");
        }
    }

    @Override
    public void onGalleLioDismissed() {
        GalleLio.instance.dismiss();
    }

    public boolean shouldShowBottomBar() {
        return false;
    }

    /**
     * This returns null for any other fragment, or when the container is empty.
     */
    public PaymentStatusFragment getCurrentContentFragment() {
        Fragment frag = getCurrentFragment();

        if (frag instanceof PaymentStatusFragment)
            return (PaymentStatusFragment) frag;
        else
            return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioBookCompletionFirebaseEvent(AudioBookCompletionEvent event) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioBookPopupShareEvent(AudioBookPopupShareEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioBookPopupCloseEvent(AudioBookPopupCloseEvent event) {
        throw null;
    }

    @Override
    public void onLoadMore(CommentModel commentModel) {
        if (commentInput != null) {
            commentInput.callOnClick();
        }
    }

    @Override
    public void onPositionChanged(int count) {
        // The indicator becomes visible only when count goes above the stored value. A stored
        // value of -1 means nothing has been recorded yet. Count is always saved, so for example
        // stored 5 and count 7 shows the indicator and stores 7, and a later 7 hides it.
        if (scrollIndicator != null) {

            int lastKnownCount = CommonLib.getLastKnownUpdateCount();

            if (lastKnownCount == -1) {
                scrollIndicator.setVisibility(View.INVISIBLE);
                CommonLib.setLastKnownUpdateCount(count);

            } else if (count == lastKnownCount) {
                scrollIndicator.setVisibility(View.INVISIBLE);
                CommonLib.setLastKnownUpdateCount(count);

            } else if (count < lastKnownCount) {
                scrollIndicator.setVisibility(View.INVISIBLE);
                CommonLib.setLastKnownUpdateCount(count);

            } else if (count > lastKnownCount) {
                scrollIndicator.setVisibility(View.VISIBLE);
                CommonLib.setLastKnownUpdateCount(count);

            }
        }
    }

    public int getDefaultTabIndex() {
        return 0;
    }

    /**
     * This returns "" when no item is selected, when the id has no menu item, or on any exception.
     * Exceptions are reported to Crashlytics, never thrown.
     */
    public String getSelectedTabTitle() {
        try {
            int selectedItemId = bottomNavigation.getSelectedItemId();

            if (selectedItemId == 0) {
                return "";
            }

            MenuItem actualTab = bottomNavigation.getMenu().findItem(selectedItemId);
            return actualTab != null ? String.valueOf(actualTab.getTitle()) : "";
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return "";
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOpenStanAloneWebViewEvent(OpenStandaloneWebViewEvent event) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", event.getUrl());
        intent.putExtra("STAND_ALONE", true);
        startActivityForResult(intent, 3252);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOpenWebViewEvent(OpenWebViewEvent event) {
        WebViewActivity.start(getBaseContext(), event.getUrl(), event.getTitle());
    }

    @Override
    public void onReplyAction(CommentModel commentModel) {
        if (commentInput != null) {
            commentInput.setText("");
            commentInput.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.VISIBLE);
            searchInput.setVisibility(View.GONE);

            commentInput.requestFocus();
            CommonLib.showSoftKeyboard(commentInput);
            // Focus and the keyboard are requested before the view is made focusable in touch
            // mode.
            commentInput.setFocusableInTouchMode(true);
        }
    }

    void showGifPreview(String url) {
        // The tag is set before loading, so a gif counts as attached even if the load fails.
        bottomImageView.setTag(url);
        gifPreviewCard.setVisibility(View.VISIBLE);

        Glide.with(FeedActivity.this)
                .load(url)
                .into(bottomImageView);

        // download the gif in the background and remember its local path
        gw.a_2.b(new gw.d_2() {
                    @Override
                    public void a(gw.b_2 emitter) {
                        try {
                            getCoinsIcon(FeedActivity.this).setTag(Glide.with(FeedActivity.this)
                                    .k()
                                    .load(url)
                                    .submit().get().getPath());

                            updateAttachmentButtons();
                        } catch (Exception e) {
                        }
                    }
                })
                .h(rw.a_2.b())
                .e();
    }

    @Override
    public void onLoadMoreFromReplies(CommentModel commentModel) {
        View input = commentInput;
        if (input != null) {
            input.callOnClick();
        }
    }

    /**
     * Both image views must carry a non-null tag, with "" meaning nothing is attached; a null tag
     * throws here. Recording is only ever re-enabled here, never disabled.
     */
    void updateAttachmentButtons() {
        if (bottomImageView.getTag().toString().isEmpty() && imagePreview.getTag().toString().isEmpty()) {
            attachmentIcon.setEnabled(true);
            attachmentIcon.setColorFilter(null);
            galleryIcon.setColorFilter(null);
            galleryIcon.setEnabled(true);
        } else {
            // an image or gif is attached: disable both pickers
            attachmentIcon.setEnabled(false);
            galleryIcon.setEnabled(false);
            attachmentIcon.setColorFilter(ContextCompat.getColor(FeedActivity.this, R.color.text100), PorterDuff.Mode.MULTIPLY);
            galleryIcon.setColorFilter(ContextCompat.getColor(FeedActivity.this, R.color.text100), PorterDuff.Mode.MULTIPLY);
        }
        if (audioButton.getTag() != null && audioButton.getTag().toString().isEmpty()) {
            recordButton.setEnabled(true);
            recordButton.setColorFilter(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request-code check below runs independently, so one result can match several of
        // them.
        if (requestCode == 19871) {
            if (resultCode != RESULT_OK) {
                Log.d("UPDATEDEB", "Update flow failed! Result code: " + resultCode);
            } else if (resultCode == RESULT_CANCELED) {
                registerBillingListener();
            }
        }

        if (requestCode == 3434) {
            onBackPressed();
        }
        // This only runs after onBackPressed above has already run for the same result. The flag
        // is set before the write tab is selected.
        if ((requestCode == 3434) && (resultCode == RESULT_OK) && data.getBooleanExtra("open_webview", false)) {
            isFlutterUgcOpened = true;
            bottomNavigation.setSelectedItemId(R.id.navigation_write);
        }
        String tab = null;
        if (requestCode == 14981 && getCurrentFragment() instanceof BookDetailFragment) {
            ((BookDetailFragment) getCurrentFragment()).observeLastReadChapter(null);
        }
        // Both request codes lead to the same in-app review check.
        if (requestCode == 14981 || requestCode == 3251) {
            if (CommonLib.isInAppUpdatePopupDue()) {
                initReviewManager();
            }
        }
        // This branch keys on the result code, not the request code, so any request returning
        // 12312 lands here.
        if (resultCode == 12312) {
            if (data != null && data.hasExtra("book_id") && data.getStringExtra("book_id") != null) {
                onOpenBookDetailFragmentEvent(new OpenBookDetailFragmentEvent(data.getStringExtra("book_id"), false, data.getStringExtra("module_name"), data.getStringExtra("module_id"), data.getStringExtra("module_position"), data.getStringExtra("screen_name"), null, data.getStringExtra("algo_name"), null, data.getBooleanExtra("IS_FROM_BOOK_PUBLISH", false), false, null));
            }
            if (data != null && data.hasExtra("book_id_to_refresh") && data.getStringExtra("book_id_to_refresh") != null) {
                refreshedBookId = data.getStringExtra("book_id_to_refresh");
            }

            if (data.getBooleanExtra("should_open_home", false) && getCurrentFragment() instanceof BookDetailFragment) {
                onBackPressed();
            }
        }
        if (requestCode == requestCodePickImage && resultCode == RESULT_OK) {
            String result = ImageUtils.getPathFromResult(FeedActivity.this, resultCode, data);

            if (imagePreview != null) {
                imagePreview.setTag(result);
                try {

                    // The bitmap is read from the content URI, while the tag holds the resolved
                    // path. Any failure is reported and leaves the preview card hidden.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());

                    imagePreview.setImageBitmap(bitmap);
                    bottomCard.setVisibility(View.VISIBLE);

                    updateBannerVisibility();
                    updateAttachmentButtons();
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }
            }
        } else if (requestCode == gifPickRequestCode && resultCode == RESULT_OK) {
            String result = ImageUtils.getPathFromResult(FeedActivity.this, resultCode, data);

            if (bottomImageView != null) {
                bottomImageView.setTag(result);
                try {
                    String url = data.getData().toString();
                    showGifPreview(url);

                    gifPreviewCard.setVisibility(View.VISIBLE);
                    updateBannerVisibility();
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().recordException(ex.getCause());
                }
            }
        }
        // currentTab doubles as the login request code, so a login result is first routed to
        // whichever fragment is open.
        if (requestCode == currentTab && resultCode == RESULT_OK) {
            analyticsLogger.onUserLoggedIn();

            if (getCurrentFragment() instanceof MyStoreFragment || getCurrentFragment() instanceof MyStoreFragment2) {
                getCurrentFragment().onActivityResult(requestCode, resultCode, data);
                showFragment(getCurrentFragment());
            } else if (getCurrentFragment() instanceof ProgressLoginFragment) {
                // The login screen is simply popped, and the generic forwarding below is skipped.
                onBackPressed();
                return;
            } else if (getCurrentFragment() instanceof MyLibraryFragment) {
                ((MyLibraryFragment) getCurrentFragment()).openProfileFragment(null);
                showFragment(getCurrentFragment());
            } else {

                // The target tab is taken from the "fragment" extra, falling back to
                // placeHolderTab. It is opened with forceReload, so an already-open tab is
                // rebuilt.
                if (data != null) {
                    tab = data.getStringExtra("fragment");
                }

                if (TextUtils.isEmpty(tab)) {
                    tab = placeHolderTab;
                }

                if (!TextUtils.isEmpty(tab)) {
                    navigateToTab(tab, true, 0);
                }
            }
        } else {
            // Truecaller consumes request 100 and returns. If it throws, the result falls through
            // to the fragments instead.
            if (requestCode == 100) {
                try {
                    TruecallerSDK.getInstance().onActivityResultObtained(this, requestCode, resultCode, data);
                    return;
                } catch (Exception e) {
                }
            }
            // Every result not taken by the login branch or Truecaller reaches every attached
            // fragment, even results already handled above.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }


    public void resetVoiceRecorder() {

        // Everything runs inside one try. If stopRecording throws, none of the view updates happen
        // and the timer keeps running.
        try {
            String path = audioPlayer.stopRecording();
            if(audioButton!=null) {
                audioButton.setTag(path);
                audioContainer.setVisibility(View.VISIBLE);
                audioButton.setImageResource(R.drawable.play_alt);
                recordButton.setColorFilter(ContextCompat.getColor(FeedActivity.this, R.color.text100), android.graphics.PorterDuff.Mode.MULTIPLY);
                recordButton.setEnabled(false);
            }
            commentActionGroup.setVisibility(View.GONE);

            // The search box comes back only when the comment input is hidden, so both are never
            // shown at once.
            if (commentInput.getVisibility() != View.VISIBLE) {
                searchInput.setVisibility(View.VISIBLE);
            }

            recordingTimer.cancel();
        } catch (Exception ex) {

        }
    }

    private AudioRecorderPlayer audioPlayer;
    CountDownTimer recordingTimer;
    private ImageView closeIcon, attachmentIcon, galleryIcon, recordButton, audioButton, imagePreview, bottomImageView;
    private Group commentActionGroup;
    private EditText searchInput;
    private View commentContainer;
    private CardView bottomCard, audioContainer, gifPreviewCard;
    private CommentEditText commentInput;
    CommentModel pendingComment;
    private SearchViewModel commentRepository;
    private LibraryViewModel activityViewModel;
    private CommentTextWatcher commentTextWatcher;
    public BottomNavigationView bottomNavigation;
    private View headerView;
    private View scrollIndicator;
    public String refreshedBookId;
    public boolean hasPendingRefresh;
    private boolean isDownloading;
    private GoogleBillingClientBuilder billingClientBuilder;
    private boolean isFlutterUgcOpened;
}
