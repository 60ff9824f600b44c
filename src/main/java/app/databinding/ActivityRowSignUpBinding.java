/*
 * Gives typed access to the nine views of the activity_row_sign_up layout, so screen code can
 * reach the email field, buttons and progress views without looking them up by id. Instances come
 * from the static inflate pair. The three-argument form forwards to the four-argument form with a
 * null component, and that form hands the layout id to ViewDataBinding.inflateInternal. The class
 * is abstract with a protected constructor, so a concrete subclass fills the final fields from the
 * views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.prinelix.novel.R;

public abstract class ActivityRowSignUpBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextInputEditText emailEditText;
    public final LinearLayout emailLayout;
    public final ProgressBar genericMainProgressbar;
    public final TextView hintView;
    public final Button loginButton;
    public final TextView loginLabel;
    public final FrameLayout progressOverlay;
    public final LinearLayout toolbar;

    /**
     * The order of the views is fixed by the caller.
     */
    protected ActivityRowSignUpBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextInputEditText emailEditText, LinearLayout emailLayout, ProgressBar genericMainProgressbar,
                                    TextView hintView, Button loginButton, TextView loginLabel, FrameLayout progressOverlay, LinearLayout toolbar) {
        // The superclass must be set up before any field is assigned; localFieldCount sizes its
        // table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.genericMainProgressbar = genericMainProgressbar;
        this.hintView = hintView;
        this.loginButton = loginButton;
        this.loginLabel = loginLabel;
        this.progressOverlay = progressOverlay;
        this.toolbar = toolbar;
    }

    /**
     * When bl is true, the new view tree is attached to viewGroup. Otherwise viewGroup only
     * supplies layout parameters for the root, and the caller must add the returned root view
     * itself.
     */
    public static ActivityRowSignUpBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return ActivityRowSignUpBinding.inflate(inflater, viewGroup, bl, null);
    }


    /**
     * The result type is inferred from the generic inflateInternal, so
     * R.layout.activity_row_sign_up has to produce a subclass of this binding or the assignment
     * fails at runtime.
     */
    public static ActivityRowSignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_row_sign_up, root, attachToRoot, component);
    }
}
