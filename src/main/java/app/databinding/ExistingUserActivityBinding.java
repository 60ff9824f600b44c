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

/**
 * Binding for the existing_user_activity layout. The fields are final and set only in the
 * constructor.
 */
public abstract class ExistingUserActivityBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout loginInfoHolder;
    public final View midGradient;
    public final TextView timeText;
    public final TextView countText;
    public final ConstraintLayout privacySection;
    public final ProgressBar progressBar;
    public final ConstraintLayout rootLayout;
    public final TextView actionText;
    public final View topGradient;

    /**
     * Views are assigned by position. headerView becomes midGradient, not a header field, so
     * renaming a parameter leaves the wiring unchanged.
     */
    protected ExistingUserActivityBinding(Object component, View data, int dataLength, ImageView coverImageView,
                                       TextView titleTextView, TextView subtitleTextView, ConstraintLayout contentConstraintLayout,
                                       ConstraintLayout headerConstraintLayout, View headerView, TextView timeTextView,
                                       TextView countTextView, ConstraintLayout footerConstraintLayout, ProgressBar progressBarView,
                                       ConstraintLayout actionConstraintLayout, TextView actionTextView, View topGradient) {
        super(component, data, dataLength);
        this.coverImage = coverImageView;
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.contentLayout = contentConstraintLayout;
        this.loginInfoHolder = headerConstraintLayout;
        this.midGradient = headerView;
        this.timeText = timeTextView;
        this.countText = countTextView;
        this.privacySection = footerConstraintLayout;
        this.progressBar = progressBarView;
        this.rootLayout = actionConstraintLayout;
        this.actionText = actionTextView;
        this.topGradient = topGradient;
    }

    /**
     * Activity-level inflate with no parent. The looked-up default component is discarded, and
     * null is passed on instead.
     */
    public static ExistingUserActivityBinding inflate(LayoutInflater inflater) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return ExistingUserActivityBinding.inflate(inflater, null);
    }


    /**
     * Always inflates with a null parent and attachToRoot false. Layout params therefore come only
     * from the layout's own root.
     */
    public static ExistingUserActivityBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.existing_user_activity, null, false, component);
    }
}
