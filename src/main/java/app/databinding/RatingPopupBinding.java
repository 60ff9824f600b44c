/*
 * Exposes the views of a rating popup and supplies factories that inflate the popup's layout. The
 * views include a rating bar, a smiley image, a feedback text field, a send button, a close icon
 * and a progress overlay. inflate() routes through inflateWithComponent() with a null component;
 * the layout is inflated with no parent, left unattached, and the result is cast to this type. The
 * protected constructor stores thirteen views, and only mainLayout and progressContainer are
 * marked @NonNull.
 */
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

public abstract class RatingPopupBinding extends androidx.databinding.ViewDataBinding {

    public final EditText feedbackEdittext;

    public final ImageView imageviewClose;

    public final TextView label;
    @NonNull
    public final ConstraintLayout mainLayout;
    public final TextView message;
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout progressContainer;
    public final TextView questionText;
    public final TextView rateAppLabel;
    public final AppCompatRatingBar ratingBar;
    public final Button send;
    public final TextView sendFeedbackLabel;
    public final ImageView smiley;
    /**
     * Each of the thirteen views is stored unchanged in the field of the same name. Because the
     * fields are final, a subclass must supply every one at construction.
     */
    protected RatingPopupBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            EditText feedbackEdittext, ImageView imageviewClose, TextView label,
            ConstraintLayout mainLayout, TextView message,
            ProgressBar progressBar, FrameLayout progressContainer,
            TextView questionText, TextView rateAppLabel,
            AppCompatRatingBar ratingBar,
            Button send, TextView sendFeedbackLabel,
            ImageView smiley
                                ) {
        super(bindingComponent, root, localFieldCount);
        this.feedbackEdittext = feedbackEdittext;
        this.imageviewClose = imageviewClose;
        this.label = label;
        this.mainLayout = mainLayout;
        this.message = message;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.questionText = questionText;
        this.rateAppLabel = rateAppLabel;
        this.ratingBar = ratingBar;
        this.send = send;
        this.sendFeedbackLabel = sendFeedbackLabel;
        this.smiley = smiley;
    }

    @NonNull
    public static RatingPopupBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // Because no parent is given, the popup's root gets no layout params from its layout file
        // until a container adds it.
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
        return inflateWithComponent(inflater, null);
    }
}
