/*
 * Exposes the twenty views of the fill_details_screen layout. They are the first-name and email
 * inputs with their labels, a last-name label, a profile image, gender controls, and an
 * AutofitRecyclerView of options. The rest are header, skip, next, terms and privacy texts, a save
 * button, a back icon, a loading bar, a divider, and the scroll and form containers. inflate
 * creates the layout through ViewDataBinding.inflateInternal with no parent and without attaching,
 * so the caller places the returned root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.AutofitRecyclerView;

public abstract class FillDetailsScreenBinding extends ViewDataBinding {
    public final EditText firstNameInput;
    public final TextView firstNameLabel;
    public final TextView lastNameLabel;
    public final ImageView profileImage;
    /**
     * Typed as a plain View, so only View methods are reachable without a cast.
     */
    public final View divider;
    public final Button saveButton;
    public final EditText emailInput;
    public final TextView emailLabel;
    public final TextView headerText;
    public final LinearLayout genderLayout;
    public final TextView genderLabel;
    public final ImageView backIcon;
    public final TextView skipText;
    /**
     * Declared with the project's AutofitRecyclerView type, so callers reach that type's members
     * without a cast.
     */
    public final AutofitRecyclerView optionsList;
    public final TextView nextText;
    public final ConstraintLayout formLayout;
    public final ScrollView scrollView;
    public final TextView termsText;
    public final TextView privacyText;
    public final ProgressBar loadingBar;

    /**
     * Arguments bind by position: genderLayout, genderLabel and optionsList come before headerText
     * here, although headerText is declared earlier among the fields. Reordering either list would
     * silently swap views of the same type, such as the many TextView arguments.
     */
    protected FillDetailsScreenBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            EditText firstNameInput,
            TextView firstNameLabel,
            TextView lastNameLabel,
            ImageView profileImage,
            View divider,
            Button saveButton,
            EditText emailInput,
            TextView emailLabel,
            LinearLayout genderLayout,
            TextView genderLabel,
            AutofitRecyclerView optionsList,
            TextView headerText,
            ImageView backIcon,
            TextView skipText,
            TextView nextText,
            ConstraintLayout formLayout,
            ScrollView scrollView,
            TextView termsText,
            TextView privacyText,
            ProgressBar loadingBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameInput = firstNameInput;
        this.firstNameLabel = firstNameLabel;
        this.lastNameLabel = lastNameLabel;
        this.profileImage = profileImage;
        this.divider = divider;
        this.saveButton = saveButton;
        this.emailInput = emailInput;
        this.emailLabel = emailLabel;
        this.genderLayout = genderLayout;
        this.genderLabel = genderLabel;
        this.optionsList = optionsList;
        this.headerText = headerText;
        this.backIcon = backIcon;
        this.skipText = skipText;
        this.nextText = nextText;
        this.formLayout = formLayout;
        this.scrollView = scrollView;
        this.termsText = termsText;
        this.privacyText = privacyText;
        this.loadingBar = loadingBar;
    }

    public static FillDetailsScreenBinding inflate(LayoutInflater inflater,
                                                   Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fill_details_screen,
                null, false, component);
    }

    /**
     * Delegates with a null binding component.
     */
    public static FillDetailsScreenBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
