package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

/**
 * Binds a CardView offer card to PromptCardBinding. The card has a detail container, a coin image,
 * offer, coins and bonus texts, and a button. A seven-slot scan finds the views, and the
 * constructor passes them to the superclass by type and requests a first rebind. With no variables
 * bound, each rebind only clears the dirty flag.
 */
public class SpecialOfferBinding extends PromptCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.detail_container, 1);
        viewsWithIds.put(R.id.tv_special_offer, 2);
        viewsWithIds.put(R.id.iv_coin, 3);
        viewsWithIds.put(R.id.tv_coins, 4);
        viewsWithIds.put(R.id.tv_bonus, 5);
        viewsWithIds.put(R.id.button, 6);
    }

    // views
    private final androidx.cardview.widget.CardView rootLayout;

    public SpecialOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: six mapped views plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private SpecialOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 6 leads, then detail_container from slot 1. tv_bonus in slot 5
        // precedes tv_coins in slot 4.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // The root is a CardView. Its tag is cleared before setRootTag ties this binding to it.
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
