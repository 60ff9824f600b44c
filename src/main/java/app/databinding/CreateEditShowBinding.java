/*
 * Gives typed access to the form screen of the create_edit_show_new layout: title and description
 * inputs, a language spinner, a category text view, a save button, a progress bar and toolbar
 * views. The two inflate methods differ only in whether a binding component is passed. Both reach
 * inflateInternal with the caller's parent and attach flag. Callers then work through the public
 * final fields.
 */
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

public abstract class CreateEditShowBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout backButton;
    public final ImageView bgCover;
    /**
     * Unlike the other fields, this one holds another binding object rather than a View, so its
     * own fields are reached through it.
     */
    public final RecyclerCardBinding toolbar;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView categoryLabel1;
    public final TextView desrciptionLabel;
    public final TextView edtEpisodeCategory;
    public final AppCompatSpinner edtEpisodeLangauge;
    public final EditText edtShowDescription;
    public final EditText edtShowTitle;
    public final FrameLayout fakeToolbar;
    public final TextView languageLabel1;
    public final ScrollView parentScroll;
    public final ProgressBar progLoader;
    public final ConstraintLayout formLayout;
    public final Button save;
    public final ImageView showImage;
    public final TextView showTitleLabel;
    public final TextView toolbarTitle;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * There are twenty-two parameters, and several share a type: seven TextViews, two EditTexts,
     * two ImageViews and three plain Views. Swapping any two of the same type compiles but binds
     * the wrong widget to a field. edtShowTitle and edtShowDescription are one such pair.
     */
    protected CreateEditShowBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout backButton
        , ImageView bgCover
        , RecyclerCardBinding toolbar
        , CoordinatorLayout coordinatorLayout
        , TextView categoryLabel1
        , TextView desrciptionLabel
        , TextView edtEpisodeCategory
        , AppCompatSpinner edtEpisodeLangauge
        , EditText edtShowDescription
        , EditText edtShowTitle
        , FrameLayout fakeToolbar
        , TextView languageLabel1
        , ScrollView parentScroll
        , ProgressBar progLoader
        , ConstraintLayout formLayout
        , Button save
        , ImageView showImage
        , TextView showTitleLabel
        , TextView toolbarTitle
        , View view3
        , View view4
        , View view5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.bgCover = bgCover;
        this.toolbar = toolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.categoryLabel1 = categoryLabel1;
        this.desrciptionLabel = desrciptionLabel;
        this.edtEpisodeCategory = edtEpisodeCategory;
        this.edtEpisodeLangauge = edtEpisodeLangauge;
        this.edtShowDescription = edtShowDescription;
        this.edtShowTitle = edtShowTitle;
        this.fakeToolbar = fakeToolbar;
        this.languageLabel1 = languageLabel1;
        this.parentScroll = parentScroll;
        this.progLoader = progLoader;
        this.formLayout = formLayout;
        this.save = save;
        this.showImage = showImage;
        this.showTitleLabel = showTitleLabel;
        this.toolbarTitle = toolbarTitle;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * root supplies the LayoutParams for the inflated view even when attachToRoot is false. With
     * attachToRoot true, the view is also added to root. A null root with attachToRoot false gives
     * a detached view with no parent params.
     */
    @NonNull
    public static CreateEditShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CreateEditShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal returns the binding registered for this layout
        // id. Pointing it at a different layout id would fail with ClassCastException at runtime.
        return (CreateEditShowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.create_edit_show_new, root, attachToRoot, bindingComponent);
    }
}
