/*
 * Abstract fragment whose default view is a sign-in prompt, with shared wiring for EventBus,
 * analytics and the activity-scoped ExploreViewModel. onAttach stores the host activity, onCreate
 * registers with EventBus and runs DI injection, and onCreateView then uses the activity and
 * viewModelFactory, so that call order is required. The login button opens the walkthrough with
 * request code 1; onActivityResult sends that result to a FeedActivity tab and passes request code
 * 100 to the Truecaller SDK. Observed top-source stories may post a LabelledValueDetails event,
 * and subclasses receive mini-player events on the main thread through onMiniPlayerStateChanged.
 */
package com.prinelix.novel.app.mobile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.auth.FirebaseAuth;
import com.prinelix.novel.FeedActivity;
import com.prinelix.novel.R;
import com.prinelix.novel.app.RadioLyApplication;
import com.prinelix.novel.app.models.StoryModel;
import com.prinelix.novel.app.onboarding.ui.WalkthroughActivity;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.app.shared.domain.usecases.AnalyticsTracker;
import com.prinelix.novel.model.TopSourceModel;
import com.truecaller.android.sdk.TruecallerSDK;

import java.util.List;


import app.events.ContestParams;
import app.events.LabelledValueDetails;
import app.events.MiniPlayerCrossedEvent;
import app.events.ScreenOpenedEvent;
import app.events.ShowMessageEvent;

import ll.ScreenSessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.viewmodel.ExploreViewModel;
import app.viewmodel.ViewModelFactory;

public abstract class BaseFragment extends Fragment {
    protected AppCompatActivity activity;
    /**
     * Read only by canShowContent here; subclasses set it.
     */
    protected boolean isReady;
    protected String sourceName;
    protected ExploreViewModel exploreViewModel;
    private ProgressBar loadingBar;
    private FirebaseAuth firebaseAuth;

    /**
     * Package-visible so SignInFragmentInjector can assign it. It must be set before onCreateView
     * builds the ExploreViewModel with it.
     */
    ViewModelFactory viewModelFactory;

    /**
     * Used by the walkthrough click, the login fallback in onActivityResult and the tracking in
     * onCreate, so those calls need injection to have run first.
     */
    public AnalyticsTracker sessionUseCase;

    /**
     * Starts empty so the equalsIgnoreCase check in onCreate has a receiver unless a subclass sets
     * it to null.
     */
    public String screenName = "";

    public String tabId;
    protected String screenId;
    protected boolean screenFlag;

    /**
     * Request code 1 ties this launch to the first branch of onActivityResult.
     */
    private void launchTruecallerWalkthrough(View v) {
        sessionUseCase.trackLoginWallLoginClick("true_caller", "");
        Intent intent = new Intent(requireActivity(),
                WalkthroughActivity.class);
        intent.putExtra("show_back", true);
        startActivityForResult(intent, 1);


    }

    /**
     * Called only from onMiniPlayerCrossedEvent, so every subclass gets the event on the main
     * thread.
     */
    public abstract void onMiniPlayerStateChanged(MiniPlayerCrossedEvent event);

    /**
     * Splits the LiveData pair so subclasses can override handleTopSourceStories with plain
     * arguments.
     */
    private void onPairResult(Pair<List<StoryModel>, TopSourceModel> listTopSourceModelPair) {
        handleTopSourceStories(listTopSourceModelPair.first, listTopSourceModelPair.second);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMiniPlayerCrossedEvent(MiniPlayerCrossedEvent event) {
        onMiniPlayerStateChanged(event);
    }

    /**
     * True only when the user is a guest and the subclass has marked itself ready.
     */
    protected boolean canShowContent() {
        return CommonLib.isGuestUser() && isReady;
    }

    /**
     * Only the first story is checked; an event is posted when it is a user entity, and nothing
     * happens for a null or empty list.
     */
    protected void handleTopSourceStories(List<StoryModel> topSourceFeedModels, TopSourceModel topSourceModel) {
        if (topSourceFeedModels != null && topSourceFeedModels.size() > 0 && CommonLib.isUserEntity(topSourceFeedModels.get(0)))
            EventBus.getDefault().post(new LabelledValueDetails(topSourceFeedModels.get(0).uid, null, null));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful walkthrough is acted on only when the host is a FeedActivity.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (activity instanceof FeedActivity) {
                String fragment = null;
                if (data != null)
                    fragment = data.getStringExtra("fragment");

                // With no "fragment" extra, or an empty one, tab "3" is opened.
                if (TextUtils.isEmpty(fragment))
                    fragment = "3";
                if (!TextUtils.isEmpty(fragment))
                    ((FeedActivity) activity).navigateToTab(fragment, true, 0);
            }
        } else {
            // Any exception thrown while handling request code 100 is caught and dropped.
            try {
                if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                    TruecallerSDK.getInstance()
                            .onActivityResultObtained(activity, requestCode, resultCode, data);
                } else if (resultCode == 0 && requestCode == 100) {
                    // A cancelled Truecaller flow (result code 0) falls back to launchLogin with
                    // request code 1, so a successful login comes back through the first branch.
                    CommonLib.launchLogin(sessionUseCase, activity, 1, null, true, "", "others");
                }
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The context must be an AppCompatActivity; any other host throws ClassCastException here.
        activity = (AppCompatActivity) context;
        if (activity instanceof FeedActivity) {
            // ShowMessageEvent is posted unless the current fragment is one of the seven listed
            // types.
            if (!(((FeedActivity) activity).getCurrentFragment() instanceof ExploreFragment)
                    && !(((FeedActivity) activity).getCurrentFragment() instanceof ExploreFeedFragment)
                    && !(((FeedActivity) activity).getCurrentFragment() instanceof GiveRatingFragment)
                    && !(((FeedActivity) activity).getCurrentFragment() instanceof PromoPlayerFragment)
                    && !(((FeedActivity) activity).getCurrentFragment() instanceof PopularBooksFragment)
                    && !(((FeedActivity) activity).getCurrentFragment() instanceof PopularFeedFragment)
                    && !(((FeedActivity) activity).getCurrentFragment() instanceof DailyScheduleUnlockFragment)) {
                EventBus.getDefault().post(new ShowMessageEvent());
            }

            // The rating screen switches the status bar to light mode, provided a window and decor
            // view exist.
            if (((FeedActivity) activity).getCurrentFragment() instanceof GiveRatingFragment) {
                final Window window = activity.getWindow();
                if (window != null && window.getDecorView() != null)
                    CommonLib.enableLightStatusBar(window.getDecorView());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy; registering twice without that would make EventBus
        // throw.
        EventBus.getDefault().register(this);

        // Injection must come before the sessionUseCase call just below.
        RadioLyApplication.getInstance().getSharedDiComponent().inject(this);

        if (sourceName != null && !TextUtils.isEmpty(sourceName) && !screenName.equalsIgnoreCase("novels")) {
            sessionUseCase.trackSimpleEvent(sourceName);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoping to the activity lets every fragment of the same activity share one
        // ExploreViewModel.
        exploreViewModel = (ExploreViewModel) ViewModelProviders.of(activity, viewModelFactory).get(ExploreViewModel.class);
        EventBus.getDefault().post(new ScreenOpenedEvent());
        // A null parent means the layout's root LayoutParams are not resolved against container.
        View view = inflater.inflate(R.layout.sign_in, null);
        // Being signed in to Firebase while CommonLib has no user id is treated as a failed
        // earlier login.
        if (CommonLib.isFirebaseLoggedIn() && TextUtils.isEmpty(CommonLib.getUserId()))
            CommonLib.showSnackbar(activity.findViewById(R.id.root), "Your previous login failed, Please login again!!!");

        view.findViewById(R.id.sign_in_button_container).setOnClickListener(this::launchTruecallerWalkthrough);
        ((TextView) view.findViewById(R.id.sign_in_button)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ((TextView) view.findViewById(R.id.sign_in_button)).setText("Signup/Login");
        loadingBar = (ProgressBar) view.findViewById(R.id.prog_loader);
        firebaseAuth = FirebaseAuth.getInstance();

        CommonLib.loadUploadContestImage((ImageView) view.findViewById(R.id.upload_image));
        // Nothing is posted when the remote-config contest id is empty.
        view.findViewById(R.id.upload_image).setOnClickListener(v -> {
            String contestId = RadioLyApplication.instance.remoteConfig.getString("upload_screen_contest_id");
            if (!TextUtils.isEmpty(contestId))
                EventBus.getDefault().post(new ContestParams(contestId));
        });
        // The view lifecycle owner removes this observer when the view is destroyed, while the
        // fragment itself may live on.
        exploreViewModel.getTopSourceStories().observe(getViewLifecycleOwner(), v -> onPairResult(v));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pairs with onScreenResumed in onResume.
        ScreenSessionManager.getInstance().onScreenDestroyed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenSessionManager.getInstance().onScreenResumed(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
