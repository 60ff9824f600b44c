package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding with no inflate helpers. Two lists and three FrameLayouts are wired only by
 * constructor position.
 */
public abstract class DualListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout firstContainer;
    
    @NonNull
    public final FrameLayout secondContainer;
    
    @NonNull
    public final RecyclerView firstRecyclerView;
    
    @NonNull
    public final RecyclerView secondRecyclerView;
    
    @NonNull
    public final FrameLayout bottomContainer;
    
    /**
     * The first and second pairs share types. Swapping them compiles but exchanges which list sits
     * in which container.
     */
    protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout firstContainer, FrameLayout secondContainer,
            RecyclerView firstRecyclerView, RecyclerView secondRecyclerView,
            FrameLayout bottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.bottomContainer = bottomContainer;
    }
}
