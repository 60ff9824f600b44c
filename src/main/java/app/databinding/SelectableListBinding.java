package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding with no static inflate helpers. Instances must come from a generated subclass or
 * from DataBindingUtil with the matching layout.
 */
public abstract class SelectableListBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox selectAllCheckBox;
    
    @NonNull
    public final LinearLayout headerContainer;
    
    @NonNull
    public final RecyclerView itemList;
    
    @NonNull
    public final LinearLayout footerContainer;
    
    @NonNull
    public final Button applyButton;
    
    @NonNull
    public final TextView emptyText;
    
    @NonNull
    public final FrameLayout progressContainer;
    
    @NonNull
    public final View loadingOverlay;
    
    @NonNull
    public final FrameLayout bottomContainer;
    
    @NonNull
    public final View bottomDivider;
    
    /**
     * Ten views are passed by position, including two FrameLayouts, two LinearLayouts and two
     * plain Views. Reordering same-typed arguments compiles silently and swaps the views.
     */
    protected SelectableListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox selectAllCheckBox, LinearLayout headerContainer, RecyclerView itemList,
            LinearLayout footerContainer, Button applyButton, TextView emptyText,
            FrameLayout progressContainer, View loadingOverlay, FrameLayout bottomContainer,
            View bottomDivider) {
        // The local field count is passed through unchanged. The subclass decides how many
        // observables it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.selectAllCheckBox = selectAllCheckBox;
        this.headerContainer = headerContainer;
        this.itemList = itemList;
        this.footerContainer = footerContainer;
        this.applyButton = applyButton;
        this.emptyText = emptyText;
        this.progressContainer = progressContainer;
        this.loadingOverlay = loadingOverlay;
        this.bottomContainer = bottomContainer;
        this.bottomDivider = bottomDivider;
    }
}
