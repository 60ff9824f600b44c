/*
 * Gives typed access to the views of an episode navigation sheet: a constraint container, a header
 * row holding a close icon and a title, and a RecyclerView for the episode list. Callers obtain it
 * from the inflate methods, which ask the data binding library to inflate the layout and return
 * the matching binding. The three-argument form uses a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class EpisodeNavigationSheetBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final LinearLayout headerView;
    public final RecyclerView episodesList;

    protected EpisodeNavigationSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , ImageView closeIcon
            , TextView titleText
            , LinearLayout headerView
            , RecyclerView episodesList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.headerView = headerView;
        this.episodesList = episodesList;
    }



    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. With false,
     * root only supplies layout parameters for the inflated root.
     */
    public static EpisodeNavigationSheetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static EpisodeNavigationSheetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast assumes the binding created for episode_navigation_sheet is this class or a
        // subclass; otherwise it throws ClassCastException.
        return (EpisodeNavigationSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.episode_navigation_sheet, root, attachToRoot, bindingComponent);
    }

}
