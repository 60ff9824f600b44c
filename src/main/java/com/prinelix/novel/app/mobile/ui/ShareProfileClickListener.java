/*
 * Handles a debounced tap on the profile share button. It logs the share, shows a wait message,
 * loads a page of books, renders them into a share image, and hands that image to the share
 * helper. Each stage observes a LiveData with the fragment's view lifecycle, so it waits for the
 * previous result and delivers nothing while that lifecycle is inactive. Three fetch-then-share
 * pairs cover three cases: the user's own profile, another profile while logged in, and any
 * profile while logged out. All three build and share the image with the same arguments.
 */
package com.prinelix.novel.app.mobile.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.prinelix.novel.app.models.LibraryFeedModel;
import com.prinelix.novel.app.shared.CommonLib;

import app.events.ScreenOpenedEvent;
import app.events.ShowMessageEvent;

import app.share.BitmapLoadTask;
import app.share.ShareHelper;

import app.ui.OnClickCallback;

import org.greenrobot.eventbus.EventBus;

class ShareProfileClickListener extends OnClickCallback {
    final UserProfileFragment fragment;

    ShareProfileClickListener(final UserProfileFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * Posts ScreenOpenedEvent first, then shares the bitmap with null as the third argument, the
     * fragment's user and the feed's library count.
     */
    private void shareProfileCard(final LibraryFeedModel libraryFeedModel, final Bitmap bitmap) {
        EventBus.getDefault().post(new ScreenOpenedEvent());
        final UserProfileFragment fragment = this.fragment;
        ShareHelper.shareLibraryImage(fragment.context, bitmap, null, fragment.user, libraryFeedModel.getLibraryCount());
    }

    private void fetchProfileCardThenShare(final LibraryFeedModel libraryFeedModel) {
        // The bitmap is observed rather than read directly, so sharing starts only once
        // buildShareImage delivers it.
        new BitmapLoadTask(this.fragment.context, libraryFeedModel.getLibraryCount(), libraryFeedModel.getModels(), true, this.fragment.user).buildShareImage().observe(this.fragment.getViewLifecycleOwner(), bitmap -> this.shareProfileCard(libraryFeedModel, (Bitmap) bitmap));
    }

    private void shareLibraryCard(final LibraryFeedModel libraryFeedModel, final Bitmap bitmap) {
        EventBus.getDefault().post(new ScreenOpenedEvent());
        final UserProfileFragment fragment = this.fragment;
        ShareHelper.shareLibraryImage(fragment.context, bitmap, null, fragment.user, libraryFeedModel.getLibraryCount());
    }

    private void fetchLibraryCardThenShare(final LibraryFeedModel libraryFeedModel) {
        new BitmapLoadTask(this.fragment.context, libraryFeedModel.getLibraryCount(), libraryFeedModel.getModels(), true, this.fragment.user).buildShareImage().observe(this.fragment.getViewLifecycleOwner(), bitmap -> this.shareLibraryCard(libraryFeedModel, (Bitmap) bitmap));
    }

    private void shareFeedCard(final LibraryFeedModel libraryFeedModel, final Bitmap bitmap) {
        EventBus.getDefault().post(new ScreenOpenedEvent());
        final UserProfileFragment fragment = this.fragment;
        ShareHelper.shareLibraryImage(fragment.context, bitmap, null, fragment.user, libraryFeedModel.getLibraryCount());
    }

    private void fetchFeedCardThenShare(final LibraryFeedModel libraryFeedModel) {
        new BitmapLoadTask(this.fragment.context, libraryFeedModel.getLibraryCount(), libraryFeedModel.getModels(), true, this.fragment.user).buildShareImage().observe(this.fragment.getViewLifecycleOwner(), bitmap -> this.shareFeedCard(libraryFeedModel, (Bitmap) bitmap));
    }

    @Override
    public void onDebouncedClick(final View view) {
        // Tracking uses the fragment's title and runs before the login check, so every tap is
        // recorded.
        final String fragmentTitle = CommonLib.getFragmentTitle(this.fragment);
        this.fragment.sessionUseCase.trackProfileShare(fragmentTitle);
        if (CommonLib.isLoggedIn()) {
            // The own profile uses its own library feed, page 0 in the default locale.
            if (CommonLib.isCurrentUser(this.fragment.userId)) {
                EventBus.getDefault().post(new ShowMessageEvent("Please wait while we are preparing to share your profile"));
                this.fragment.genericViewModel.fetchRecentBooks(0, "").observe(this.fragment.getViewLifecycleOwner(), model -> this.fetchProfileCardThenShare((LibraryFeedModel) model));
            }
            else {
                EventBus.getDefault().post(new ShowMessageEvent("Please wait while we are preparing to share this profile"));
                // Another user's profile loads that user's books, page 0, through
                // fetchProfileBooks.
                this.fragment.genericViewModel.fetchProfileBooks(this.fragment.userId, 0).observe(this.fragment.getViewLifecycleOwner(), model -> this.fetchLibraryCardThenShare((LibraryFeedModel) model));
            }
        }
        else {
            // Logged-out taps always use fetchProfileBooks with the fragment's userId, whichever
            // profile is shown.
            EventBus.getDefault().post(new ShowMessageEvent("Please wait while we are preparing to share this profile"));
            this.fragment.genericViewModel.fetchProfileBooks(this.fragment.userId, 0).observe(this.fragment.getViewLifecycleOwner(), model -> this.fetchFeedCardThenShare((LibraryFeedModel) model));
        }
    }
}
