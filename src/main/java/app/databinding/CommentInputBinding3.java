package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.app.payments.view.CommentEditText;

/**
 * Abstract view holder for a comment input layout; a concrete subclass passes in every view.
 */
public abstract class CommentInputBinding3 extends ViewDataBinding {

    public final CardView cardContainer;
    public final ImageView attachImage;
    public final ImageView emojiImage;
    public final ImageView gifImage;
    public final ImageView stickerImage;
    public final LinearLayout mentionLayout;
    public final ImageView cameraImage;
    public final ImageView micImage;
    public final CardView photoCard;
    public final ImageView linkImage;
    public final ImageView pollImage;
    public final CardView videoCard;
    public final ImageView giftImage;
    public final Group replyGroup;
    public final TextView replyCountText;
    /**
     * commentInput and commentEditText are separate views of different declared types, though both
     * edit text.
     */
    public final EditText commentInput;
    public final CommentEditText commentEditText;
    public final TextView sendText;
    public final ImageView closeImage;
    public final LinearLayout extrasLayout;

    /**
     * Parameter order, not field order, fixes which view lands in which field; several ImageView
     * and CardView parameters sit next to each other, so swapping two of them still compiles.
     */
    protected CommentInputBinding3(
            Object component,
            View root,
            int localFieldCount,
            CardView cardContainer,
            ImageView attachImage,
            ImageView emojiImage,
            ImageView gifImage,
            ImageView stickerImage,
            LinearLayout mentionLayout,
            ImageView cameraImage,
            ImageView micImage,
            CardView photoCard,
            ImageView linkImage,
            ImageView pollImage,
            CardView videoCard,
            ImageView giftImage,
            Group replyGroup,
            TextView replyCountText,
            EditText commentInput,
            CommentEditText commentEditText,
            TextView sendText,
            ImageView closeImage,
            LinearLayout extrasLayout
    ) {
        // localFieldCount comes from the subclass and sizes the base class's observable field
        // tracking.
        super(component, root, localFieldCount);
        this.cardContainer = cardContainer;
        this.attachImage = attachImage;
        this.emojiImage = emojiImage;
        this.gifImage = gifImage;
        this.stickerImage = stickerImage;
        this.mentionLayout = mentionLayout;
        this.cameraImage = cameraImage;
        this.micImage = micImage;
        this.photoCard = photoCard;
        this.linkImage = linkImage;
        this.pollImage = pollImage;
        this.videoCard = videoCard;
        this.giftImage = giftImage;
        this.replyGroup = replyGroup;
        this.replyCountText = replyCountText;
        this.commentInput = commentInput;
        this.commentEditText = commentEditText;
        this.sendText = sendText;
        this.closeImage = closeImage;
        this.extrasLayout = extrasLayout;
    }
}
