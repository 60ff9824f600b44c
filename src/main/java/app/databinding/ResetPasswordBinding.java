/*
 * Abstract binding for the reset_password layout with eleven view fields: two password inputs, a
 * reset Button, a ProgressBar with a FrameLayout overlay, two TextView labels and three
 * LinearLayouts. The protected constructor stores each view by position, and the inflate methods
 * build the layout through inflateInternal and return the subclass instance.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public abstract class ResetPasswordBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText confirmPasswordEditText;
    @NonNull
    public final android.widget.LinearLayout emailLayout;
    @NonNull
    public final android.widget.ProgressBar genericMainProgressbar;

    /**
     * Eleven views follow in layout order. Both text inputs are TextInputEditText, so keep
     * confirmPasswordEditText and passwordEditText in their positions.
     */
    protected ResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, TextInputEditText confirmPasswordEditText, LinearLayout emailLayout,
            ProgressBar genericMainProgressbar, TextView hintView, TextView loginLabel,
            TextInputEditText passwordEditText, LinearLayout passwordLayout, FrameLayout progressOverlay,
            Button resetButton, LinearLayout toolbar) {
        // Beyond the two inputs, hintView and loginLabel are both TextView, and emailLayout,
        // passwordLayout and toolbar are all LinearLayout, so those groups also depend on their
        // order.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.emailLayout = emailLayout;
        this.genericMainProgressbar = genericMainProgressbar;
        this.hintView = hintView;
        this.loginLabel = loginLabel;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.progressOverlay = progressOverlay;
        this.resetButton = resetButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public final android.widget.TextView hintView;
    @NonNull
    public final android.widget.TextView loginLabel;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    /**
     * progressOverlay and genericMainProgressbar are separate fields, and nothing in this class
     * shows or hides either one.
     */
    @NonNull
    public final android.widget.FrameLayout progressOverlay;

    @NonNull
    public final android.widget.Button resetButton;

    @NonNull
    public final android.widget.LinearLayout toolbar;

    @NonNull
    public static ResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static ResetPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // If root is null, attachToRoot has no effect and the view comes back detached; the cast
        // throws ClassCastException for a binding of another class.
        return (ResetPasswordBinding) inflateInternal(inflater, R.layout.reset_password, root,
                attachToRoot, bindingComponent);
    }
}
