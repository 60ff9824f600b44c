/*
 * Callback contract taking a comment option choice with its data and list position, plus
 * position-change notices.
 */
package app.bridge;

import com.prinelix.novel.app.comments.model.CommentModelWrapper;
import com.prinelix.novel.app.models.Data;

public interface CommentActionHandler {

    void onCommentReply(Data model, String optionName, CommentModelWrapper commentModel, int position);

    void onPositionChanged(int position);
}
