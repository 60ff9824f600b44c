/*
 * Gives typed access to the submit_report_fragment form: reason card, description, email and phone
 * inputs, question and contact icons, a counter text and a progress overlay. The static inflate
 * methods create the concrete instance through inflateInternal with the caller's parent and attach
 * flag. The protected constructor stores all nineteen views in public final fields.
 */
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

public abstract class SubmitReportBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView contactArrow;
    public final AppCompatImageView contactMark;
    public final AppCompatImageView quesArrow;
    public final AppCompatImageView quesMark;
    public final AppCompatTextView titleText;
    public final AppCompatTextView reasonLabel;
    public final AppCompatTextView tvAboutReport;
    public final AppCompatTextView tvContactReport;
    public final CardView reasonCard;
    public final ConstraintLayout formContainer;
    public final ConstraintLayout toolbarParent;
    /**
     * Each of the three inputs has a TextInputLayout wrapper and a TextInputEditText inside it.
     * Text is read from the edit text, while error and hint state is usually set on the layout.
     */
    public final TextInputEditText descriptionEditText;
    public final TextInputLayout editAboutReport;
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText phoneEditText;
    public final TextInputLayout phoneInputLayout;
    /**
     * counterText is a separate TextView, so it is updated only by code that holds this binding,
     * not by the TextInputLayout counter.
     */
    public final TextView counterText;
    public final FrameLayout progressContainer;

    /**
     * The parameter order differs from the field order. There are four AppCompatImageViews, four
     * AppCompatTextViews, three TextInputEditTexts, three TextInputLayouts and two
     * ConstraintLayouts. Any swap within one of these groups compiles but mis-wires the fields.
     * For example, exchanging emailEditText and phoneEditText would make reads of email return the
     * phone text.
     */
    protected SubmitReportBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatImageView contactArrow
        , AppCompatImageView contactMark
        , TextInputEditText descriptionEditText
        , CardView reasonCard
        , TextInputLayout editAboutReport
        , TextInputEditText emailEditText
        , TextInputLayout emailInputLayout
        , TextInputEditText phoneEditText
        , TextInputLayout phoneInputLayout
        , AppCompatImageView quesArrow
        , AppCompatImageView quesMark
        , AppCompatTextView titleText
        , TextView counterText
        , FrameLayout progressContainer
        , ConstraintLayout formContainer
        , AppCompatTextView reasonLabel
        , ConstraintLayout toolbarParent
        , AppCompatTextView tvAboutReport
        , AppCompatTextView tvContactReport
    ) {
        // Runs first, so ViewDataBinding is set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.contactArrow = contactArrow;
        this.contactMark = contactMark;
        this.descriptionEditText = descriptionEditText;
        this.reasonCard = reasonCard;
        this.editAboutReport = editAboutReport;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.phoneEditText = phoneEditText;
        this.phoneInputLayout = phoneInputLayout;
        this.quesArrow = quesArrow;
        this.quesMark = quesMark;
        this.titleText = titleText;
        this.counterText = counterText;
        this.progressContainer = progressContainer;
        this.formContainer = formContainer;
        this.reasonLabel = reasonLabel;
        this.toolbarParent = toolbarParent;
        this.tvAboutReport = tvAboutReport;
        this.tvContactReport = tvContactReport;
    }

    @NonNull
    public static SubmitReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SubmitReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If root is non-null and attachToRoot is true, the form is also added to root before the
        // binding is returned.
        return (SubmitReportBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.submit_report_fragment, root, attachToRoot, bindingComponent);
    }
}
