package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prinelix.novel.R;

/**
 * Base binding for the create_edit_show_new layout. toolbar is a nested RecyclerCardBinding, not a
 * View, so its views are reached through that binding.
 */
public abstract class CreateEditShowBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final RecyclerCardBinding toolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final AppCompatSpinner spinner;
    public final EditText inputOne;
    public final EditText inputTwo;
    public final FrameLayout frameLayout;
    public final TextView textOne;
    public final ScrollView scrollView;
    public final ProgressBar progressBar;
    public final ConstraintLayout formLayout;
    public final Button submitButton;
    public final ImageView imageTwo;
    public final TextView textTwo;
    public final TextView textThree;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;

    /**
     * Runs of same-typed parameters (TextView, EditText, View dividers) mean a reordered argument
     * compiles and binds the wrong view.
     */
    protected CreateEditShowBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout rootLayout
        , ImageView imageView
        , RecyclerCardBinding toolbar
        , CoordinatorLayout coordinatorLayout
        , TextView titleText
        , TextView labelOne
        , TextView labelTwo
        , AppCompatSpinner spinner
        , EditText inputOne
        , EditText inputTwo
        , FrameLayout frameLayout
        , TextView textOne
        , ScrollView scrollView
        , ProgressBar progressBar
        , ConstraintLayout formLayout
        , Button submitButton
        , ImageView imageTwo
        , TextView textTwo
        , TextView textThree
        , View dividerOne
        , View dividerTwo
        , View dividerThree
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.spinner = spinner;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.frameLayout = frameLayout;
        this.textOne = textOne;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.formLayout = formLayout;
        this.submitButton = submitButton;
        this.imageTwo = imageTwo;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    @NonNull
    public static CreateEditShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The lookup result is unused; the component passed on is always null.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CreateEditShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast needs the layout's generated class to be a subclass of this type.
        return (CreateEditShowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.create_edit_show_new, root, attachToRoot, bindingComponent);
    }
}
