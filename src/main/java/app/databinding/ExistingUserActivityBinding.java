/*
 * Binds the existing_user_activity screen layout and gives typed access to its thirteen views,
 * including cover image, texts, gradients, a progress bar and several ConstraintLayout sections.
 * Unlike the row bindings, its inflate pair takes no parent: the one-argument form forwards with a
 * null component, and the two-argument form inflates with no root and no attachment. The result
 * suits use as a whole activity content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ExistingUserActivityBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout loginInfoHolder;
    /**
     * midGradient and topGradient are plain Views, so they carry only background or visibility
     * changes without a cast.
     */
    public final View midGradient;
    public final TextView timeText;
    public final TextView countText;
    public final ConstraintLayout privacySection;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView actionText;
    public final View topGradient;

    /**
     * Views are assigned by position, so renaming a parameter leaves the wiring unchanged.
     */
    protected ExistingUserActivityBinding(Object bindingComponent, View root, int localFieldCount, ImageView coverImage,
                                       TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
                                       ConstraintLayout loginInfoHolder, View midGradient, TextView timeText,
                                       TextView countText, ConstraintLayout privacySection, ProgressBar progressBar,
                                       ConstraintLayout rootLayout, TextView actionText, View topGradient) {
        // Super first, then the thirteen views in the same order as the parameters. A subclass
        // that passes two views of the same type in swapped order compiles but wires the wrong
        // views.
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.loginInfoHolder = loginInfoHolder;
        this.midGradient = midGradient;
        this.timeText = timeText;
        this.countText = countText;
        this.privacySection = privacySection;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.topGradient = topGradient;
    }

    /**
     * Takes only an inflater, because this layout is inflated with no parent: the root gets no
     * parent layout parameters and is not attached anywhere.
     */
    public static ExistingUserActivityBinding inflate(LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return ExistingUserActivityBinding.inflate(inflater, null);
    }


    /**
     * Passes null as parent and false for attachment. The caller gets a detached root, for example
     * to hand to setContentView.
     */
    public static ExistingUserActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.existing_user_activity, null, false, component);
    }
}
