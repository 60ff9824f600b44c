package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.app.payments.view.CommentEditText;

/**
 * Abstract holder for the reply input; a concrete subclass supplies all 22 views.
 */
public abstract class ReplyCommentInputBinding extends ViewDataBinding {

    public final CardView cardContainer;
    public final ImageView avatarImage;
    /**
     * commentInput and commentEditText are distinct views with different declared types.
     */
    public final EditText commentInput;
    public final ImageView emojiButton;
    public final ImageView attachButton;
    public final ImageView micButton;
    public final LinearLayoutCompat actionBar;
    public final LinearLayout mentionLayout;
    public final ImageView photoButton;
    public final ImageView gifButton;
    public final CardView pollCard;
    public final ImageView stickerButton;
    public final ImageView giftButton;
    public final CardView videoCard;
    public final ConstraintLayout rootLayout;
    public final ImageView closeButton;
    public final Group replyGroup;
    public final TextView sendText;
    public final CommentEditText commentEditText;
    public final TextView charCountText;
    public final ImageView cancelIcon;
    public final LinearLayout footerLayout;

    /**
     * Many ImageView and CardView parameters are adjacent; only their order decides which field
     * each view fills, and a mistake still compiles.
     */
    protected ReplyCommentInputBinding(
            Object component,
            View root,
            int localFieldCount,
            CardView cardContainer,
            ImageView avatarImage,
            EditText commentInput,
            ImageView emojiButton,
            ImageView attachButton,
            ImageView micButton,
            LinearLayoutCompat actionBar,
            LinearLayout mentionLayout,
            ImageView photoButton,
            ImageView gifButton,
            CardView pollCard,
            ImageView stickerButton,
            ImageView giftButton,
            CardView videoCard,
            ConstraintLayout rootLayout,
            ImageView closeButton,
            Group replyGroup,
            TextView sendText,
            CommentEditText commentEditText,
            TextView charCountText,
            ImageView cancelIcon,
            LinearLayout footerLayout
    ) {
        // The superclass takes the root and localFieldCount before the final fields are assigned.
        super(component, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.avatarImage = avatarImage;
        this.commentInput = commentInput;
        this.emojiButton = emojiButton;
        this.attachButton = attachButton;
        this.micButton = micButton;
        this.actionBar = actionBar;
        this.mentionLayout = mentionLayout;
        this.photoButton = photoButton;
        this.gifButton = gifButton;
        this.pollCard = pollCard;
        this.stickerButton = stickerButton;
        this.giftButton = giftButton;
        this.videoCard = videoCard;
        this.rootLayout = rootLayout;
        this.closeButton = closeButton;
        this.replyGroup = replyGroup;
        this.sendText = sendText;
        this.commentEditText = commentEditText;
        this.charCountText = charCountText;
        this.cancelIcon = cancelIcon;
        this.footerLayout = footerLayout;
    }
}
