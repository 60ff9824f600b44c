package com.prinelix.novel;

import android.animation.Animator;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.google.android.material.appbar.AppBarLayout;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.common.payment.GoogleBillingClientBuilder;
import com.prinelix.novel.app.gallelio.GalleLio;
import com.prinelix.novel.app.gallelio.ui.activity.FolioActivity;
import com.prinelix.novel.app.mobile.adapters.CommentReplyAdapter;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.ui.AgeVerificationFragment;
import com.prinelix.novel.app.mobile.ui.BookDetailFragment;
import com.prinelix.novel.app.mobile.ui.DailyScheduleMakerFragment;
import com.prinelix.novel.app.mobile.ui.DailyScheduleUnlockFragment;
import com.prinelix.novel.app.mobile.ui.FollowListFragment;
import com.prinelix.novel.app.mobile.ui.LibraryMenuDialog;
import com.prinelix.novel.app.mobile.ui.MyLibraryOptionMenu;
import com.prinelix.novel.app.mobile.ui.MyLibrarySortingMenu;
import com.prinelix.novel.app.mobile.ui.PlaybackOptionsSheet;
import com.prinelix.novel.app.mobile.ui.PlaybackSpeedSheet;
import com.prinelix.novel.app.mobile.ui.PopularBooksFragment;
import com.prinelix.novel.app.mobile.ui.PostOptionsSheet;
import com.prinelix.novel.app.mobile.ui.PreviewFeedFragment;
import com.prinelix.novel.app.mobile.ui.ProgressLoginFragment;
import com.prinelix.novel.app.mobile.ui.SelectCoverImageFragment;
import com.prinelix.novel.app.mobile.ui.StoryAnalyticsFragment;
import com.prinelix.novel.app.mobile.ui.TransactionHistoryFragment;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.events.OpenMyLibrarySortingOptionsEvent;
import com.prinelix.novel.model.events.OpenOfferWallCoinsRewardedSheet;

import app.ads.container.OfferWallRewardedPopup;
import analytics.InteractionTracker;
import binding.BundleViewModel;
import app.bridge.CommentActionHandler;
import app.consent.ConsentManager;
import app.events.AuthRequiredEvent;
import app.events.LabelledValueDetails;
import events.LoginAndModuleSubscribeEvent;
import app.events.LoginEvent;
import events.NetworkStatusNotifierEvent;
import app.events.OpenBookDetailFragmentEvent;
import app.events.OpenBookEvent;
import app.events.OpenCommentRepliesPageEvent;
import events.OpenCoverSelectionFragmentEvent;
import events.OpenDailyScheduleMakerFragmentEvent;
import events.OpenDownloadSectionFragmentEvent;
import app.events.OpenFollowersScreenEvent;
import app.events.OpenFragmentEvent;
import events.OpenIntermediateAgeFragmentEvent;
import events.OpenIntermediateLoginScreenEvent;
import app.events.OpenLibraryMenuDialog;
import app.events.OpenModuleFragmentEvent;
import app.events.OpenMyLibraryOptionsMenuEvent;
import app.events.OpenMyUpdatesItemOptions;
import events.OpenPlaybackControlsEvent;
import events.OpenPlaybackSpeedControlsEvent;
import app.events.OpenPopularFeedFragment;
import app.events.OpenPreviewFeedFragment;
import app.events.PlaybackToggleEvent;
import app.events.PlayerVisibilityEvent;
import app.events.ReplyScreenEvent;
import app.events.StoryAnalyticsEvent;
import java.util.ArrayList;
import java.util.List;
import app.model2.CommentLikeState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import payment.CheckoutOptionsFragment;
import app.ads2.RewardedAdLauncher;
import share.ImageLoader;
import app.share.KeyboardVisibilityListener;
import app.share.ViewExtKt;
import app.share.VisibilityTracker;
import app.viewmodel.SearchViewModel;

/**
 * Hosts the feed screens, placing fragments in R.id.container and showing sheets and dialogs in
 * response to EventBus events. Every subscriber uses ThreadMode.MAIN, so events posted from
 * background threads still touch views on the main thread.
 */
public class FeedActivity extends AppCompatActivity
		implements InstallReferrerStateListener,
		View.OnClickListener,
		CommentReplyAdapter.ReplyActionListener, CommentsAdapter.LoadMoreListener,
		CommentsAdapter.ReplyActionListener, CommentActionHandler,
		GalleLio.DismissListener,
		CheckoutOptionsFragment.BillingClientProvider, ConsentManager.ConsentListener {
	/**
	 * Request code for opening the reader from anywhere except BookDetailFragment, which uses
	 * 14981 instead; keep the two distinct so results can be told apart.
	 */
	private static final int LOAD_BOOK = 3251;

	private ImageView retryButton;
	private ImageView attachmentIcon;
	private Animation bottomUpAnimation;
	private TextView audioToggleText;
	private ImageView pickImageButton;
	private Group clearBottomIcons;
	private BundleViewModel bindingHelper;
	private View sendButton;
	private AppBarLayout appBar;
	private SearchViewModel commentRepository;
	private RewardedAdLauncher cardViewHolder;
	private View emptyView;
	AnalyticsTracker analyticsLogger;
	private View backButtonFromReplies;
	private View menuContainer;
	private ImageView profileImage;
	private DelayedSearch delayedSearch;
	private TextView userNameText;
	private TextView creationTimeText;
	private TextView commentText;
	/**
	 * Replaced on each opening of the replies page so that only one watcher is ever attached to
	 * commentInput.
	 */
	private MentionTextWatcher commentTextWatcher;
	private TextView replyCountText;
	private TextView authorText;
	private AppCompatRatingBar ratingBar;
	private ImageView coverImage;
	private VisibilityTracker visibilityTracker;
	private View loadingView;
	private ImageView likedButton;
	private LottieAnimationView animationView;
	private CommentEditText commentInput;
	private KeyboardVisibilityListener bottomNavVisibilityListener;
	private EditText searchInput;
	private ImageView deleteCommentIcon;
	private InteractionTracker analyticsListener;
	private CardView bottomCard;
	private CardView gifImagePreview;
	private ImageView clearAttachmentButton;
	private ImageView recordAudioButton;
	private ImageView audioImageButton;
	private ImageView imagePreview;
	private ImageView bottomImageView;
	private ImageView deleteAudioCommentIcon;
	private GoogleBillingClientBuilder billingClientBuilder;
	private int adFailureCount;

	/**
	 * Shows the tagging hint and filters tag suggestions against the list given for the comment
	 * currently being replied to.
	 */
	public class MentionTextWatcher implements TextWatcher {
		private List mSuggestions;

		MentionTextWatcher(final List suggestions) {
			mSuggestions = suggestions;
		}

		@Override
		public void beforeTextChanged(final CharSequence sequence, final int start, final int before,
		                              final int count) {
		}

		@Override
		public void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
			// Show the tagging hint on the first typed character until it has been shown often enough
			if (sequence.length() == 1 && !CommonLib.isTimesTagMaxCount()) {
				Toast.makeText(FeedActivity.this,"Use @ for tagging friends and # for novels",Toast.LENGTH_LONG).show();
				CommonLib.incrementTagToolTipCount();
			}
			// Runs on every change, so filtering always sees the full current text.
			FeedActivity.filterTagSuggestions(FeedActivity.this, sequence.toString(),
					FeedActivity.getCommentInput(FeedActivity.this), mSuggestions);
		}

		@Override
		public void afterTextChanged(final Editable sequence) {
		}
	}

	/**
	 * Both this event and AuthRequiredEvent lead to the same login walkthrough.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginAndModuleSubscribeEvent(LoginAndModuleSubscribeEvent event) {
		openLoginWalkthrough();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginAndUserSubscribeEvent(AuthRequiredEvent event) {
		openLoginWalkthrough();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNetworkStatusNotifierEvent(NetworkStatusNotifierEvent event) {
		throw null;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Runs before setIntent, so getIntent() during deep-link handling still returns the
		// previous intent; afterwards it returns the new one.
		handleDeepLinkIntent(intent);
		setIntent(intent);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNumberLoginPopupEvent(OpenFragmentEvent event) {
		// A cancelled event is ignored.
		if (!event.isCancelled()) {
			openLoginWalkthrough();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenAllTransactionsFragment(LoginEvent event) {
		getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
				.s(com.prinelix.novel.R.id.container,
						TransactionHistoryFragment.Companion.newInstance(Boolean.FALSE))
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenAnalyticsFragmentEvent(StoryAnalyticsEvent event) {
		getSupportFragmentManager().r()
				.s(com.prinelix.novel.R.id.container, StoryAnalyticsFragment.Companion.newInstance(event.getStoryModel()))
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenBookDetailFragmentEvent(OpenBookDetailFragmentEvent event) {
		BookDetailFragment mBookDetailFragment = BookDetailFragment.newInstance(
				event.getBookId(),
				event.getModuleName(),
				event.getModuleId(),
				event.getModulePosition(),
				event.getScreenName(),
				event.getExtraMessage(),
				event.getAlgoName(),
				event.getEntityPosition(),
				false,
				false,
				event.getTopSourceModel(),
				event.getSourceModuleDetails()
		);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom);

		// Boolean.TRUE.equals treats a null flag as false, so the non-replace branch is the
		// default.
		if (Boolean.TRUE.equals(event.getReplaceFragment())) {
			fragmentTransaction.s(com.prinelix.novel.R.id.container, mBookDetailFragment);
		} else {
			fragmentTransaction.b(com.prinelix.novel.R.id.container, mBookDetailFragment);
		}
		fragmentTransaction.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenBookEvent(OpenBookEvent event) {
		// A null flag counts as false, so the reader opens only when explicitly requested;
		// analytics below are recorded either way.
		if (Boolean.TRUE.equals(event.getShouldOpenReader())) {
			Intent intent = new Intent(FeedActivity.this, FolioActivity.class);
			// If FolioActivity is already in the task, the activities above it are cleared and the
			// existing instance receives the intent.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			new FolioActivity.Factory.FolioActivityArgs(
					event.getBookId(),
					event.getChapterSeqNumber(),
					event.getChapterId(),
					event.getSource(),
					event.getModuleName(),
					event.getModuleId(),
					event.getModulePosition(),
					event.getScreenName(),
					event.getAlgoName(),
					event.getEntityPosition(),
					event.isFromImplicitPlaylist(),
					"ch_listing_page",
					event.getSourceModuleDetails()
			);
			intent.putExtra("com.gallelio.extra.PORT_NUMBER", 8080);
			// The request code depends on the fragment on screen at launch: 14981 from
			// BookDetailFragment, LOAD_BOOK otherwise.
			if (getCurrentFragment() instanceof BookDetailFragment) {
				startActivityForResult(intent, 14981);
			} else {
				startActivityForResult(intent, LOAD_BOOK);
			}
		}

		// analyticsListener may be unset; analyticsLogger below is used without a check and must
		// be set before this event arrives.
		if (null != analyticsListener) {
			analyticsListener.trackScreen("chapter_screen");
		}

		analyticsLogger.trackOpenBook(event);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenCommentRepliesPageEvent(OpenCommentRepliesPageEvent event) {
		// All setup is skipped for a dismissed event.
		if (!event.isDismissed()) {
			// Lets the window resize when the keyboard opens so the reply input stays above it.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

			// Hides the bottom navigation while replies are shown.
			onBottomNavigationViewVisibilityChange(new PlayerVisibilityEvent(false));
			// menuContainer is dereferenced at the end of this method, so it must be non-null once
			// this step has run.
			if (null == menuContainer) {
				showReplies(true);
			}
			// Expands the app bar immediately, without animation.
			appBar.setExpanded(true, false);


			final CommentModel comment = event.getCommentModel();

			// A null comment id leaves the previous keyword in place.
			if (comment.getCommentId() != null) {
				commentRepository.keyword = comment.getCommentId();
			}

			// A null or empty user name falls back to the placeholder text.
			if (TextUtils.isEmpty(comment.getUserName())) {
				userNameText.setText("PocketNovel User");
			} else {
				userNameText.setText(comment.getUserName());
			}

			// These views are reused for each opened comment. An empty comment collapses the text
			// view to height 0 so no blank gap remains, and a non-empty one must restore
			// WRAP_CONTENT.
			if (TextUtils.isEmpty(comment.getComment())) {
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
						commentText.getLayoutParams();
				params.height = 0;
				commentText.setLayoutParams(params);
			} else {
				ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
						commentText.getLayoutParams();
				params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
				commentText.setLayoutParams(params);
			}

			commentText.setText(comment.getComment());
			creationTimeText.setText(comment.getCreationTime());
			// Profile image is loaded at 32dp by 32dp in pixels for this screen's density.
			ImageLoader.loadSized(FeedActivity.this, profileImage, comment.getUserImage(),
					(int) CommonLib.dpToPx(32.0F), (int) CommonLib.dpToPx(32.0F));

			// Only exactly 1 takes the singular, so 0 gives "0 Likes" and 2 gives "2 Likes".
			if (comment.getLikesCount() == 1)
				authorText.setText(comment.getLikesCount() + " Like");
			else
				authorText.setText(comment.getLikesCount() + " Likes");
			loadingView.setVisibility(View.GONE);

			// Like state arrives asynchronously and is applied through applyCommentLikeState.
			RadioLyApplication.getInstance2().getUserUseCase().fetchCommentLikeStatus(comment.getCommentId(), 1)
					.h(FeedActivity.this, state -> applyCommentLikeState(FeedActivity.this, (CommentLikeState) state));


			profileImage.setOnClickListener(v -> {
				EventBus.getDefault().post(new ReplyScreenEvent(false));
				// With no book model the profile event carries a null source id.
				String sourceModuleId = event.getBookModel() != null ? event.getBookModel().getBookId() : null;
				EventBus.getDefault().post(new LabelledValueDetails(comment.getCommentCreatorUid(), sourceModuleId,"reviews"));
			});


			// coverImage starts a like and likedButton starts an unlike, both for this comment and
			// event.
			coverImage.setOnClickListener(v -> onLikeClicked(comment, event, v));

			animationView.d(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					// When the animation ends the first close icon is swapped for the second and
					// the loading animation is hidden.
					FeedActivity.getCloseIcon(FeedActivity.this).setVisibility(View.GONE);
					FeedActivity.getCloseIconTwo(FeedActivity.this).setVisibility(View.VISIBLE);
					FeedActivity.getLoadingAnimation(FeedActivity.this).setVisibility(View.GONE);
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});

			likedButton.setOnClickListener(v -> onUnlikeClicked(comment, event, v));

			// A rating of 0 or less, or a creator note, hides the rating bar.
			if (comment.getUserRating() <= 0.0F) ratingBar.setVisibility(View.GONE);
			ratingBar.setRating(comment.getUserRating());
			if (comment.isCreatorNote()) ratingBar.setVisibility(View.GONE);

			backButtonFromReplies.setOnClickListener(v -> onCommentsClosed(v));

			// Clears the text, tags and attachment previews left over from the previously opened
			// comment before new listeners are bound.
			commentInput.setText("");
			imagePreview.setTag("");
			bottomImageView.setTag("");
			audioImageButton.setTag("");
			gifImagePreview.setVisibility(View.GONE);
			bottomCard.setVisibility(View.GONE);
			gifImagePreview.setVisibility(View.GONE);
			clearBottomIcons.setVisibility(View.GONE);
			attachmentIcon.setColorFilter(null);
			// Keyboard-inserted content such as GIFs is routed to handleGifSelected.
			commentInput.setKeyBoardInputCallbackListener((inputContentInfo, flags, opts) ->
					handleGifSelected(inputContentInfo, flags, opts));
			searchInput.setOnClickListener(v -> showCommentInput(v));
			audioToggleText.setOnClickListener(v -> toggleAudioPlayback(v));
			pickImageButton.setOnClickListener(v -> launchPickImage(v));
			clearAttachmentButton.setOnClickListener(v -> clearAttachment(v));
			audioImageButton.setOnClickListener(v -> launchImageActivity(v));
			recordAudioButton.setOnClickListener(v -> recordAudioComment(v));
			deleteAudioCommentIcon.setOnClickListener(v -> clearAudioComment(v));
			deleteCommentIcon.setOnClickListener(v -> clearGifComment(v));
			attachmentIcon.setOnClickListener(v -> launchSignInForResult(v));
			retryButton.setOnClickListener(v -> onPurchaseRetryClick(v));
			// The keyboard listener is attached again on each opening.
			ViewExtKt.attachKeyboardListener(this, visible -> onCommentFocusChanged(visible));
			// The send action captures this comment and event, so a reply always goes to the
			// comment shown now.
			sendButton.setOnClickListener(v -> submitComment(comment, event, v));

			// Removing the previous watcher first keeps suggestions from an older comment from
			// filtering this input.
			commentInput.removeTextChangedListener(commentTextWatcher);
			commentTextWatcher = new MentionTextWatcher(event.getTagSuggestions());
			commentInput.addTextChangedListener(commentTextWatcher);

			// The cast requires getTagSuggestions() to return an ArrayList; any other List type
			// throws ClassCastException.
			setupFeedAdapter((ArrayList) event.getTagSuggestions(), event.getStoryModel(), event.getSource());

			// The slide-up animation starts before the container becomes visible, so it is seen
			// from its first frame.
			menuContainer.startAnimation(bottomUpAnimation);
			menuContainer.setVisibility(View.VISIBLE);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenCoverSelectionFragmentEvent(OpenCoverSelectionFragmentEvent event) {
		SelectCoverImageFragment.Companion.newInstance(event.getModel())
				.show(getSupportFragmentManager(), null);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenDailyScheduleMakerFragment(OpenDailyScheduleMakerFragmentEvent event) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom);

		fragmentTransaction.s(com.prinelix.novel.R.id.container,
						DailyScheduleMakerFragment.factory.newInstance(2, 1, event.getSource()))
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenDailyScheduleUnlockScreen(PlaybackToggleEvent event) {
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom);

		fragmentTransaction.s(com.prinelix.novel.R.id.container,
						DailyScheduleUnlockFragment.Companion.newInstance())
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenDownloadSectionFragmentEvent(OpenDownloadSectionFragmentEvent event) {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenFollowersScreenEvent(OpenFollowersScreenEvent event) {
		getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
				.s(com.prinelix.novel.R.id.container,
						FollowListFragment.factory.newInstance(
								event.getUser(),
								event.getMode()
						))
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenIntermediateAgeFragment(OpenIntermediateAgeFragmentEvent event) {

		// Uses the first child of the content view as the root that the keyboard listener watches.
		View activityRootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);

		if (bottomNavVisibilityListener != null) {
			bottomNavVisibilityListener = new KeyboardVisibilityListener(activityRootView) {
				@Override
				public void onKeyboardVisibilityChanged(boolean keyboardOpen) {
					// Scrolls the age screen to the bottom on every keyboard change so its lower
					// fields stay reachable.
					if (FeedActivity.this.getCurrentFragment() instanceof AgeVerificationFragment) {
						((AgeVerificationFragment) (FeedActivity.this.getCurrentFragment())).scrollToBottom();
					}
					// When the keyboard closes while the comment input is visible, the comment
					// input and overlay are hidden and the search input is shown again.
					if (!keyboardOpen && FeedActivity.getSearchInput(FeedActivity.this) != null
							&& FeedActivity.getCommentInput(FeedActivity.this).getVisibility() == View.VISIBLE) {
						FeedActivity.getCommentInput(FeedActivity.this).setVisibility(View.GONE);
						FeedActivity.getBottomOverlayView(FeedActivity.this).setVisibility(View.GONE);
						FeedActivity.getSearchInput(FeedActivity.this).setVisibility(View.VISIBLE);
					}
				}
			};

			addLayoutListener(bottomNavVisibilityListener, activityRootView);
		}

		throw null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenIntermediateLoginScreenEvent(OpenIntermediateLoginScreenEvent event) {
		getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
				.s(com.prinelix.novel.R.id.container, ProgressLoginFragment.companion.newInstance())
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenLibraryMenuDialog(OpenLibraryMenuDialog event) {
		// Tag "library_menu" differs from "library-menu" used below, so any lookup by tag must use
		// the exact string.
		LibraryMenuDialog.Companion.newInstance(event.getLibraryItem(), event.getPosition())
				.show(getSupportFragmentManager(), "library_menu");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenModuleFragment(OpenModuleFragmentEvent event) {

		// An event already marked consumed opens nothing.
		if (!event.consumed) {
			openModuleDetail(event);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenMyLibraryOptionsMenuEvent(OpenMyLibraryOptionsMenuEvent event) {
		MyLibraryOptionMenu.Companion.newInstance(
						event.getStoryModel(),
						event.getBookModel(),
						event.getPosition(),
						event.getSource()
				)
				.show(getSupportFragmentManager(), "library-menu");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenMyLibrarySortingOptionsEvent(OpenMyLibrarySortingOptionsEvent event) {
		MyLibrarySortingMenu.newInstance().show(getSupportFragmentManager(), "sorting-menu");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenMyUpdatesItemOptions(OpenMyUpdatesItemOptions event) {
		PostOptionsSheet.factory
				.newInstance(
						event.getPostId(),
						event.getPostType(),
						event.getBookId(),
						event.getAuthorId(),
						event.getPosition(),
						event.getModuleName(),
						event.getModuleId(),
						event.getScreenName()
				)
				.show(getSupportFragmentManager(), "update_menu");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenOfferWallCoinsRewardedSheetEvent(OpenOfferWallCoinsRewardedSheet offerWallCoins) {
		OfferWallRewardedPopup.OfferWallArgsFactory.Args offerWallCoinsArgs =
				new OfferWallRewardedPopup.OfferWallArgsFactory.Args(
						offerWallCoins.getTitle(),
						offerWallCoins.getCoinBalance(),
						offerWallCoins.getCtaLabel(),
						offerWallCoins.getTotalCoinsRewarded()
				);

		offerWallCoinsArgs.show(this.getSupportFragmentManager());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenPlayBackSpeedContolsEvent(OpenPlaybackSpeedControlsEvent event) {
		// Skips showing the sheet once the activity is finishing.
		if (!isFinishing()) {

			PlaybackSpeedSheet.Companion.newInstance()
					.show(getSupportFragmentManager(), "playback_speed");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenPlaybackControlsEvent(OpenPlaybackControlsEvent event) {
		// Skips showing the sheet once the activity is finishing.
		if (!isFinishing()) {
			PlaybackOptionsSheet.companion.newInstance()
					.show(getSupportFragmentManager(), "player_controls");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenPopularFeedFragment(OpenPopularFeedFragment event) {
		getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
				.b(com.prinelix.novel.R.id.container, PopularBooksFragment.companion.newInstance(
								event.getTopicId(),
								event.getModuleName(),
								event.getModuleId(),
								event.getTitle(),
								event.getSource(),
								event.getImageUrl(),
								event.getModulePosition()
						)
				)
				.g(null).i();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onOpenPreviewFeedFragment(OpenPreviewFeedFragment event) {
		getSupportFragmentManager().r()
				.x(com.prinelix.novel.R.animator.slide_fade_in_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_in_pop_with_zoom,
						com.prinelix.novel.R.animator.slide_fade_out_pop_with_zoom)
				.s(com.prinelix.novel.R.id.container, PreviewFeedFragment.Companion.newInstance(
								event.getShowId(), event.getSource()))
				.g(null).i();
	}
}
