/*
 * Predicate that picks out the comment being edited by comparing ids with the editing comment
 * reached through the callback.
 */
package com.prinelix.novel.app.mobile.ui;

import com.prinelix.novel.app.comments.model.CommentModel;

import java.util.function.Predicate;

class CommentIdMatcher implements Predicate<CommentModel> {
    final CommentPostedCallback callback;

    CommentIdMatcher(CommentPostedCallback callback) {
        super();
        this.callback = callback;
    }

    public boolean test(CommentModel candidate) {
        // Objects.equals counts two null ids as a match.
        return java.util.Objects.equals(candidate.getCommentId(), this.callback.fragment.editingComment.getCommentId());
    }
}
