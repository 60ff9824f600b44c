package listeners

import android.view.View
import com.prinelix.novel.app.comments.model.CommentModel

/**
 * A comment row's action: the comment, the action's name ("reply_click", "popup_menu",
 * "isLiked:true", …), the view it came from, and the row's position.
 */
typealias ItemClickListener = (CommentModel, Any, View?, Int?) -> Unit
