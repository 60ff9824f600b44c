package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prinelix.novel.R;

/**
 * The two FloatingActionButtons share a type. The constructor passes subscribeButton first and scrollTopButton
 * second, which differs from the order the fields are declared in.
 */
public abstract class ActivityExploreBinding extends ViewDataBinding {
    public final FloatingActionButton scrollTopButton;
    public final RecyclerView recyclerView;
    public final FloatingActionButton subscribeButton;
    public final ConstraintLayout rootLayout;

    /**
     * Swapping subscribeButton and scrollTopButton would compile but wire each button to the other's name.
     */
    protected ActivityExploreBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FloatingActionButton subscribeButton,
            FloatingActionButton scrollTopButton,
            RecyclerView recyclerView,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscribeButton = subscribeButton;
        this.scrollTopButton = scrollTopButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    public static ActivityExploreBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        // Inflated with no parent, as for an activity's content view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_explore,
                null, false, component);
    }

    public static ActivityExploreBinding inflate(LayoutInflater inflater) {
        // Runs that call first, then passes a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
