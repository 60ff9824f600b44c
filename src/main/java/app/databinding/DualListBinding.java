/*
 * Holds typed references to backButton, friendsHeader, the two RecyclerViews friendsRv and
 * inviteRv, and upperRowHolder. No inflate factory is declared, so a concrete subclass must create
 * the binding and pass the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout backButton;
    
    @NonNull
    public final FrameLayout friendsHeader;
    
    @NonNull
    public final RecyclerView friendsRv;
    
    @NonNull
    public final RecyclerView inviteRv;
    
    @NonNull
    public final FrameLayout upperRowHolder;
    
    /**
     * Each argument is stored in the same-named final field. The three FrameLayouts share a type,
     * so their order in the call decides which field each one fills.
     */
    protected DualListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout backButton, FrameLayout friendsHeader,
            RecyclerView friendsRv, RecyclerView inviteRv,
            FrameLayout upperRowHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.friendsHeader = friendsHeader;
        this.friendsRv = friendsRv;
        this.inviteRv = inviteRv;
        this.upperRowHolder = upperRowHolder;
    }
}
