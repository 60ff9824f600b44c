/*
 * Observes the list of uploaded attachments for a comment, copies their URLs onto the comment,
 * submits it, and then resets the profile fragment's composer and shows the new comment. onChanged
 * hands the list to attachMediaAndPost. The submit result there is observed with the fragment's
 * view lifecycle, so the response reaches onCommentCreated only while that view's lifecycle is
 * active. The fragment, the comment and the replies list are shared by both steps. When the
 * fragment was editing a comment, the old entry is dropped from the adapter before the new one is
 * inserted.
 */
package com.prinelix.novel.app.mobile.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.events.ScreenOpenedEvent;

import com.prinelix.novel.app.comments.model.CommentModel;
import com.prinelix.novel.app.shared.CommonLib;
import com.prinelix.novel.model.CommentCreateResponseModelWrapper;
import com.prinelix.novel.model.CommentData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class CommentPostedCallback implements Observer {
    final UserProfileFragment fragment;
    final CommentModel comment;
    final List replies;

    CommentPostedCallback(final UserProfileFragment fragment, final CommentModel comment, final List replies) {
        this.fragment = fragment;
        this.comment = comment;
        this.replies = replies;
    }

    /**
     * Hides every media container and clears the attachment tags so the next comment starts with
     * no media.
     */
    private void onCommentCreated(final CommentModel comment, final List replies, final CommentCreateResponseModelWrapper response) {
        this.fragment.progressContainer.setVisibility(View.GONE);
        this.fragment.gifContainer.setVisibility(View.GONE);
        this.fragment.imageContainer.setVisibility(View.GONE);
        this.fragment.audioContainer.setVisibility(View.GONE);
        this.fragment.gifAdded.setTag("");
        this.fragment.audioView.setTag("");
        final UserProfileFragment fragment = this.fragment;
        // The matcher reads editingComment, so removal has to run before editingComment is set to
        // null below.
        if (fragment.editingComment != null) {
            try {
                fragment.commentsAdapter.getComments().removeIf(new CommentIdMatcher(this));
            }
            catch (Exception ex) {}
        }
        this.fragment.editingComment = null;
        this.fragment.replyBox.setVisibility(View.GONE);
        this.fragment.commentScrim.setVisibility(View.GONE);
        this.fragment.commentBox.setVisibility(View.VISIBLE);
        this.fragment.imageAdded.setTag("");
        this.fragment.updateComposerControls();
        EventBus.getDefault().post(new ScreenOpenedEvent());
        CommonLib.markCommentPosted();
        this.fragment.commentViewModel.commentList.clear();
        // The id from the response is written before cloning, so the tracked copy carries it,
        // while the "just now" time is set only on the displayed comment.
        comment.setCommentString(response.getResult().getCommentId());
        this.fragment.sessionUseCase.trackReplyPosted(comment.clone());
        comment.setCreationTime("just now");
        // With a replies list the comment goes to its head; otherwise a new one-element list
        // replaces the adapter's comments.
        if (replies != null) {
            replies.add(0, comment);
        }
        else {
            final ArrayList list = new ArrayList();
            list.add(0, comment);
            this.fragment.commentsAdapter.setComments(list);
        }
        this.fragment.commentsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onChanged(final Object value) {
        this.attachMediaAndPost((ArrayList)value);
    }

    public void attachMediaAndPost(final ArrayList list) {
        // Copy each uploaded file's URL onto the comment according to its file type
        for (final CommentData commentData : (ArrayList<CommentData>) list) {
            // Types are tested in the order gif, audio, image, and entries with an empty URL are
            // skipped; a later entry of the same type overwrites an earlier URL.
            if (commentData.getFileType().contains("gif") && !commentData.getS3Url().isEmpty()) {
                this.comment.setGifUrl(commentData.getS3Url());
            }
            else if (commentData.getFileType().contains("audio") && !commentData.getS3Url().isEmpty()) {
                this.comment.setVoiceMessageUrl(commentData.getS3Url());
            }
            else {
                if (!commentData.getFileType().contains("image")) {
                    continue;
                }
                if (commentData.getS3Url().isEmpty()) {
                    continue;
                }
                this.comment.setImageUrl(commentData.getS3Url());
            }
        }
        // Submission happens once per call, after the loop, even when no attachment matched.
        this.fragment.commentViewModel.submitComment(this.comment).observe(this.fragment.getViewLifecycleOwner(), response -> this.onCommentCreated(this.comment, this.replies, (CommentCreateResponseModelWrapper) response));
    }
}
