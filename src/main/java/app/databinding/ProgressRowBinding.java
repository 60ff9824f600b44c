package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Base binding for a row of progress bars, icons and texts. Fields are declared in a different
 * order from the constructor, so subclasses must follow the parameter list.
 */
public abstract class ProgressRowBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView iconOne;
    public final ImageView imageTwo;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressTwo;
    public final TextView textFour;
    public final TextView textFive;
    public final ImageView imageFour;
    public final LinearLayout linearFour;
    public final TextView textThree;
    public final ImageView imageThree;
    public final ProgressBar progressOne;
    public final RelativeLayout relativeLayout;
    public final LinearLayout linearThree;
    public final TextView textTwo;
    public final LinearLayout linearTwo;
    public final LinearLayout linearOne;

    /**
     * progressOne and progressTwo, and the many TextView, ImageView and LinearLayout parameters,
     * share types, so a mixed-up argument order still compiles.
     */
    protected ProgressRowBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconOne
        , TextView titleText
        , ImageView imageTwo
        , ConstraintLayout rootLayout
        , LinearLayout linearOne
        , TextView textTwo
        , ProgressBar progressOne
        , ProgressBar progressTwo
        , ImageView imageThree
        , TextView textThree
        , LinearLayout linearTwo
        , LinearLayout linearThree
        , TextView textFour
        , ImageView imageFour
        , RelativeLayout relativeLayout
        , TextView textFive
        , LinearLayout linearFour
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.titleText = titleText;
        this.imageTwo = imageTwo;
        this.rootLayout = rootLayout;
        this.linearOne = linearOne;
        this.textTwo = textTwo;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.imageThree = imageThree;
        this.textThree = textThree;
        this.linearTwo = linearTwo;
        this.linearThree = linearThree;
        this.textFour = textFour;
        this.imageFour = imageFour;
        this.relativeLayout = relativeLayout;
        this.textFive = textFive;
        this.linearFour = linearFour;
    }

}
