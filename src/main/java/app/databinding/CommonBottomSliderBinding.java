package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.prinelix.novel.R;

/**
 * Binding for the common_bottom_slider layout. Each public field holds one view from that layout
 * and is assigned once, in the constructor.
 */
public abstract class CommonBottomSliderBinding extends ViewDataBinding {
    public final Button actionButton;

    public final ConstraintLayout sliderLayout;

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ImageView iconThird;

    public final ImageView iconFourth;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView labelText;

    public final TextView counterText;

    public final TextView footerText;

    protected CommonBottomSliderBinding(Object bindingComponent, View root, int localFieldCount,
                                        Button actionButton, ConstraintLayout sliderLayout,
                                        ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth,
                                        TextView titleText, TextView subtitleText, TextView labelText,
                                        TextView counterText, TextView footerText) {
        // The superclass must be set up before any view field is assigned, because Java requires
        // the super call first.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.sliderLayout = sliderLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.iconFourth = iconFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.counterText = counterText;
        this.footerText = footerText;
    }

    /**
     * Always inflates with no parent and without attaching. The caller must add the returned root
     * view to a hierarchy itself.
     */
    public static CommonBottomSliderBinding inflate(LayoutInflater inflater,
                                                    Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.common_bottom_slider,
                null,
                false,
                bindingComponent
        );
    }

    /**
     * Passes a null binding component to the two-argument overload after calling DataBindingUtil.getDefaultComponent().
     */
    public static CommonBottomSliderBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
