/*
 * Exposes the root ConstraintLayout and four child views (a check image, a button and two text
 * views) of one layout as public final fields, set once by the constructor that a subclass calls.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintButtonBinding extends ViewDataBinding {
    // Views
    public final ConstraintLayout rootLayout;
    public final ImageView circleCheck;
    public final Button playNowBtn;
    public final TextView timerTxt;
    public final TextView unlockMsg;

    // Binding constructor
    protected ConstraintButtonBinding(Object bindingComponent, View root,
                          int localFieldCount,
                          ConstraintLayout rootLayout,
                          ImageView circleCheck,
                          Button playNowBtn,
                          TextView timerTxt,
                          TextView unlockMsg) {

        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.circleCheck = circleCheck;
        this.playNowBtn = playNowBtn;
        this.timerTxt = timerTxt;
        this.unlockMsg = unlockMsg;
    }

}
