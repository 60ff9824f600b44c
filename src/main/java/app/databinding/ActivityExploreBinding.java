/*
 * Holds typed references to the four views of the activity_explore layout, so screen code can use
 * them without looking them up. Instances come from inflate, which hands the layout to
 * ViewDataBinding.inflateInternal with no parent and attachToParent false, so the returned root is
 * left for the caller to place.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelix.novel.R;

public abstract class ActivityExploreBinding extends ViewDataBinding {
    public final FloatingActionButton filterFab;
    public final RecyclerView exploreList;
    public final FloatingActionButton addFab;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments bind by position, and addFab comes before filterFab here even though the fields
     * are declared the other way round.
     */
    protected ActivityExploreBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FloatingActionButton addFab,
            FloatingActionButton filterFab,
            RecyclerView exploreList,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addFab = addFab;
        this.filterFab = filterFab;
        this.exploreList = exploreList;
        this.rootLayout = rootLayout;
    }

    public static ActivityExploreBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_explore,
                null, false, component);
    }

    /**
     * Delegates with a null binding component.
     */
    public static ActivityExploreBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
