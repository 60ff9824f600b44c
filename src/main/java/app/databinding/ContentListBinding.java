package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for a list layout; each view field is final and set once in the constructor.
 */
public abstract class ContentListBinding extends androidx.databinding.ViewDataBinding {

    public final TextView captionView;
    public final ImageButton actionButton;
    public final RecyclerView recyclerView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final FrameLayout actionContainer;
    public final ImageView ivPrimary;
    public final ImageView ivSecondary;
    public final LinearLayout footerLayout;
    public final RelativeLayout headerLayout;


    /**
     * The argument order differs from the field order, so subclasses must pass views by name, not
     * by position.
     */
    protected ContentListBinding(Object obj, View view, int i, ImageView ivPrimary1, ImageView ivSecondary, RecyclerView recyclerView,
                                 TextView titleView, RelativeLayout headerLayout, LinearLayout footerLayout, TextView subtitleView,
                                 TextView captionView, FrameLayout actionView, ImageButton actionButton ) {
        super(obj, view, i);
        // ivPrimary1 is the only argument whose name differs from its field.
        this.ivPrimary = ivPrimary1;

        this.ivSecondary = ivSecondary;
        this.recyclerView = recyclerView;
        this.titleView = titleView;

        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;

        this.subtitleView = subtitleView;
        this.captionView = captionView;

        this.actionContainer = actionView;
        this.actionButton = actionButton;
    }


}
