package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a progress card. It has no inflate method of its own, so it is built through
 * a subclass.
 */
public abstract class ProgressCardBinding extends ViewDataBinding {

    public final TextView authorName;
    public final CardView authorRoot;
    public final ImageView coverImage;
    public final TextView fileNum;
    public final ProgressBar lockProgress;
    public final LinearLayout phoneMockup;
    public final ImageView screenImage;
    public final ImageView singleIndicator;
    public final FrameLayout unlockThrobber;
    public final ImageView unlockThrobberImage;
    public final TextView unlockTitle;
    public final TextView unlocksCountText;
    public final TextView userActivityText;

    protected ProgressCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView authorName
            , CardView authorRoot
            , ImageView coverImage
            , TextView fileNum
            , ProgressBar lockProgress
            , LinearLayout phoneMockup
            , ImageView screenImage
            , ImageView singleIndicator
            , FrameLayout unlockThrobber
            , ImageView unlockThrobberImage
            , TextView unlockTitle
            , TextView unlocksCountText
            , TextView userActivityText
    ) {
        // All 13 views are stored as given, and none is checked for null here. A missing id in a
        // subclass's layout shows up as a null field.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorName = authorName;
        this.authorRoot = authorRoot;
        this.coverImage = coverImage;
        this.fileNum = fileNum;
        this.lockProgress = lockProgress;
        this.phoneMockup = phoneMockup;
        this.screenImage = screenImage;
        this.singleIndicator = singleIndicator;
        this.unlockThrobber = unlockThrobber;
        this.unlockThrobberImage = unlockThrobberImage;
        this.unlockTitle = unlockTitle;
        this.unlocksCountText = unlocksCountText;
        this.userActivityText = userActivityText;
    }


}
