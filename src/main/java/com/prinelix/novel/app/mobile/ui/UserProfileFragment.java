/*
 * Runs a user's profile screen. onCreate reads uid, source and reload from the arguments and takes
 * four view models shared with the activity. onViewCreated sets what the owner and visitors see,
 * wires the clicks, then loadProfile fetches the profile; showProfile fills the header, counts,
 * follow label and tabs. Until that first result, user is null and the handlers that need it do
 * nothing. Follow changes and the timeline and review callbacks go through ExploreViewModel with
 * action codes 3 and 7. The comments sheet is built on the first post opened, and its view fields
 * are null before then.
 */
package com.prinelix.novel.app.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prinelix.novel.R;
import com.prinelix.novel.UserPreferenceActivity;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.comments.model.CommentModelWrapper;
import com.prinelix.novel.app.mobile.adapters.CommentsAdapter;
import com.prinelix.novel.app.mobile.adapters.FeedAdapter;
import com.prinelix.novel.app.mobile.adapters.ProfilePagerAdapter;
import com.prinelix.novel.app.models.Data;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.models.UserModelWrapper;
import com.prinelix.novel.app.payments.view.CommentEditText;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.TopSourceModel;
import com.prinelix.novel.model.UserStats;

import java.util.ArrayList;
import java.util.HashMap;

import app.bridge.CommentActionHandler;
import app.databinding.UserProfileScreenBinding;
import app.events.MiniPlayerCrossedEvent;
import app.events.OpenOtherLibraryFragment;
import app.events.ScreenOpenedEvent;
import app.events.UserProfileHolder;
import app.share.ImageLoader;
import app.viewmodel.CreatorNoteViewModel;
import app.viewmodel.ExploreViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.SearchViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * A user's profile, opened from a LabelledValueDetails event (uid, source): their name, picture,
 * bio and counts (their library's count opens their library), a follow button for other users' profiles, the lists of their followers and of
 * the users they follow, and tabs of their books, timeline and reviews. A timeline post's comments
 * open in a sheet over the profile, with a composer to reply.
 */
public class UserProfileFragment extends BaseFragment implements CommentActionHandler, FeedAdapter.ActionListener {

    public static final String TAG = "UserProfileFragment";

    Context context;
    /**
     * Read from the "uid" argument. It picks the profile to load and decides whether the viewer
     * owns it.
     */
    String userId;
    /**
     * Null until the first profile is delivered.
     */
    UserModel user;
    LibraryViewModel genericViewModel;
    SearchViewModel commentViewModel;
    private CreatorNoteViewModel uploadViewModel;
    private UserProfileScreenBinding binding;
    /**
     * From the "reload" argument, false by default. onTabReselected sets it true, and every load
     * passes it to fetchUserProfile.
     */
    private boolean reload;

    // The comments sheet of a timeline post: set up when the first post's comments open.
    public BottomSheetBehavior commentsSheetBehavior;
    /**
     * Rebuilt each time a post's comments arrive, and null before the first.
     */
    CommentsAdapter commentsAdapter;
    CommentModel editingComment;
    /**
     * The post whose comments the sheet shows; new comments are addressed to it.
     */
    private String commentPostId;
    /**
     * This field and the sheet views below are found in setupCommentsSheet, and stay null until a
     * post's comments are first opened.
     */
    private RecyclerView commentsList;
    FrameLayout progressContainer;
    CardView gifContainer;
    CardView imageContainer;
    CardView audioContainer;
    /**
     * A non-empty tag on these three views counts as attached media in postComment and
     * updateComposerControls; setupCommentsSheet starts them empty.
     */
    ImageView gifAdded;
    ImageView imageAdded;
    ImageView audioView;
    private ImageView gifButton;
    private ImageView imageButton;
    /**
     * The expanded composer whose text is posted. commentBox is the small box; tapping it hides it
     * and shows this one over the scrim.
     */
    CommentEditText replyBox;
    EditText commentBox;
    View commentScrim;

    /**
     * Returns a fragment with no arguments. onCreate reads uid, source and reload only if
     * arguments are set afterwards; without them userId stays null and reload false.
     */
    public static UserProfileFragment newInstance() {
        return new UserProfileFragment();
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            userId = args.getString("uid");
            sourceName = args.getString("source");
            reload = args.getBoolean("reload", false);
        }
        super.onCreate(savedInstanceState);
        // All four come from the activity's ViewModelProvider, so each is the activity's shared
        // instance, not one per fragment.
        genericViewModel = new ViewModelProvider(activity).get(LibraryViewModel.class);
        exploreViewModel = new ViewModelProvider(activity).get(ExploreViewModel.class);
        commentViewModel = new ViewModelProvider(activity).get(SearchViewModel.class);
        uploadViewModel = new ViewModelProvider(activity).get(CreatorNoteViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = UserProfileScreenBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean ownProfile = CommonLib.isCurrentUser(userId);
        // Settings and the profile's own options belong to its owner; the follow button to visitors.
        binding.settings.setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        binding.userOption.setVisibility(ownProfile ? View.VISIBLE : View.GONE);
        binding.followBtn.setVisibility(ownProfile ? View.GONE : View.VISIBLE);
        binding.backButton.setOnClickListener(v -> activity.onBackPressed());
        binding.settings.setOnClickListener(v -> startActivity(new Intent(activity, UserPreferenceActivity.class)));
        binding.userOption.setOnClickListener(v -> {
            if (user != null) EventBus.getDefault().post(new UserProfileHolder(user));
        });
        binding.userShare.setOnClickListener(new ShareProfileClickListener(this));
        binding.followBtn.setOnClickListener(this::onFollowClicked);
        // Mode 0 comes from the followers tab and 1 from the following tab; both are handed to
        // FollowListFragment.
        binding.followerTab.setOnClickListener(v -> openFollowList(0));
        binding.followingTab.setOnClickListener(v -> openFollowList(1));
        // Their "N Books" opens the books in their library.
        binding.playsBooksCount.setOnClickListener(v -> {
            if (user != null) EventBus.getDefault().post(new OpenOtherLibraryFragment(user));
        });
        loadProfile();
    }

    private void loadProfile() {
        // Each delivered value is cast to UserModelWrapper and handed to showProfile, for as long
        // as the view lives.
        commentViewModel.fetchUserProfile(userId, reload, "max").observe(getViewLifecycleOwner(), model -> showProfile((UserModelWrapper) model));
    }

    private void showProfile(UserModelWrapper wrapper) {
        // A null or empty result leaves the screen as it was, with user still unset on a first
        // load. Otherwise only the first entry is shown.
        if (wrapper == null || wrapper.getResult().isEmpty()) return;
        // Posted for every delivered profile, reloads included.
        EventBus.getDefault().post(new ScreenOpenedEvent());
        user = wrapper.getResult().get(0);
        binding.userName.setText(user.getFullName());
        binding.userToolbarTitle.setText(user.getFullName());
        binding.userBio.setText(user.bio);
        binding.verifiedBadge.setVisibility(user.isVerified ? View.VISIBLE : View.GONE);
        ImageLoader.loadAvatar(activity, binding.profileImage, user.imageUrl, 0, 0);
        ImageLoader.loadSized(activity, binding.coverImage, user.coverImage, 0, 0);
        // Both read user, so they must run after it is assigned.
        showCounts();
        showFollowState();
        // The tabs are built once the profile is known, as their titles and lists depend on it.
        ProfilePagerAdapter pagerAdapter = new ProfilePagerAdapter(CommonLib.isCurrentUser(userId), activity, user, userId,
                exploreViewModel, new TopSourceModel(), new HashMap<>(), uploadViewModel, genericViewModel, exploreViewModel,
                commentViewModel, sourceName, this, this, sessionUseCase);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
    }

    private void showCounts() {
        UserStats stats = user.userStats;
        // A missing userStats shows every count as 0. The number is the library count, and the
        // label depends on shows: 12 with 3 shows reads 12 Books, with 0 shows 12 Library.
        long books = stats == null ? 0 : stats.getNumberOfShows();
        binding.plays.setText(String.valueOf(stats == null ? 0 : stats.getLibraryCount()));
        binding.playsLabel.setText(books > 0 ? "Books" : "Library");
        binding.subscribers.setText((stats == null ? 0 : stats.getSubscriberCount()) + " Followers");
        binding.subscriptions.setText((stats == null ? 0 : stats.getSubscriptionCount()) + " Following");
    }

    private void showFollowState() {
        // Only the label changes here; onFollowClicked reads user.isFollowed, not this text.
        binding.followBtn.setText(user.isFollowed ? "Following" : "Follow");
    }

    /**
     * Follows or unfollows the user (actions 3 and 7). The button and the follower count change
     * once the action is taken; the server's count comes with the next load.
     */
    private void onFollowClicked(View v) {
        if (user == null) return;
        // Chosen from the state before the click: action 3 when not followed, 7 when followed.
        boolean follow = !user.isFollowed;
        // Tracked before the action is sent, so the click is logged even if no result comes back.
        sessionUseCase.trackFollowClicked("user_profile");
        // Local state changes only on a delivered result. The count shown is the loaded count plus
        // or minus one, floored at 0: 10 becomes 11 on follow, 9 on unfollow, and 0 stays 0.
        exploreViewModel.postUserAction(user, "user", follow ? 3 : 7).observe(getViewLifecycleOwner(), result -> {
            user.isFollowed = follow;
            if (user.userStats != null) {
                binding.subscribers.setText(Math.max(0, user.userStats.getSubscriberCount() + (follow ? 1 : -1)) + " Followers");
            }
            showFollowState();
            // Raises the app-wide follow-changed flag on the application instance.
            RadioLyApplication.getInstance().setFollowStateChanged(true);
        });
    }

    private void openFollowList(int mode) {
        if (user == null) return;
        // Replaces the activity's container and adds the transaction to the back stack, so Back
        // returns to this profile.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, FollowListFragment.factory.newInstance(user, mode))
                .addToBackStack(null)
                .commit();
    }

    public void onTabReselected() {
        // Expands the app bar, then reloads. reload stays true for all later loads of this
        // fragment.
        binding.appBarLayout.setExpanded(true);
        reload = true;
        loadProfile();
    }

    @Override
    public void onMiniPlayerStateChanged(MiniPlayerCrossedEvent event) {
    }

    /** A followed user's button on the timeline unfollows them (action 7); follows are the adapter's own. */
    @Override
    public void onUserButtonClick(int position, Button button, UserModel user) {
        // The user and button passed in are changed in place, only after the action's result is
        // delivered.
        exploreViewModel.postUserAction(user, "user", 7).observe(getViewLifecycleOwner(), result -> {
            user.isFollowed = false;
            button.setTag("Subscribe");
            button.setText("Follow");
        });
    }

    /** A subscribed book's mark on a review takes it out of the library (action 7). */
    @Override
    public void onStoryImageClick(int position, ImageView imageView, StoryModel story) {
        // Only the image's tag changes, once the result arrives; "user_reviews" goes with the
        // action.
        exploreViewModel.postStoryAction(story, 7, "user_reviews").observe(getViewLifecycleOwner(), result -> imageView.setTag("Subscribe"));
    }

    @Override
    public void onPositionChanged(int count) {
    }

    /** A timeline post's comments open in the sheet, with the composer to reply to the post. */
    @Override
    public void onCommentReply(Data model, String postId, CommentModelWrapper commentModel, int position) {
        // Built once, on the first post, then reused for every later post.
        if (commentsSheetBehavior == null) setupCommentsSheet();
        commentPostId = postId;
        // This only starts the fetch. The sheet expands right away, and showComments fills the
        // list when the comments arrive.
        commentViewModel.fetchStoryComments(postId, "post", 0, false, "").observe(getViewLifecycleOwner(), wrapper -> showComments((CommentModelWrapper) wrapper));
        commentsSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setupCommentsSheet() {
        // The layout must keep the sheet as the coordinator's first child with a
        // BottomSheetBehavior, or BottomSheetBehavior.from throws.
        View sheet = binding.coordinator.getChildAt(0);
        commentsSheetBehavior = BottomSheetBehavior.from(sheet);
        commentsList = sheet.findViewById(R.id.comment_reply_rv);
        commentsList.setLayoutManager(new LinearLayoutManager(activity));
        progressContainer = sheet.findViewById(R.id.progress_container);
        commentScrim = sheet.findViewById(R.id.comment_box_scrim);
        replyBox = sheet.findViewById(R.id.reply_box_big);
        commentBox = sheet.findViewById(R.id.reply_box);
        gifButton = sheet.findViewById(R.id.gif_btn);
        imageButton = sheet.findViewById(R.id.image_btn);
        gifContainer = sheet.findViewById(R.id.gif_container);
        imageContainer = sheet.findViewById(R.id.image_container);
        audioContainer = sheet.findViewById(R.id.audio_container);
        audioView = sheet.findViewById(R.id.audio_view);
        gifAdded = sheet.findViewById(R.id.gif_added);
        imageAdded = sheet.findViewById(R.id.image_added);
        // Empty tags mean nothing is attached. postComment and updateComposerControls call
        // toString on these tags, so they must never be null.
        gifAdded.setTag("");
        imageAdded.setTag("");
        audioView.setTag("");
        // The small box gives way to the big composer and scrim, and focus moves to the composer.
        commentBox.setOnClickListener(v -> {
            commentBox.setVisibility(View.GONE);
            commentScrim.setVisibility(View.VISIBLE);
            replyBox.setVisibility(View.VISIBLE);
            replyBox.requestFocus();
        });
        sheet.findViewById(R.id.submit_reply).setOnClickListener(this::postComment);
    }

    private void showComments(CommentModelWrapper wrapper) {
        if (wrapper == null) return;
        // Each post opened gets a fresh adapter over a copy of the fetched list, replacing the
        // previous one.
        commentsAdapter = new CommentsAdapter(activity, new ArrayList<>(wrapper.getCommentModelList()), null, commentViewModel, null,
                null, exploreViewModel, "post", false, "user_profile", commentPostId, true, null, wrapper.getUserDetails(), false, null, "reviews");
        commentsList.setAdapter(commentsAdapter);
    }

    /**
     * Posts the composer's text (or attached media) as a comment on the open post; the media are
     * uploaded first, and CommentPostedCallback posts the comment once they are.
     */
    private void postComment(View v) {
        if (!CommonLib.isLoggedIn()) {
            CommonLib.showToast("Please login to comment");
            return;
        }
        String text = replyBox.getText().toString().trim();
        // Any attachment's non-empty tag counts as media, so a comment with only a GIF, image or
        // audio passes the empty check.
        boolean hasMedia = !gifAdded.getTag().toString().isEmpty() || !imageAdded.getTag().toString().isEmpty()
                || !audioView.getTag().toString().isEmpty();
        if (text.isEmpty() && !hasMedia) {
            CommonLib.showToast("you cannot post empty comment!");
            return;
        }
        // Addressed to commentPostId, the post whose comments the sheet last opened.
        CommentModel comment = new CommentModel(text, CommonLib.getFullName(), CommonLib.getUserImage(), commentPostId, CommonLib.getUid());
        // The composer is cleared and the progress view shown before the result arrives.
        // CommentPostedCallback gets the adapter's current list, or null when no comments have
        // loaded yet.
        replyBox.setText("");
        progressContainer.setVisibility(View.VISIBLE);
        commentViewModel.replyToComment(comment).observe(getViewLifecycleOwner(),
                new CommentPostedCallback(this, comment, commentsAdapter == null ? null : commentsAdapter.getComments()));
    }

    /** An image or GIF takes the place of the other: their buttons work only while neither is attached. */
    void updateComposerControls() {
        // Audio does not count here: with only audio attached both buttons stay enabled. With a
        // GIF or an image they are disabled and tinted text100 by MULTIPLY, and clearColorFilter
        // restores them once both are free.
        boolean free = gifAdded.getTag().toString().isEmpty() && imageAdded.getTag().toString().isEmpty();
        for (ImageView button : new ImageView[]{gifButton, imageButton}) {
            button.setEnabled(free);
            if (free) button.clearColorFilter();
            else button.setColorFilter(ContextCompat.getColor(activity, R.color.text100), PorterDuff.Mode.MULTIPLY);
        }
    }
}
