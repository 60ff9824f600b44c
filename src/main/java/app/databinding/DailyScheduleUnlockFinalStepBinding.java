/*
 * Exposes the views of the final step in a daily schedule unlock sequence: two image slots with
 * count labels, a step title, and a knob holder containing separate complete and incomplete knobs.
 * Instances come from the static inflate methods, which hand the layout resource to the data
 * binding library. The three-argument form passes a null binding component to the four-argument
 * form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class DailyScheduleUnlockFinalStepBinding extends ViewDataBinding {

    public final LinearLayout blockHolder;
    public final ImageView completeKnob;
    public final FrameLayout imageContainer1;
    public final FrameLayout imageContainer2;
    /**
     * Typed as a plain View, unlike the ImageView complete knob, so only View methods are
     * available on it without a cast.
     */
    public final View incompleteKnob;
    public final FrameLayout knobHolder;
    public final ImageView showImage1;
    public final ImageView showImage2;
    public final TextView showOneCount;
    public final TextView showTwoCount;
    public final TextView stepTitle;

    protected DailyScheduleUnlockFinalStepBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout blockHolder
            , ImageView completeKnob
            , FrameLayout imageContainer1
            , FrameLayout imageContainer2
            , View incompleteKnob
            , FrameLayout knobHolder
            , ImageView showImage1
            , ImageView showImage2
            , TextView showOneCount
            , TextView showTwoCount
            , TextView stepTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blockHolder = blockHolder;
        this.completeKnob = completeKnob;
        this.imageContainer1 = imageContainer1;
        this.imageContainer2 = imageContainer2;
        this.incompleteKnob = incompleteKnob;
        this.knobHolder = knobHolder;
        this.showImage1 = showImage1;
        this.showImage2 = showImage2;
        this.showOneCount = showOneCount;
        this.showTwoCount = showTwoCount;
        this.stepTitle = stepTitle;
    }



    /**
     * root may be null when attachToRoot is false. When attachToRoot is true and root is non-null,
     * the inflated layout is added to root, as with LayoutInflater.
     */
    public static DailyScheduleUnlockFinalStepBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Casts the result of inflateInternal to this type, which holds only if the layout resource
     * yields a binding of this class or a subclass; otherwise a ClassCastException is thrown.
     */
    public static DailyScheduleUnlockFinalStepBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (DailyScheduleUnlockFinalStepBinding) ViewDataBinding.inflateInternal(inflater, R.layout.daily_schedule_unlock_final_step, root, attachToRoot, bindingComponent);
    }

}
