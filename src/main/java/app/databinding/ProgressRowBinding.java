/*
 * Gives typed access to a row with two layouts, a plain one and a swipe one, each with an image, a
 * title text and a button-like view, plus two progress bars, a timer text and a cross image. The
 * protected constructor receives all seventeen views and stores each in a public final field. The
 * class has no inflate method, so it is reached only through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ProgressRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView bookImg;
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * name-based assignments below decide which view each field holds.
     */
    public final ImageView crossImg;
    public final TextView buttonTxt;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressbarTimerview;
    public final TextView swipeNovelTitleTxt;
    public final TextView timerviewTime;
    public final ImageView swipeStoryImage;
    public final LinearLayout veriantCCta;
    public final TextView swipeBtn;
    public final ImageView storyImage;
    /**
     * progressbar1Timerview and progressbarTimerview are separate ProgressBars. Code that drives
     * one has no effect on the other.
     */
    public final ProgressBar progressbar1Timerview;
    public final RelativeLayout timerLayout;
    public final LinearLayout swipeMainLayout;
    public final TextView novelTitleTxt;
    public final LinearLayout swipeInnerDetailLayout;
    public final LinearLayout nextStoryButtonLayout;

    /**
     * progressbar1Timerview and progressbarTimerview, and the many TextView, ImageView and LinearLayout parameters,
     * share types, so a mixed-up argument order still compiles.
     */
    protected ProgressRowBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView bookImg
        , TextView buttonTxt
        , ImageView crossImg
        , ConstraintLayout rootLayout
        , LinearLayout nextStoryButtonLayout
        , TextView novelTitleTxt
        , ProgressBar progressbar1Timerview
        , ProgressBar progressbarTimerview
        , ImageView storyImage
        , TextView swipeBtn
        , LinearLayout swipeInnerDetailLayout
        , LinearLayout swipeMainLayout
        , TextView swipeNovelTitleTxt
        , ImageView swipeStoryImage
        , RelativeLayout timerLayout
        , TextView timerviewTime
        , LinearLayout veriantCCta
    ) {
        // localFieldCount is handed to ViewDataBinding unchanged before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.bookImg = bookImg;
        this.buttonTxt = buttonTxt;
        this.crossImg = crossImg;
        this.rootLayout = rootLayout;
        this.nextStoryButtonLayout = nextStoryButtonLayout;
        this.novelTitleTxt = novelTitleTxt;
        this.progressbar1Timerview = progressbar1Timerview;
        this.progressbarTimerview = progressbarTimerview;
        this.storyImage = storyImage;
        this.swipeBtn = swipeBtn;
        this.swipeInnerDetailLayout = swipeInnerDetailLayout;
        this.swipeMainLayout = swipeMainLayout;
        this.swipeNovelTitleTxt = swipeNovelTitleTxt;
        this.swipeStoryImage = swipeStoryImage;
        this.timerLayout = timerLayout;
        this.timerviewTime = timerviewTime;
        this.veriantCCta = veriantCCta;
    }

}
