/*
 * Holds typed references to all views of a reply input layout. These are two text entry views,
 * buttons for adding an image or gif and for recording, containers and delete buttons for each
 * kind of attachment, a recording timer, an emoji area and a submit container. The constructor
 * takes twenty-two views after the three ViewDataBinding arguments and stores each in a public
 * final field. There is no inflate method here, so a subclass must supply them.
 */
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

public abstract class ReplyCommentInputBinding extends ViewDataBinding {

    public final CardView audioContainer;
    public final ImageView audioView;
    /**
     * commentBox and replyBoxBig are distinct views with different declared types.
     */
    public final EditText commentBox;
    public final ImageView deleteAudio;
    public final ImageView deleteGif;
    public final ImageView deleteImg;
    public final LinearLayoutCompat emojiCustomView;
    public final LinearLayout featureContainer;
    public final ImageView gifAdded;
    public final ImageView gifBtn;
    public final CardView gifContainer;
    public final ImageView imageAdded;
    public final ImageView imageBtn;
    public final CardView imageContainer;
    /**
     * The rootLayout field is stored separately from the root argument handed to the superclass,
     * and this class does not check whether the two are the same view.
     */
    public final ConstraintLayout rootLayout;
    public final ImageView recordBtn;
    /**
     * Setting visibility on this Group changes every view it references at once, so all of them
     * can be shown or hidden with one call.
     */
    public final Group recorderGroup;
    public final TextView recordingTimer;
    public final CommentEditText replyBoxBig;
    public final TextView stopRecording;
    public final ImageView stopRecordingBtn;
    public final LinearLayout submit;

    /**
     * Argument order must match this list exactly. Many neighbours share a type, such as
     * deleteAudio, deleteGif and deleteImg, or gifContainer and imageContainer, so a misordered
     * call compiles yet binds the wrong views.
     */
    protected ReplyCommentInputBinding(
            Object component,
            View root,
            int localFieldCount,
            CardView audioContainer,
            ImageView audioView,
            EditText commentBox,
            ImageView deleteAudio,
            ImageView deleteGif,
            ImageView deleteImg,
            LinearLayoutCompat emojiCustomView,
            LinearLayout featureContainer,
            ImageView gifAdded,
            ImageView gifBtn,
            CardView gifContainer,
            ImageView imageAdded,
            ImageView imageBtn,
            CardView imageContainer,
            ConstraintLayout rootLayout,
            ImageView recordBtn,
            Group recorderGroup,
            TextView recordingTimer,
            CommentEditText replyBoxBig,
            TextView stopRecording,
            ImageView stopRecordingBtn,
            LinearLayout submit
    ) {
        // The three leading arguments go to ViewDataBinding; the remaining assignments only copy
        // references to views the subclass already located.
        super(component, root, localFieldCount);
        this.audioContainer = audioContainer;
        this.audioView = audioView;
        this.commentBox = commentBox;
        this.deleteAudio = deleteAudio;
        this.deleteGif = deleteGif;
        this.deleteImg = deleteImg;
        this.emojiCustomView = emojiCustomView;
        this.featureContainer = featureContainer;
        this.gifAdded = gifAdded;
        this.gifBtn = gifBtn;
        this.gifContainer = gifContainer;
        this.imageAdded = imageAdded;
        this.imageBtn = imageBtn;
        this.imageContainer = imageContainer;
        this.rootLayout = rootLayout;
        this.recordBtn = recordBtn;
        this.recorderGroup = recorderGroup;
        this.recordingTimer = recordingTimer;
        this.replyBoxBig = replyBoxBig;
        this.stopRecording = stopRecording;
        this.stopRecordingBtn = stopRecordingBtn;
        this.submit = submit;
    }
}
