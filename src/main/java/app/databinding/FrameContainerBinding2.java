package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that exposes frames, columns, text, an icon and a card from its layout.
 */
public abstract class FrameContainerBinding2 extends ViewDataBinding {
    public final FrameLayout headerFrame;

    public final LinearLayout leftColumn;

    public final LinearLayout rightColumn;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final FrameLayout footerFrame;

    public final ImageView iconView;

    public final CardView cardContainer;

    public final TextView captionText;

    /**
     * Views are bound by position. The two FrameLayout, two LinearLayout and two TextView slots
     * can each be swapped silently, so keep this order matched to subclass calls.
     */
    protected FrameContainerBinding2(Object bindingComponent, View root, int localFieldCount,
                                     FrameLayout headerFrame, LinearLayout leftColumn,
                                     LinearLayout rightColumn, TextView titleText,
                                     ConstraintLayout contentLayout, FrameLayout footerFrame,
                                     ImageView iconView, CardView cardContainer,
                                     TextView captionText) {
        super(bindingComponent, root, localFieldCount);
        this.headerFrame = headerFrame;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.footerFrame = footerFrame;
        this.iconView = iconView;
        this.cardContainer = cardContainer;
        this.captionText = captionText;
    }
}
