/*
 * Finishes posting a comment in two steps. First the uploaded-media list arrives through
 * onChanged, and the gif, audio or image URLs are copied onto the held CommentModel. The comment
 * is then submitted through the activity's comment view model, and each response runs
 * onCommentCreated. That method resets the composer views, drops the pending comment from the
 * reply adapter and puts the newly created comment at the top of the list. Both steps read and
 * write the FeedActivity's views, adapter and its pendingComment field.
 */
package com.prinelix.novel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.mobile.ui.ReviewsFragment;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.CommentCreateResponseModelWrapper;
import com.prinelix.novel.model.CommentData;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import app.events.ReviewsRefreshedEvent;
import app.events.ScreenOpenedEvent;

class CommentPostCallback implements Observer {
    final FeedActivity activity;
    final CommentModel comment;

    CommentPostCallback(FeedActivity feedActivity, CommentModel commentModel) {
        this.activity = feedActivity;
        this.comment = commentModel;
    }

    /**
     * Hides the posting overlay and the media preview cards, then clears the tags that hold the
     * current GIF and delete-button state, so the next comment starts without attachments.
     */
    private void onCommentCreated(CommentModel commentModel, CommentCreateResponseModelWrapper commentCreateResponseModelWrapper) {
        FeedActivity.getPostingOverlay(this.activity).setVisibility(View.GONE);
        FeedActivity.getImagePreviewCard(this.activity).setVisibility(View.GONE);
        FeedActivity.getGifPreviewCard(this.activity).setVisibility(View.GONE);
        FeedActivity.getCommentCard(this.activity).setVisibility(View.GONE);
        FeedActivity.getGifPreview(this.activity).setTag("");
        FeedActivity.getDeleteButton(this.activity).setTag("");
        FeedActivity feedActivity = this.activity;
        // The loop keeps the last comment whose id matches pendingComment rather than stopping at
        // the first one. Any exception inside this block, such as a null comment list, is
        // swallowed so that the rest of the reset still runs.
        if (feedActivity.pendingComment != null) {
            try {
                Iterator it = FeedActivity.getReplyAdapter(feedActivity).getComments().iterator();
                CommentModel matchingComment = null;
                while (it.hasNext()) {
                    CommentModel candidate = (CommentModel) it.next();
                    if (candidate.getCommentId().equals(this.activity.pendingComment.getCommentId())) {
                        matchingComment = candidate;
                    }
                }
                FeedActivity.getReplyAdapter(this.activity).getComments().remove(matchingComment);
            } catch (Exception e) {
            }
        }
        // Cleared whether or not the matching comment was found and removed.
        this.activity.pendingComment = null;
        // Swaps the comment input back to the search input and clears the recording tag before the
        // attachment buttons are refreshed.
        FeedActivity.getCommentInput(this.activity).setVisibility(View.GONE);
        FeedActivity.getBottomOverlayView(this.activity).setVisibility(View.GONE);
        FeedActivity.getSearchInput(this.activity).setVisibility(View.VISIBLE);
        FeedActivity.getRecordingView(this.activity).setTag("");
        this.activity.updateAttachmentButtons();
        EventBus.getDefault().post(new ScreenOpenedEvent());
        CommonLib.onCommentPosted();
        FeedActivity.getCommentViewModel(this.activity).commentList.clear();
        FeedActivity.getCommentsRecyclerView(this.activity).setVisibility(View.VISIBLE);
        // Stores the comment id from the server response through setCommentString; a response
        // whose getResult() is null throws here.
        commentModel.setCommentString(commentCreateResponseModelWrapper.getResult().getCommentId());
        // Analytics receives the comment after its id is set and before its creation time is
        // replaced with the display text "just now".
        this.activity.analyticsLogger.trackCommentCreated(commentModel);
        commentModel.setCreationTime("just now");
        // Prepends the new comment so it appears first. When the adapter has no list yet, a
        // one-item list is created instead. When there is no adapter at all, nothing is shown.
        if (FeedActivity.getReplyAdapter(this.activity) != null) {
            if (FeedActivity.getReplyAdapter(this.activity).getComments() != null) {
                FeedActivity.getReplyAdapter(this.activity).getComments().add(0, commentModel);
            } else {
                ArrayList<CommentModel> arrayList = new ArrayList<>();
                arrayList.add(0, commentModel);
                FeedActivity.getReplyAdapter(this.activity).setComments(arrayList);
            }
            FeedActivity.getReplyAdapter(this.activity).notifyDataSetChanged();
        }
        // The reviews screen is told to refresh only when it is the current fragment.
        if (this.activity.getCurrentFragment() instanceof ReviewsFragment) {
            EventBus.getDefault().post(new ReviewsRefreshedEvent(true));
        }
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        // The emitted value must be an ArrayList of CommentData, because attachMediaUrls iterates
        // it as such.
        attachMediaUrls((ArrayList) obj);
    }

    /**
     * Checks each entry for "gif", then "audio", then "image" in its file type, and skips entries
     * with an empty URL. Each entry sets at most one URL, and a later entry of the same kind
     * overwrites an earlier one. For example, a file type "image/gif" contains "gif", so it sets
     * the GIF URL and not the image URL.
     */
    public void attachMediaUrls(ArrayList arrayList) {
        Iterator<CommentData> it = arrayList.iterator();
        while (it.hasNext()) {
            CommentData next = it.next();
            if (next.getFileType().contains("gif") && !next.getS3Url().isEmpty()) {
                this.comment.setGifUrl(next.getS3Url());
            } else if (next.getFileType().contains("audio") && !next.getS3Url().isEmpty()) {
                this.comment.setVoiceMessageUrl(next.getS3Url());
            } else if (next.getFileType().contains("image") && !next.getS3Url().isEmpty()) {
                this.comment.setImageUrl(next.getS3Url());
            }
        }
        // The LiveData from submitComment is observed with the activity as lifecycle owner, so
        // every response it emits while the activity is active runs the full reset in
        // onCommentCreated again.
        FeedActivity.getCommentViewModel(this.activity).submitComment(this.comment).observe(this.activity, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                CommentPostCallback.this.onCommentCreated(CommentPostCallback.this.comment, (CommentCreateResponseModelWrapper) obj);
            }
        });
    }
}
