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

/**
 * Base binding for the report content layout with an app bar, a collapsing toolbar, a list, a
 * progress bar and a content card.
 */
public abstract class ReportContentFragmentBinding extends ViewDataBinding {

    public final CardView cardView;

    public final ConstraintLayout contentLayout;

    public final RecyclerView recyclerView;

    public final View divider;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final AppBarLayout appBar;

    public final ImageView contentImage;

    public final View bottomDivider;

    public final FrameLayout contentFrame;

    public final ProgressBar progressBar;

    public final CoordinatorLayout coordinatorLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    protected ReportContentFragmentBinding(Object _bindingComponent, View _root,
       int _localFieldCount
        , AppBarLayout appBar
        , CollapsingToolbarLayout collapsingToolbar
        , RecyclerView recyclerView
        , ProgressBar progressBar
        , CardView cardView
        , ImageView contentImage
        , FrameLayout contentFrame
        , ConstraintLayout contentLayout
        , View divider
        , CoordinatorLayout coordinatorLayout
        , TextView titleText
        , View bottomDivider
        , Toolbar toolbar
    ) {
        // The local field count is passed on to ViewDataBinding; the view fields follow in the
        // order of the constructor parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.contentImage = contentImage;
        this.contentFrame = contentFrame;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.coordinatorLayout = coordinatorLayout;
        this.titleText = titleText;
        this.bottomDivider = bottomDivider;
        this.toolbar = toolbar;
    }

    /**
     * Inflates report_content_fragment through the given component; attachToRoot decides whether
     * the root is added to root.
     */
    public static ReportContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ReportContentFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.report_content_fragment, root, attachToRoot, component);
    }
    public static ReportContentFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component's value is not used; inflation continues with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
