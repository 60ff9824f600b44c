package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

/**
 * Base binding for a rating popup, and the entry point for inflating rating_popup_v2.
 */
public abstract class RatingPopupBinding extends androidx.databinding.ViewDataBinding {

    public final EditText reviewInput;

    public final ImageView closeButton;

    public final TextView titleText;
    @NonNull
    public final ConstraintLayout ratingLayout;
    public final TextView subtitleText;
    public final ProgressBar loadingBar;
    @NonNull
    public final FrameLayout submitContainer;
    public final TextView ratingLabel;
    public final TextView feedbackLabel;
    public final AppCompatRatingBar ratingBar;
    public final Button submitButton;
    public final TextView skipLabel;
    public final ImageView starIcon;
    /**
     * The parameter order is fixed. A subclass must pass thirteen views in this sequence, or the
     * fields get the wrong widgets.
     */
    protected RatingPopupBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EditText reviewInput, ImageView closeButton, TextView titleText,
            ConstraintLayout ratingLayout, TextView subtitleText,
            ProgressBar loadingBar, FrameLayout submitContainer,
            TextView ratingLabel, TextView feedbackLabel,
            AppCompatRatingBar ratingBar,
            Button submitButton, TextView skipLabel,
            ImageView starIcon
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.reviewInput = reviewInput;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.ratingLayout = ratingLayout;
        this.subtitleText = subtitleText;
        this.loadingBar = loadingBar;
        this.submitContainer = submitContainer;
        this.ratingLabel = ratingLabel;
        this.feedbackLabel = feedbackLabel;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
        this.skipLabel = skipLabel;
        this.starIcon = starIcon;
    }

    @NonNull
    public static RatingPopupBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with a null parent and no attach, so the result is never added to a view group
        // here. The caller must add it and supply any layout params.
        return (RatingPopupBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.rating_popup_v2,
                null,
                false,
                bindingComponent);
    }
    @NonNull
    public static RatingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent() is called before inflating with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passing null as the component routes to the overload above.
        return inflateWithComponent(inflater, null);
    }
}
