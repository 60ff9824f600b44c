package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.prinelix.novel.R;

/**
 * Base binding for the submit_report_fragment layout. Fields are grouped by type, but the
 * constructor takes views in a separate order, and subclasses must pass arguments in that
 * parameter order.
 */
public abstract class SubmitReportBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView backImage;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView attachImage;
    public final AppCompatImageView removeImage;
    public final AppCompatTextView titleText;
    public final AppCompatTextView reasonLabel;
    public final AppCompatTextView submitText;
    public final AppCompatTextView cancelText;
    public final CardView reasonCard;
    public final ConstraintLayout formContainer;
    public final ConstraintLayout attachmentContainer;
    public final TextInputEditText reasonInput;
    public final TextInputLayout reasonLayout;
    public final TextInputEditText detailsInput;
    public final TextInputLayout detailsLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextView counterText;
    public final FrameLayout progressContainer;

    /**
     * Two adjacent arguments of the same type, such as AppCompatImageView or TextInputEditText,
     * can be swapped without any compile error, so keep the order exactly as listed.
     */
    protected SubmitReportBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView backImage
        , AppCompatImageView closeImage
        , TextInputEditText reasonInput
        , CardView reasonCard
        , TextInputLayout reasonLayout
        , TextInputEditText detailsInput
        , TextInputLayout detailsLayout
        , TextInputEditText emailInput
        , TextInputLayout emailLayout
        , AppCompatImageView attachImage
        , AppCompatImageView removeImage
        , AppCompatTextView titleText
        , TextView counterText
        , FrameLayout progressContainer
        , ConstraintLayout formContainer
        , AppCompatTextView reasonLabel
        , ConstraintLayout attachmentContainer
        , AppCompatTextView submitText
        , AppCompatTextView cancelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.reasonInput = reasonInput;
        this.reasonCard = reasonCard;
        this.reasonLayout = reasonLayout;
        this.detailsInput = detailsInput;
        this.detailsLayout = detailsLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.attachImage = attachImage;
        this.removeImage = removeImage;
        this.titleText = titleText;
        this.counterText = counterText;
        this.progressContainer = progressContainer;
        this.formContainer = formContainer;
        this.reasonLabel = reasonLabel;
        this.attachmentContainer = attachmentContainer;
        this.submitText = submitText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static SubmitReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The return value is unused; this overload passes null as the component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SubmitReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is null and attachToRoot is false, the view is returned unattached.
        return (SubmitReportBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.submit_report_fragment, root, attachToRoot, bindingComponent);
    }
}
