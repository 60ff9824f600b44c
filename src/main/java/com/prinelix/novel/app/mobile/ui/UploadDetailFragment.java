/*
 * Collects an episode's title, description, creator note, cover image and target show, then either
 * publishes a newly recorded audio or saves edits to an existing story. onCreate picks the mode
 * from the arguments: a StoryModel means editing, otherwise the LocalAudioModel is a new upload.
 * Both modes keep their working data in an activity-scoped CreatorNoteViewModel, so values set
 * there outlive this view. validateAndUpload checks the form and calls performUpload, which either
 * updates the story and pops the back stack when its LiveData fires, or publishes and opens
 * ShareActivity 200 ms later; the share result then finishes the host activity. Typing # or @ in
 * the creator note starts a 1.5 s debounced search shown in a popup, and a MediaPlayer driven by a
 * one-second Handler tick previews the local audio.
 */
package com.prinelix.novel.app.mobile.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.BackgroundColorSpan;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.canhub.cropper.CropImage;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prinelix.novel.R;
import com.prinelix.novel.ShareActivity;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.mobile.adapters.ExistingShowsAdapter;
import com.prinelix.novel.app.mobile.adapters.ShowSearchAdapter;
import com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewModern;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.models.UserModel;
import com.prinelix.novel.app.models.UserModelWrapper;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.app.models.CreatorNoteModel;
import com.prinelix.novel.model.LocalAudioModel;
import com.prinelix.novel.model.SearchModel;
import com.prinelix.novel.model.ShowCreationResponseModel;
import com.prinelix.novel.model.ShowInfoModel;
import com.prinelix.novel.model.StoryEditModel;

import app.share.CropResultHelper;
import app.share.ImageLoader;
import app.share.ImageUtils;
import app.viewmodel.CreatorNoteViewModel;
import app.viewmodel.LibraryViewModel;
import app.viewmodel.RecordingViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ViewModelFactory;

import android.graphics.drawable.Drawable;
import androidx.palette.graphics.Palette;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.volokh.danylo.hashtaghelper.HashTagHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.events.CommentsRefreshRequestEvent;
import events.HideBottomSheetEvent;
import app.events.HomeButtonChangeEvent;
import app.events.MiniPlayerCrossedEvent;
import app.events.PlayerVisibilityEvent;
import app.events.ScreenOpenedEvent;
import app.events.TitleParams;
import events.ToolBarUploadClickEvent;

import org.greenrobot.eventbus.ThreadMode;

public class UploadDetailFragment extends BaseFragment implements View.OnClickListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, ExistingShowsAdapter.ShowSelectListener,
        DatePickerFragment.DateSelectListener, TimePickerFragment.TimePickerListener {

    /**
     * Request code for the branch that reads the image with ImageUtils.getCroppedBitmap. It is
     * distinct from SHARE_REQUEST_CODE and from the cropper's own code, so the onActivityResult
     * branches cannot match the same result.
     */
    private static final int IMAGE_CAPTURE_REQUEST_CODE = 100;
    /**
     * Passed to startActivityForResult for ShareActivity. Any result under this code finishes the
     * host activity with RESULT_OK, whatever resultCode ShareActivity returns.
     */
    private static final int SHARE_REQUEST_CODE = 101;
    private ViewGroup scrollParent;
    private TextView showsCountView, totalTimeView, startTimeView;
    private View coverView;
    private View backButton;
    private ProgressBar loader;
    private Button uploadButton;
    private TextView toolbarTitle;
    private EditText titleEditText;
    private StoryModel storyModel;
    private LocalAudioModel localAudio;
    private SeekBar audioSeekBar;
    private ImageView episodeImage;
    private TextView showTitleView;
    private ExistingShowsAdapter showsAdapter;
    /**
     * The user's shows as loaded by onUserShowsLoaded, with newly created shows added at index 0.
     * Its size decides whether validateAndUpload requires a show to be chosen.
     */
    List shows = new ArrayList<>(0);
    private RecyclerView existingShowsRecycler;
    private BottomSheetBehavior bottomSheet;
    private ConstraintLayout bottomSheetLayout;
    private MediaPlayer mediaPlayer;
    private View sheetRoot, uploadControlContainer, buttonSeparator;
    private PlayPauseViewModern playPauseView;
    ViewModelFactory mediaUploader;
    AnalyticsTracker detailPresenter;
    private Handler handler;
    private SearchViewModel showsViewModel;
    private TextView selectShowLabel;
    private Button scheduleButton;
    private CreatorNoteViewModel uploadViewModel;
    private Palette palette;
    private EditText creatorNoteEditText, descriptionEditText;
    private PopupWindow tagsPopup;
    private RecyclerView tagsRecyclerView;
    /**
     * The most recently scheduled search. It is removed from the handler before a new one is
     * posted, so only the last keystroke within 1.5 s triggers a search.
     */
    private SuggestionTask pendingSuggestionTask;
    private LibraryViewModel searchViewModel;
    private com.prinelix.novel.app.mobile.adapters.SearchResultAdapter showTagsAdapter;
    private ShowSearchAdapter userTagsAdapter;
    private HashTagHelper tagHighlighter;
    private RecordingViewModel sheetViewModel;
    private ProgressBar suggestionProgress;
    /**
     * These same list objects are given to the two popup adapters in setupTagsPopup.
     * SuggestionTask clears and refills them in place and then calls notifyDataSetChanged.
     */
    private ArrayList userSuggestions = new ArrayList<>(0), showSuggestions = new ArrayList<>(0);
    private CardView createShowLabel;
    /**
     * Entity ids of tags picked from the popup, appended on every pick (repeats included), and
     * sent inside CreatorNoteModel on publish.
     */
    private ArrayList selectedUserIds = new ArrayList<>(0), selectedShowIds = new ArrayList<>(0);
    private String showName;

    /**
     * Used in edit mode, where there is no local recording to preview.
     */
    private void hidePlayer() {
        audioSeekBar.setVisibility(View.GONE);
        startTimeView.setVisibility(View.GONE);
        totalTimeView.setVisibility(View.GONE);
        playPauseView.setVisibility(View.GONE);
    }

    /**
     * Also hides the spinner, because the popup can close while a search is still running.
     */
    private void dismissTagsPopup() {
        if (tagsPopup != null) {
            tagsPopup.dismiss();
        }

        if (suggestionProgress != null) {
            suggestionProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the suggestion popup once per view. It is screen-wide and 194dp tall, and it is not
     * focusable, so the keyboard stays with the EditText; INPUT_METHOD_NEEDED lets the popup sit
     * alongside the soft keyboard. The transparent background together with outside-touchable lets
     * taps outside the popup dismiss it.
     */
    private void setupTagsPopup(LayoutInflater layoutInflater, EditText editText) {
        View popupView = layoutInflater.inflate(R.layout.comment_user_tags_popup_window, null);

        tagsPopup = new PopupWindow(popupView,
                CommonLib.getScreenWidthPixels(activity),
                (int) CommonLib.dpToPx(194),
                false);

        tagsPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        tagsPopup.setOutsideTouchable(true);
        tagsPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        tagsPopup.setElevation(24);

        tagsRecyclerView = popupView.findViewById(R.id.comment_user_tags_rv);
        suggestionProgress = popupView.findViewById(R.id.suggestion_progressbar);
        tagsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Adapter for type 0, which is what a '#' query uses (see showTagsPopup and
        // handleHashtagInput). A pick replaces the text from the last '#' and records the entity
        // id as a user id.
        userTagsAdapter = new ShowSearchAdapter(activity, userSuggestions) {
            @Override
            public void onItemClick(SearchModel showModel) {
                insertTag(creatorNoteEditText, showModel, 0);
                selectedUserIds.add(showModel.getEntityId());
                if (tagsPopup != null) {
                    tagsPopup.dismiss();
                }
                // Records the pick through CommonLib. The hint toast in the creator-note watcher
                // only shows while CommonLib.isTimesTagMaxCount() is false.
                CommonLib.markTimesTagMaxCount();
            }
        };

        // Adapter for type 1, which is what an '@' query uses. A pick replaces the text from the
        // last '@' and records the entity id as a show id.
        showTagsAdapter = new com.prinelix.novel.app.mobile.adapters.SearchResultAdapter(activity, showSuggestions) {
            @Override
            public void onSearchItemClick(SearchModel showModel) {
                insertTag(creatorNoteEditText, showModel, 1);
                selectedShowIds.add(showModel.getEntityId());
                if (tagsPopup != null) {
                    tagsPopup.dismiss();
                }
                CommonLib.markTimesTagMaxCount();
            }
        };

        tagsPopup.setOnDismissListener(() -> {
        });
    }

    /**
     * Preparation is asynchronous: onPrepared, not this method, sets the seek bar range and may
     * start playback. Calling reset() on the fresh player leaves it in the idle state that
     * setDataSource requires.
     */
    private void preparePlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.reset();
            mediaPlayer.setDataSource(uploadViewModel.getLocalAudioModel().getData());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
        }
    }

    /**
     * Reads only the first user in the result. A null wrapper or null result is ignored, and an
     * empty result leaves shows and the count text unchanged.
     */
    private void onUserShowsLoaded(UserModelWrapper wrapper) {
        if (wrapper == null || wrapper.getResult() == null) {
            return;
        }

        if (wrapper.getResult().size() > 0) {
            UserModel userModel = wrapper.getResult().get(0);

            // A user with no shows list gets an empty list, so later shows.size() calls do not hit
            // null.
            shows = userModel.shows != null ? userModel.shows : new ArrayList<>(0);

            // Zero or one show uses the singular form: 0 gives "0 show", 1 gives "1 show", 2 gives
            // "2 shows".
            if (shows != null && shows.size() <= 1) {
                showsCountView.setText(String.format("%d show", shows.size()));
            } else {
                showsCountView.setText(String.format("%d shows", shows.size()));
            }

            showsAdapter.updateShows(shows);
        }
    }

    private void onBackClicked(View view) {
        activity.onBackPressed();
    }

    /**
     * Collapses the sheet, then registers the show-creation observer before navigating, so a
     * ShowCreationResponseModel posted to getCreatorNoteLiveData reaches onShowCreated. The
     * transaction is added to the back stack so back returns here.
     */
    private void onCreateShowClicked(View view) {
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        observeShowCreation();
        FragmentTransaction uploadFragmentTransaction = activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left)
                .addToBackStack(null);
        // Edit mode goes straight to show creation. A new upload with no cover image gets the
        // image dialog instead, and the transaction built above is never committed.
        if (storyModel != null) {
            uploadFragmentTransaction.replace(R.id.container, ShowUploadFragment.Companion.newInstance(null)).commit();
        } else if (uploadViewModel.getLocalAudioModel().getAudioImage() == null) {
            showUploadTitleDialog();
        } else {
            uploadFragmentTransaction.replace(R.id.container, ShowUploadFragment.Companion.newInstance(null)).commit();
        }
    }

    /**
     * Gates opening the show picker: the title must be at least 3 characters after trimming, the
     * description must be non-empty, and a new upload needs a cover image. It then toggles the
     * sheet between collapsed and expanded; dragging and settling states are left alone.
     */
    private void onShowFieldClicked(View view) {
        // For example "  ab " trims to "ab", length 2, so the field is marked and the sheet does
        // not open.
        if (titleEditText.getText().toString().trim().length() < 3) {
            titleEditText.setBackground(activity.getResources().getDrawable(R.drawable.textview_empty_upload_drawable));
            return;
        }

        if (TextUtils.isEmpty(descriptionEditText.getText().toString())) {
            CommonLib.showSnackbar(activity.findViewById(R.id.root), "Description field can't be empty");
            return;
        }

        if (storyModel == null && uploadViewModel.getLocalAudioModel().getAudioImage() == null) {
            showUploadTitleDialog();
        } else {
            CommonLib.hideKeyboardForView(view);
            if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

        }
    }

    /**
     * If a schedule value is already set, opens the options sheet. Otherwise it starts the date
     * picker; onDateSelected then chains to the time picker.
     */
    private void onScheduleClicked(View view) {
        if (uploadViewModel.getDeleteLiveData() != null && uploadViewModel.getDeleteLiveData().getValue() != null) {
            UploadOptionsSheet optionsSheet = UploadOptionsSheet.Companion.newInstance();
            optionsSheet.show(getChildFragmentManager(), "schedule_detail");
        } else {
            DatePickerFragment datePickerFragment = new DatePickerFragment(this);
            datePickerFragment.show(getChildFragmentManager(), "date_picker");
        }
    }

    /**
     * The only button in the cover dialog, which leads straight to the cropper.
     */
    private void onUploadImageConfirmed(DialogInterface dialog, int which) {
        dialog.cancel();
        openImageCropper();
    }

    /**
     * Observer of getStoryLiveData in edit mode. It pops the back stack for any emitted value,
     * true or false.
     */
    private void onUploadComplete(Boolean isFinished) {
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Runs 200 ms after publishStory starts. The null check covers a fragment that has been
     * detached in the meantime.
     */
    private void delayedShareLaunch() {
        if (activity != null) {
            CommonLib.setAtLeastOneUpload(true);
            launchShareActivity();
        }
    }

    /**
     * Observer of getPostLiveData. The value is ignored and any emission opens the date picker.
     */
    private void showDatePicker(Boolean isPosted) {
        DatePickerFragment datePickerFragment = new DatePickerFragment(this);
        datePickerFragment.show(getChildFragmentManager(), "date_picker");
    }

    /**
     * Observer of the schedule string. A null or empty string (matches("") is true only for "")
     * shows the plain label; any other value switches to the scheduled label and the alternate
     * schedule background.
     */
    private void updateUploadButtonText(String dateString) {
        if (dateString != null && !dateString.matches("")) {
            uploadButton.setText("SCHEDULED UPLOAD");
            scheduleButton.setBackground(getResources().getDrawable(R.drawable.btn_schedule_upload_after));
        } else {
            uploadButton.setText("UPLOAD");
            scheduleButton.setBackground(getResources().getDrawable(R.drawable.btn_schedule_upload));
        }
    }

    /**
     * Handles a new show by taking the first story info entry, putting it at the top of the list,
     * selecting it and then starting the upload straight away. validateAndUpload still re-checks
     * the title, description and note.
     */
    private void onShowCreated(ShowCreationResponseModel response) {
        ShowInfoModel infoModel = response.getStoryInfo().get(0).getStoryModel();
        StoryModel storyModel = new StoryModel(infoModel.getShow_title(),
                infoModel.getShow_id(),
                infoModel.getImageUrl());

        shows.add(0, storyModel);
        showsAdapter.updateShows(shows);
        showTitleView.setText(infoModel.getShow_title());
        uploadViewModel.getLocalAudioModel().setShowId(infoModel.getShow_id());
        // LiveData gives its latest value to a new observer, so removing these observers first
        // stops a later observeShowCreation call from replaying this response and uploading again.
        uploadViewModel.getCreatorNoteLiveData().removeObservers(getViewLifecycleOwner());
        validateAndUpload();
    }

    /**
     * Observed with the view lifecycle, so the observer goes away with the view; each response
     * replaces the shows list.
     */
    private void loadUserShows() {
        showsViewModel.fetchUserProfile(CommonLib.getUserId(), false, "max").observe(getViewLifecycleOwner(), wrapper -> onUserShowsLoaded((UserModelWrapper) wrapper));
    }

    /**
     * Hides the loader and hands the audio model and the typed title to ShareActivity. The upload
     * counter goes up once per launch.
     */
    private void launchShareActivity() {
        loader.setVisibility(View.GONE);
        Intent shareIntent = new Intent(getContext(), ShareActivity.class);
        shareIntent.putExtra("local_audio_model", uploadViewModel.getLocalAudioModel());
        shareIntent.putExtra("story_title", titleEditText.getText().toString());
        startActivityForResult(shareIntent, SHARE_REQUEST_CODE);
        CommonLib.incrementStoryUploadCount();
    }

    /**
     * Both models are optional. showName is stored only together with a StoryModel, and when both
     * models are null an empty Bundle is attached.
     */
    public static UploadDetailFragment newInstance(StoryModel storyModel, LocalAudioModel localAudioModel, String showName) {
        UploadDetailFragment fragment = new UploadDetailFragment();
        Bundle args = new Bundle();
        if (storyModel != null) {
            args.putSerializable("model", storyModel);
            args.putString("show_name", showName);
        }
        if (localAudioModel != null) {
            args.putSerializable("local_audio_model", localAudioModel);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Second step of scheduling: after a date is chosen, the time picker opens with this fragment
     * as its listener.
     */
    @Override
    public void onDateSelected() {
        TimePickerFragment timePickerFragment = new TimePickerFragment(this);
        timePickerFragment.show(getChildFragmentManager(), "time_picker");
    }

    @Override
    public void onMiniPlayerStateChanged(MiniPlayerCrossedEvent event) {
    }

    /**
     * Opens the cropper with a square 1:1 frame, rotation off and a requested 250x250 size,
     * writing to the output Uri from ImageUtils. The result comes back in onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void openImageCropper() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setOutputUri(ImageUtils.getOutputUri(RadioLyApplication.getInstance()))
                .setAspectRatio(1, 1)
                .setAllowRotation(false)
                .setRequestedSize(250, 250)
                .start(getContext(), this);
    }

    /**
     * Acts only when an end date is set: it stores the date's toString() through setCreatorNote
     * and reopens the schedule options sheet.
     */
    @Override
    public void onScheduleDetailRequested() {
        if (uploadViewModel.getEndDate() != null) {
            String date = uploadViewModel.getEndDate().toString();
            uploadViewModel.setCreatorNote(date);
            UploadOptionsSheet.Companion.newInstance().show(getChildFragmentManager(), "schedule_detail");
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void hideBottomSheet(HideBottomSheetEvent event) {
        throw null;
    }

    /**
     * Dispatches on the request code. The direct image result, the share result and the cropper
     * result are handled here; any other code goes to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_CAPTURE_REQUEST_CODE) {
            Bitmap inputImage = ImageUtils.getCroppedBitmap(activity.getApplicationContext(), resultCode, data);
            if (inputImage != null) {
                // The submitted flag is later passed as the second argument to updateStory in edit
                // mode.
                uploadViewModel.setSubmitted(true);
                episodeImage.setVisibility(View.VISIBLE);
                episodeImage.setImageBitmap(inputImage);

                String path = ImageUtils.getPathFromResult(activity.getApplicationContext(), resultCode, data);
                uploadViewModel.getLocalAudioModel().setAudioImage(path);
            }
        } else if (requestCode == SHARE_REQUEST_CODE) {
            // Ends the whole upload flow once the user returns from sharing.
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // result of the image crop screen
            CropImageView.CropResult cropResult = CropResultHelper.CropResultParser.getActivityResult(data);

            // A crop result is used only when the result is OK and the parsed CropResult is
            // non-null.
            if (resultCode == Activity.RESULT_OK && cropResult != null) {
                episodeImage.setBackgroundColor(Color.parseColor("#f7f7fc"));
                // The submitted flag is set before decoding, so it is true even when
                // getBitmapFromUri returns null.
                uploadViewModel.setSubmitted(true);
                Uri resultUri = cropResult.getUriContent();
                Bitmap bitmap = ImageUtils.getBitmapFromUri(activity.getApplicationContext(), resultUri);
                if (bitmap != null) {
                    episodeImage.setVisibility(View.VISIBLE);
                    episodeImage.setImageBitmap(bitmap);
                    String path = ImageUtils.getPathFromUri(resultUri);
                    uploadViewModel.getLocalAudioModel().setAudioImage(path);
                    // Tints the header from the image. The first (hue) value of the dominant
                    // swatch is kept and the other two are fixed at 0.6 and 0.4, giving a muted
                    // tone of the image's main hue; a fixed dark colour is used when there is no
                    // swatch.
                    palette = Palette.from(bitmap).generate();
                    if (palette == null || palette.getDominantSwatch() == null) {
                        coverView.setBackgroundColor(Color.parseColor("#3E4152"));
                    } else {
                        float[] hsv = palette.getDominantSwatch().getHsl();
                        hsv[1] = 0.6f;
                        hsv[2] = 0.4f;
                        coverView.setBackgroundColor(Color.HSVToColor(hsv));
                    }
                }
            } else if (resultCode == 204) {
                // cropping failed
                cropResult.getError();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Single click handler for the cover image, the upload button and the play button; the other
     * views use method references.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.episode_image) {
            openImageCropper();
        } else if (id == R.id.upload) {
            validateAndUpload();
        } else if (id == R.id.btn_play) {
            togglePlayback();
        }
    }

    /**
     * Snaps the seek bar to its end and stops the once-per-second updater, so the UI shows a
     * finished, paused track.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        playPauseView.setPausedState();
        audioSeekBar.setProgress(audioSeekBar.getMax());
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * The view models are scoped to the activity, so values set here are shared with any other
     * fragment of the same activity that uses the same view model classes. Dependency injection
     * runs after they are obtained.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        CommonLib.onActivityNoop(activity);
        screenFlag = true;
        screenId = "7";
        sheetViewModel = ViewModelProviders.of(activity).get(RecordingViewModel.class);
        handler = new Handler();

        super.onCreate(savedInstanceState);

        showsViewModel = ViewModelProviders.of(activity).get(SearchViewModel.class);
        uploadViewModel = ViewModelProviders.of(activity, null).get(CreatorNoteViewModel.class);
        searchViewModel = ViewModelProviders.of(activity).get(LibraryViewModel.class);
        RadioLyApplication.getInstance().getAppComponent().inject(this);

        if (getArguments() != null) {
            storyModel = (StoryModel) getArguments().getSerializable("model");
            localAudio = (LocalAudioModel) getArguments().getSerializable("local_audio_model");
            showName = getArguments().getString("show_name");
        }
        // Edit mode seeds the shared LocalAudioModel from the story. The audio image is cleared,
        // so an untouched cover sends a null image path. setPublic(false) makes validateAndUpload
        // skip the cover-image requirement.
        if (storyModel != null) {
            uploadViewModel.setPublic(false);
            uploadViewModel.getLocalAudioModel().setTitle(storyModel.getTitle());
            uploadViewModel.getLocalAudioModel().setDuration(String.valueOf(storyModel.duration));
            uploadViewModel.getLocalAudioModel().setShowId(storyModel.showId);
            uploadViewModel.getLocalAudioModel().setAudioImage(null);
        } else if (localAudio != null) {
            uploadViewModel.setLocalAudioModel(localAudio);
        }

        // Starts empty and is filled by onUserShowsLoaded once the profile loads.
        showsAdapter = new ExistingShowsAdapter(this, new ArrayList<>(0), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View akya = inflater.inflate(R.layout.new_fragment_upload_detail, container, false);

        uploadButton = akya.findViewById(R.id.upload);
        scrollParent = akya.findViewById(R.id.parent_scroll);
        sheetRoot = akya.findViewById(R.id.sheet_root);
        titleEditText = akya.findViewById(R.id.edt_episode_title);
        episodeImage = akya.findViewById(R.id.episode_image);
        totalTimeView = akya.findViewById(R.id.slidepanel_time_total);
        backButton = akya.findViewById(R.id.back_button);
        audioSeekBar = akya.findViewById(R.id.audio_progress_control);
        audioSeekBar.setPadding(0, 0, 0, 0);
        playPauseView = akya.findViewById(R.id.btn_play);
        toolbarTitle = akya.findViewById(R.id.toolbar_title);
        showTitleView = akya.findViewById(R.id.edt_show);
        loader = akya.findViewById(R.id.prog_loader);
        showsCountView = akya.findViewById(R.id.shows_count);
        createShowLabel = akya.findViewById(R.id.create_show_label);
        existingShowsRecycler = akya.findViewById(R.id.existing_shows_rv);
        startTimeView = akya.findViewById(R.id.start_time);
        coverView = akya.findViewById(R.id.bg_cover);
        bottomSheetLayout = akya.findViewById(R.id.bottom_sheet_main);
        selectShowLabel = akya.findViewById(R.id.select_show_label);
        scheduleButton = akya.findViewById(R.id.schedule_btn);
        buttonSeparator = akya.findViewById(R.id.btn_sep);
        descriptionEditText = akya.findViewById(R.id.edt_tags_category);
        uploadControlContainer = akya.findViewById(R.id.upload_control_container);
        creatorNoteEditText = akya.findViewById(R.id.edt_creator_note);

        // Highlights hashtags in the description field in crimson while the user types.
        tagHighlighter = HashTagHelper.Creator.create(getResources().getColor(R.color.crimson500), null);
        tagHighlighter.handle(descriptionEditText);

        setupTagsPopup(inflater, creatorNoteEditText);
        setAdjustResizeMode();


        // When the remote config flag is false, the schedule button and its separator are hidden.
        if (!RadioLyApplication.instance.remoteConfig.getBoolean("upload_scheduling_enabled")) {
            scheduleButton.setVisibility(View.GONE);
            buttonSeparator.setVisibility(View.GONE);
        }

        // Title watcher. A trimmed length of 2 or less resets the field background; a longer title
        // enables the upload controls only if a show name is already filled in. This watcher does
        // not disable them again.
        titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                if (cs.toString().trim().length() <= 2) {
                    titleEditText.setBackground(activity.getResources().getDrawable(R.drawable.edit_story_textfield_bg));
                } else {
                    if (!showTitleView.getText().toString().matches("")) {
                        uploadControlContainer.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        scheduleButton.setOnClickListener(this::onScheduleClicked);

        // Edit mode fills the form from the story and loads its cover image.
        if (storyModel != null) {
            titleEditText.setText(storyModel.getTitle());
            descriptionEditText.setText(storyModel.storyDesc);
            showTitleView.setText(showName);

            episodeImage.setVisibility(View.VISIBLE);
            ImageLoader
                    .loadTransformedFragment(this, episodeImage,
                            storyModel.imageUrl,
                            null,
                            new ColorDrawable(getResources().getColor(R.color.grey300)),
                            0,
                            0);

            // Loads the same image a second time as a Bitmap, used only to derive the header
            // colour.
            Glide
                    .with(activity)
                    .asBitmap()
                    .load(storyModel.imageUrl)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            applyPalette(resource, transition);
                        }

                        @Override
                        public void onLoadCleared(Drawable placeholder) {
                        }

                        public void applyPalette(final Bitmap bmp, Transition<? super Bitmap> dataSource) {
                            palette = Palette.from(bmp).generate();
                            if (palette.getDominantSwatch() != null) {
                                float[] hsv = palette.getDominantSwatch().getHsl();
                                hsv[1] = 0.6f;
                                hsv[2] = 0.4f;

                                coverView.setBackgroundColor(Color.HSVToColor(hsv));
                            } else {
                                coverView.setBackgroundColor(Color.parseColor("#3E4152"));
                            }
                        }
                    });

            // No local recording exists in edit mode, so the preview controls are hidden and the
            // button reads SAVE.
            hidePlayer();
            uploadButton.setText("SAVE");

        }

        // A peek height of 0 makes the collapsed sheet fully hidden; it shows only when expanded
        // from the show field.
        bottomSheet = BottomSheetBehavior.from(bottomSheetLayout);
        bottomSheet.setPeekHeight(0);

        //adapter for existing show list
        existingShowsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        existingShowsRecycler.setAdapter(showsAdapter);

        if (storyModel != null) toolbarTitle.setText("Edit Story");

        // Both modes hide the global player. A new upload also requests a comments refresh, drops
        // the control margins and changes the home button.
        if (storyModel != null) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerVisibilityEvent(false));
        } else {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerVisibilityEvent(false));
            org.greenrobot.eventbus.EventBus.getDefault().post(new CommentsRefreshRequestEvent());
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) uploadControlContainer.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            uploadControlContainer.setLayoutParams(lp);


            org.greenrobot.eventbus.EventBus.getDefault().post(new HomeButtonChangeEvent(R.drawable.ic_left_arrow_black, "pop", false));

            //load last show detail
            final Pair<String, String> lastShowTitleAndId = CommonLib.getLastShowMeta();
            if (!TextUtils.isEmpty(lastShowTitleAndId.first)) {
                showTitleView.setText(lastShowTitleAndId.second);
                uploadViewModel.getLocalAudioModel().setShowId(lastShowTitleAndId.first);
                uploadViewModel.getStoryEditModel().setShowId(lastShowTitleAndId.first);
            }

            // Dims the show field and disables the upload controls until a show is chosen or the
            // title watcher enables them.
            showTitleView.setAlpha(0.6f);
            selectShowLabel.setAlpha(0.6f);

            uploadControlContainer.setEnabled(false);
        }

        backButton.setOnClickListener(this::onBackClicked);

        // Both calls run in edit mode too. There the player is prepared even though its controls
        // are hidden.
        loadUserShows();
        preparePlayer();

        // The seek bar counts whole seconds. A user drag to progress 42 seeks to 42000 ms and sets
        // the start time from 42; programmatic updates with fromUser false are ignored.
        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mediaPlayer != null) {
                    if (fromUser) {
                        mediaPlayer.seekTo(progress * 1000);
                        startTimeView.setText(CommonLib.formatElapsedTime(progress));
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.start();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        playPauseView.setOnClickListener(this);
        episodeImage.setOnClickListener(this);

        // Starting in the paused state means onPrepared only sets the range and does not
        // auto-play.
        playPauseView.setPausedState();
        totalTimeView.setText(uploadViewModel.getLocalAudioModel().getDuration());
        uploadButton.setOnClickListener(this);

        org.greenrobot.eventbus.EventBus.getDefault().post(new ScreenOpenedEvent());

        createShowLabel.setOnClickListener(this::onCreateShowClicked);

        // Sliding fades the upload controls as 1 minus the offset, so an offset of 0.25 gives
        // alpha 0.75. Expanding hides the controls, dims the form and disables its inputs;
        // collapsing restores them and clears the peek height again.
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
                uploadControlContainer.setAlpha(1 - slideOffset);
                uploadControlContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStateChanged(View view, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // Both expand and collapse post the new state to the activity-scoped
                    // RecordingViewModel, so other observers of getPendingResult see the sheet
                    // state.
                    sheetViewModel.getPendingResult().postValue(newState);
                    uploadControlContainer.setVisibility(View.GONE);
                    uploadButton.setClickable(false);
                    CommonLib.dimView(scrollParent, 0.6f);
                    titleEditText.setEnabled(false);
                    showTitleView.setEnabled(false);
                    episodeImage.setEnabled(false);
                    audioSeekBar.setEnabled(false);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.setPeekHeight(0);
                    sheetViewModel.getPendingResult().postValue(newState);
                    uploadButton.setClickable(true);
                    scheduleButton.setClickable(true);
                    CommonLib.restoreView(scrollParent);
                    titleEditText.setEnabled(true);
                    showTitleView.setEnabled(true);
                    episodeImage.setEnabled(true);
                    audioSeekBar.setEnabled(true);
                }
            }
        });

        showTitleView.setOnClickListener(this::onShowFieldClicked);

        // Creator-note watcher. The first character typed shows the tagging hint unless the
        // max-count flag is set, and every change is passed to handleTagInput.
        creatorNoteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1 && !CommonLib.isTimesTagMaxCount()) {
                    Toast.makeText(activity, "Use @ for tagging friends and # for novels", Toast.LENGTH_LONG).show();
                    CommonLib.incrementTagToolTipCount();
                }
                handleTagInput(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        observeLiveData();

        return akya;
    }

    /**
     * Releases the player and clears all pending Handler work: the progress updater, a pending
     * SuggestionTask and a pending share launch. A share launch still waiting its 200 ms therefore
     * does not run once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mediaPlayer != null) {
            // MediaPlayer.stop() throws IllegalStateException in states such as idle, so it is
            // guarded, while release() still runs.
            try {
                mediaPlayer.stop();
            } catch (Exception ignore) {
            }
            mediaPlayer.release();
        }

        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        // Resets the window to adjust-resize unless the activity is finishing.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(new PlayerVisibilityEvent(true));
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Sets the seek bar range in seconds, so 125400 ms gives a max of 125. Playback starts here
     * only if the user pressed play before preparation finished.
     */
    @Override
    public void onPrepared(final MediaPlayer mp) {
        if (audioSeekBar != null) audioSeekBar.setMax(mp.getDuration() / 1000);

        if (playPauseView.isPlayingState()) {
            mp.start();
            handler.postDelayed(progressUpdater, 0);
        }

    }

    /**
     * Pausing cancels the updater. Playing starts it after 1 s, so the first tick comes one second
     * into playback.
     */
    private void togglePlayback() {
        if (mediaPlayer.isPlaying()) {
            handler.removeCallbacks(progressUpdater);
            playPauseView.setPausedState();
            mediaPlayer.pause();
        } else {
            playPauseView.setPlayingState();
            mediaPlayer.start();
            handler.postDelayed(progressUpdater, 1000);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        org.greenrobot.eventbus.EventBus.getDefault().post(new TitleParams("Upload"));
    }

    /**
     * Advances the seek bar and elapsed time every second while playing and re-posts itself. Once
     * playback stops it removes itself, ending the loop.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                audioSeekBar.setProgress((int) (mediaPlayer.getCurrentPosition() / 1000), true);
                startTimeView.setText(CommonLib.formatElapsedTime(mediaPlayer.getCurrentPosition() / 1000));
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * A toolbar upload tap takes the same validation path as the upload button.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onToolBarUploadClickEvent(ToolBarUploadClickEvent e) {
        validateAndUpload();
    }

    /**
     * Tracking runs only when injection supplied a tracker.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (detailPresenter != null)
            detailPresenter.trackEditStory(uploadViewModel.getLocalAudioModel());
    }

    /**
     * Picking a show clears the field's error background, hides the sheet and writes the show id
     * into both the LocalAudioModel (new uploads) and the StoryEditModel, then enables the upload
     * controls.
     */
    @Override
    public void onShowSelected(StoryModel storyModel) {
        showTitleView.setBackground(activity.getResources().getDrawable(R.drawable.edit_story_textfield_bg));
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        showTitleView.setText(storyModel.getTitle());
        uploadViewModel.getLocalAudioModel().setShowId(storyModel.showId);
        uploadViewModel.getStoryEditModel().setShowId(storyModel.showId);
        uploadControlContainer.setEnabled(true);
    }

    private void handleTagInput(String s) {
        int hash = s.lastIndexOf("#");
        int at = s.lastIndexOf("@");

        if (hash == -1 && at == -1) return;

        if (hash < at) {
            handleMentionInput(s);
        } else {
            handleHashtagInput(s);
        }
    }

    /**
     * Replaces everything from the last trigger character ('#' for type 0, '@' for type 1) with
     * the picked title, wrapped in a zero-width character pair (U+200C for type 0, U+FEFF for type
     * 1) plus a space and given a background span. For example "hi #ro" with "Rock" becomes "hi "
     * followed by the marked "Rock ".
     */
    private void insertTag(EditText editText, SearchModel model, int tagType) {
        try {
            String s = editText.getText().toString();

            if (TextUtils.isEmpty(s)) return;

            int startPos = tagType == 0 ? s.lastIndexOf("#") : s.lastIndexOf("@");

            final SpannableStringBuilder sb = ((SpannableStringBuilder) editText.getText())
                    .replace(startPos, s.length(), "");
            final SpannableString result;
            if (tagType == 0)
                result = new SpannableString("\u200c" + model.getTitle() + "\u200c ");
            else
                result = new SpannableString("\ufeff" + model.getTitle() + "\ufeff ");

            result.setSpan(new BackgroundColorSpan(getResources().getColor(R.color.fjord800)), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.append(result);
            // setText fires the creator-note watcher again. The trigger character is gone by then,
            // so the popup reopens only if another '#' or '@' is still in the text.
            editText.setText(sb);
            editText.setSelection(editText.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the popup with type 0 and schedules a search 1.5 s after the latest keystroke. Input
     * that ends in '#', such as "#", gives length 1 <= 0 + 1 and closes the popup; "#ro" searches
     * for "ro".
     */
    private void handleHashtagInput(String input) {
        try {
            int hashOccurence = input.lastIndexOf("#");
            if (input.length() <= hashOccurence + 1) {
                dismissTagsPopup();
                return;
            }

            if (hashOccurence == -1) {
                dismissTagsPopup();
                return;
            }

            String query = input.substring(hashOccurence + 1);
            if (handler != null) {
                showTagsPopup(0);
                handler.removeCallbacks(pendingSuggestionTask);
                pendingSuggestionTask = new SuggestionTask(query, 0);
                handler.postDelayed(pendingSuggestionTask, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the hashtag path but triggered by '@' with type 1, which selects the show
     * adapter and searchLibrary.
     */
    private void handleMentionInput(String input) {
        try {
            int hashOccurence = input.lastIndexOf("@");
            if (input.length() <= hashOccurence + 1) {
                dismissTagsPopup();
                return;
            }

            if (hashOccurence == -1) {
                dismissTagsPopup();
                return;
            }

            String query = input.substring(hashOccurence + 1);
            if (handler != null) {
                showTagsPopup(1);
                handler.removeCallbacks(pendingSuggestionTask);
                pendingSuggestionTask = new SuggestionTask(query, 1);
                handler.postDelayed(pendingSuggestionTask, 1500);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Makes the window resize for the keyboard so the lower form fields and the popup stay
     * visible.
     */
    private void setAdjustResizeMode() {
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * A non-cancelable dialog whose only button opens the cropper, so the user can leave it only
     * by choosing an image.
     */
    private void showUploadTitleDialog() {
        if (activity == null || activity.isFinishing()) return;
        View layout = LayoutInflater.from(activity).inflate(R.layout.upload_story_title, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setView(layout);

        alertDialogBuilder
                .setCancelable(false)
                .setNegativeButton("Upload Image", (dialog, which) -> onUploadImageConfirmed(dialog, which));

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Swaps in the adapter for the tag type, then shows the popup if it is not already showing.
     * The x offset is 16dp plus text size times text length; with 32 px for 16dp, 40 px text and 5
     * characters, that is 32 + 200 = 232 px.
     */
    private void showTagsPopup(int tagType) {
        if (tagsRecyclerView != null) {
            if (tagType == 0) tagsRecyclerView.setAdapter(userTagsAdapter);
            else if (tagType == 1) tagsRecyclerView.setAdapter(showTagsAdapter);
        }

        if (tagsPopup != null && !tagsPopup.isShowing()) {
            tagsPopup.showAsDropDown(creatorNoteEditText, (int) CommonLib.dpToPx(16) + (int) creatorNoteEditText.getTextSize() * creatorNoteEditText.getText().toString().length(), 0, Gravity.BOTTOM);
        }
    }

    /**
     * Shows the loader and branches on mode. Both modes copy the description into the model and
     * pull its hashtags with "#(\S+)", so "fun #rock #pop!" yields "rock" and "pop!", joined with
     * commas.
     */
    private void performUpload(String title) {
        loader.setVisibility(View.VISIBLE);

        if (storyModel != null) {

            // The observer is attached before updateStory, so its result reaches onUploadComplete.
            uploadViewModel.getStoryLiveData().observe(getViewLifecycleOwner(), isFinished -> onUploadComplete((Boolean) isFinished));

            String tags = descriptionEditText.getText().toString();
            uploadViewModel.getLocalAudioModel().setDescription(tags);

            Pattern hashPattern = Pattern.compile("#(\\S+)");
            Matcher matcher = hashPattern.matcher(tags);

            uploadViewModel.setTaggedUsers(new ArrayList<String>());
            while (matcher.find()) {
                uploadViewModel.getTaggedUsers().add(matcher.group(1));
            }

            final String allTagsJoined = CommonLib.joinWithComma(uploadViewModel.getTaggedUsers());

            // Carries both the chosen show id and the story's original showId, and the submitted
            // flag says whether a new cover was picked.
            uploadViewModel.setStoryEditModel(new StoryEditModel(storyModel.storyId,
                    uploadViewModel.getLocalAudioModel().getAudioImage(),
                    uploadViewModel.getLocalAudioModel().getTitle(),
                    uploadViewModel.getLocalAudioModel().getShowId(),
                    storyModel.showId,
                    tags,
                    allTagsJoined));

            uploadViewModel.updateStory(uploadViewModel.getStoryEditModel(), uploadViewModel.getSubmitted());


        } else {

            // The share screen opens 200 ms after this call, independent of the publish result.
            // The show id and title are saved so the next upload starts with this show selected.
            handler.postDelayed(this::delayedShareLaunch, 200);
            CommonLib.setLastShowMeta(uploadViewModel.getLocalAudioModel().getShowId(), showTitleView.getText().toString());

            String tags = descriptionEditText.getText().toString();

            uploadViewModel.getLocalAudioModel().setDescription(tags);


            Pattern hashPattern = Pattern.compile("#(\\S+)");
            Matcher matcher = hashPattern.matcher(tags);

            uploadViewModel.setTaggedUsers(new ArrayList<String>());
            while (matcher.find()) {
                uploadViewModel.getTaggedUsers().add(matcher.group(1));
            }

            final String tagsJoined = CommonLib.joinWithComma(uploadViewModel.getTaggedUsers());

            // A non-empty schedule string sends the end date formatted as "yyyy-MM-dd HH:mm:ss"
            // (for example "2030-01-05 18:30:00"). If formatting throws, the date stays "". A null
            // or empty schedule publishes with "".
            if (uploadViewModel.getDeleteLiveData().getValue() != null) {
                String schedule = (String) uploadViewModel.getDeleteLiveData().getValue();
                String scheduledDate = "";
                if (!schedule.matches("")) {
                    try {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        scheduledDate = sdf.format(uploadViewModel.getEndDate());
                    } catch (Exception ignore) {
                    }

                    CreatorNoteModel creatorNoteModel = new CreatorNoteModel(creatorNoteEditText.getText().toString(), selectedUserIds, selectedShowIds);
                    uploadViewModel.publishStory(uploadViewModel.getLocalAudioModel(), title, scheduledDate, tagsJoined, creatorNoteModel);

                } else {
                    CreatorNoteModel creatorNoteModel = new CreatorNoteModel(creatorNoteEditText.getText().toString(), selectedUserIds, selectedShowIds);
                    uploadViewModel.publishStory(uploadViewModel.getLocalAudioModel(), title, "", tagsJoined, creatorNoteModel);

                }
            } else {
                CreatorNoteModel creatorNoteModel = new CreatorNoteModel(creatorNoteEditText.getText().toString(), selectedUserIds, selectedShowIds);
                uploadViewModel.publishStory(uploadViewModel.getLocalAudioModel(), title, "", tagsJoined, creatorNoteModel);

            }
        }

    }

    /**
     * Registered with the view lifecycle, so each new view gets fresh observers and old ones are
     * removed with the old view.
     */
    private void observeLiveData() {
        uploadViewModel.getDeleteLiveData().observe(getViewLifecycleOwner(), date -> updateUploadButtonText((String) date));
        uploadViewModel.getPostLiveData().observe(getViewLifecycleOwner(), posted -> showDatePicker((Boolean) posted));
    }

    /**
     * Called on every create-show tap. onShowCreated removes all of this LiveData's view observers
     * once a response arrives.
     */
    private void observeShowCreation() {
        uploadViewModel.getCreatorNoteLiveData().observe(this.getViewLifecycleOwner(), response -> onShowCreated((ShowCreationResponseModel) response));
    }

    /**
     * Checks in order: title length at least 3 (untrimmed, so "ab " passes here although the
     * show-field check rejects it), a show if the user has any, a description, a creator note, and
     * a cover image when the upload is public. The first failure shows a snackbar and stops.
     */
    private void validateAndUpload() {
        String title = titleEditText.getText().toString();
        if (title == null || title.length() < 3) {
            CommonLib.showSnackbar(activity.findViewById(R.id.root), "Audio title must have atleast 3 characters");
            return;
        }

        uploadViewModel.getLocalAudioModel().setTitle(title);

        String show = showTitleView.getText().toString();
        // A user with no shows may upload with an empty show field.
        if (shows.size() > 0 && TextUtils.isEmpty(show)) {
            CommonLib.showSnackbar(activity.findViewById(R.id.root), "Please select an existing show or create a new");
            return;
        }

        if (TextUtils.isEmpty(descriptionEditText.getText().toString())) {
            CommonLib.showSnackbar(activity.findViewById(R.id.root), "Description field can't be empty");
            return;
        }

        if(TextUtils.isEmpty(creatorNoteEditText.getText().toString())){
            CommonLib.showSnackbar(activity.findViewById(R.id.root), "Creator note can't be empty");
            return;
        }

        if (TextUtils.isEmpty(uploadViewModel.getLocalAudioModel().getAudioImage()) && uploadViewModel.isPublic()) {
            showUploadTitleDialog();
        } else {
            performUpload(title);
        }
    }

    /**
     * Debounced search: it captures the query and tag type when posted, and on run observes the
     * matching search LiveData with the activity as owner. Those observers therefore last as long
     * as the activity, and each run adds one more.
     */
    private class SuggestionTask implements Runnable {
        private String query = "";
        private int type;

        SuggestionTask(String query, int type) {
            this.query = query;
            this.type = type;
        }

        /**
         * Refills the user list in place, and closes the popup when nothing matched.
         */
        private void showUserSuggestions(List list) {
            if (suggestionProgress != null)
                suggestionProgress.setVisibility(View.GONE);

            userSuggestions.clear();
            userSuggestions.addAll(list);
            if (userTagsAdapter != null)
                userTagsAdapter.notifyDataSetChanged();

            if (userSuggestions.isEmpty() && tagsPopup != null) {
                tagsPopup.dismiss();
            }
        }

        /**
         * Refills the show list in place, and closes the popup when nothing matched.
         */
        private void showShowSuggestions(List list) {
            if (suggestionProgress != null)
                suggestionProgress.setVisibility(View.GONE);

            showSuggestions.clear();
            showSuggestions.addAll(list);
            if (showTagsAdapter != null)
                showTagsAdapter.notifyDataSetChanged();

            if (showSuggestions.isEmpty() && tagsPopup != null) {
                tagsPopup.dismiss();
            }
        }

        @Override
        public void run() {
            // Type 0 searches users and type 1 searches the library. The spinner stays visible
            // until a result arrives.
            if (searchViewModel != null) {
                if (suggestionProgress != null)
                    suggestionProgress.setVisibility(View.VISIBLE);
                System.out.println("fetching for " + query + " for type " + type);
                if (type == 0) {
                    searchViewModel.searchUsers(query)
                            .observe(activity, result -> {
                                showUserSuggestions((List) result);
                            });
                } else if (type == 1) {
                    searchViewModel.searchLibrary(query)
                            .observe(activity, result -> {
                                showShowSuggestions((List) result);
                            });
                }
            }
        }
    }
}
