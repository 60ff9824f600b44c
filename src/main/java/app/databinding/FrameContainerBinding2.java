/*
 * Holds nine views of a layout in final fields: two FrameLayouts, two LinearLayouts, two
 * TextViews, a ConstraintLayout, an ImageView and a CardView. The class is abstract, so a subclass
 * builds it and passes the views to the protected constructor, which sets up ViewDataBinding
 * before storing them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding2 extends ViewDataBinding {
    public final FrameLayout dislikedOpn;

    public final LinearLayout feedbackActionContainer;

    public final LinearLayout feedbackActionContainerUndo;

    public final TextView headerText;

    public final ConstraintLayout contentLayout;

    public final FrameLayout likedOpn;

    public final ImageView showImage;

    public final CardView showImageWrapper;

    public final TextView undoOpn;

    /**
     * dislikedOpn and likedOpn are both FrameLayout, and feedbackActionContainer and
     * feedbackActionContainerUndo are both LinearLayout. Either pair can be swapped by mistake
     * without a compile error.
     */
    protected FrameContainerBinding2(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout dislikedOpn, LinearLayout feedbackActionContainer,
                                     LinearLayout feedbackActionContainerUndo, TextView headerText,
                                     ConstraintLayout contentLayout, FrameLayout likedOpn,
                                     ImageView showImage, CardView showImageWrapper,
                                     TextView undoOpn) {
        super(bindingComponent, root, localFieldCount);
        this.dislikedOpn = dislikedOpn;
        this.feedbackActionContainer = feedbackActionContainer;
        this.feedbackActionContainerUndo = feedbackActionContainerUndo;
        this.headerText = headerText;
        this.contentLayout = contentLayout;
        this.likedOpn = likedOpn;
        this.showImage = showImage;
        this.showImageWrapper = showImageWrapper;
        this.undoOpn = undoOpn;
    }
}
