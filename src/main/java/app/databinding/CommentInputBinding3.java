/*
 * Holds typed references to every view of a comment input layout, so calling code can reach them
 * without lookups by id. The constructor receives twenty views after the component, root and local
 * field count, and assigns each to the matching public final field. The class is abstract and has
 * no inflate method, so instances come from a subclass.
 */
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

public abstract class CommentInputBinding3 extends ViewDataBinding {

    public final CardView audioContainer;
    public final ImageView audioView;
    public final ImageView deleteAudio;
    public final ImageView deleteGif;
    public final ImageView deleteImg;
    public final LinearLayout featureContainer;
    public final ImageView gifAdded;
    public final ImageView gifBtn;
    public final CardView gifContainer;
    public final ImageView imageAdded;
    public final ImageView imageBtn;
    public final CardView imageContainer;
    public final ImageView recordBtn;
    /**
     * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view
     * it references, which makes it one switch for all of them.
     */
    public final Group recorderGroup;
    public final TextView recordingTimer;
    /**
     * replyBox and replyBoxBig are separate views of different declared types, though both
     * edit text.
     */
    public final EditText replyBox;
    public final CommentEditText replyBoxBig;
    public final TextView stopRecording;
    public final ImageView stopRecordingBtn;
    public final LinearLayout submitReply;

    /**
     * Views must be passed in exactly this parameter order. Many neighbouring parameters share a
     * type (ImageView, CardView), so swapping two still compiles and silently binds the wrong
     * views.
     */
    protected CommentInputBinding3(
            Object component,
            View root,
            int localFieldCount,
            CardView audioContainer,
            ImageView audioView,
            ImageView deleteAudio,
            ImageView deleteGif,
            ImageView deleteImg,
            LinearLayout featureContainer,
            ImageView gifAdded,
            ImageView gifBtn,
            CardView gifContainer,
            ImageView imageAdded,
            ImageView imageBtn,
            CardView imageContainer,
            ImageView recordBtn,
            Group recorderGroup,
            TextView recordingTimer,
            EditText replyBox,
            CommentEditText replyBoxBig,
            TextView stopRecording,
            ImageView stopRecordingBtn,
            LinearLayout submitReply
    ) {
        // The component, root and localFieldCount go straight to ViewDataBinding; this class keeps
        // only the view references assigned below.
        super(component, root, localFieldCount);
        this.audioContainer = audioContainer;
        this.audioView = audioView;
        this.deleteAudio = deleteAudio;
        this.deleteGif = deleteGif;
        this.deleteImg = deleteImg;
        this.featureContainer = featureContainer;
        this.gifAdded = gifAdded;
        this.gifBtn = gifBtn;
        this.gifContainer = gifContainer;
        this.imageAdded = imageAdded;
        this.imageBtn = imageBtn;
        this.imageContainer = imageContainer;
        this.recordBtn = recordBtn;
        this.recorderGroup = recorderGroup;
        this.recordingTimer = recordingTimer;
        this.replyBox = replyBox;
        this.replyBoxBig = replyBoxBig;
        this.stopRecording = stopRecording;
        this.stopRecordingBtn = stopRecordingBtn;
        this.submitReply = submitReply;
    }
}
