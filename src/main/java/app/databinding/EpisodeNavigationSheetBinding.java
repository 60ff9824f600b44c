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

/**
 * Holds the episode navigation sheet, with a header, an option list and footer buttons.
 */
public abstract class EpisodeNavigationSheetBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final ImageView crossIcon;
    public final TextView episodeTitle;
    public final LinearLayout llFooterButtons;
    public final RecyclerView rvOptions;

    protected EpisodeNavigationSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container
            , ImageView crossIcon
            , TextView episodeTitle
            , LinearLayout llFooterButtons
            , RecyclerView rvOptions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.crossIcon = crossIcon;
        this.episodeTitle = episodeTitle;
        this.llFooterButtons = llFooterButtons;
        this.rvOptions = rvOptions;
    }



    /**
     * Uses no binding component. The default component is fetched but its result is dropped, and
     * null is passed on.
     */
    public static EpisodeNavigationSheetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static EpisodeNavigationSheetBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // Inflates episode_navigation_sheet under root. It attaches only when attachToRoot is
        // true.
        return (EpisodeNavigationSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.episode_navigation_sheet, root, attachToRoot, bindingComponent);
    }

}
