/*
 * Declares the views of a content screen and factory methods to inflate its layout. The views are
 * a collapsing-toolbar app bar, an image in a card, a title, a divider, a recycler list, a
 * progress bar and a content frame. A concrete subclass supplies every view through the protected
 * constructor, and callers reach them through the public final fields. Both inflate overloads use
 * one layout resource; the three-argument one forwards a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.prinelix.novel.R;

public abstract class ReportContentFragmentBinding extends ViewDataBinding {

    public final CardView imageWrapper;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final View divider;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final AppBarLayout appBarLayout;

    public final ImageView contentImage;

    public final View showToolbarBg;

    public final FrameLayout contentFrame;

    public final ProgressBar progressBar;

    public final CoordinatorLayout showDetailRoot;

    public final CollapsingToolbarLayout collapsingToolbarShow;

    /**
     * Parameter order differs from the field declaration order. Subclasses must pass views in this
     * order, and the assignments below match parameters to fields by name.
     */
    protected ReportContentFragmentBinding(Object _bindingComponent, View _root,
       int _localFieldCount
        , AppBarLayout appBarLayout
        , CollapsingToolbarLayout collapsingToolbarShow
        , RecyclerView recyclerView
        , ProgressBar progressBar
        , CardView imageWrapper
        , ImageView contentImage
        , FrameLayout contentFrame
        , ConstraintLayout contentLayout
        , View divider
        , CoordinatorLayout showDetailRoot
        , TextView titleText
        , View showToolbarBg
        , Toolbar toolbar
    ) {
        // The base constructor runs first, so the fields below are still unset while it executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingToolbarShow = collapsingToolbarShow;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.imageWrapper = imageWrapper;
        this.contentImage = contentImage;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.showDetailRoot = showDetailRoot;
        this.titleText = titleText;
        this.showToolbarBg = showToolbarBg;
        this.toolbar = toolbar;
    }

    /**
     * Inflates the report content layout and casts the result; the cast throws if that layout's
     * binding class does not extend this type.
     */
    public static ReportContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ReportContentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.report_content_fragment, root, attachToRoot, component);
    }
    public static ReportContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
