/*
 * Binds a LinearLayout whose only identified child is the footer_text_tv TextView to
 * PrivacyPolicyOptionBinding. It scans the root into two slots, passes the text view up, attaches
 * itself to the root and requests one rebind. With nothing to bind, each rebind just clears the
 * pending flag.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class FooterBinding extends PrivacyPolicyOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.footer_text_tv, 1);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    public FooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root in 0 and footer_text_tv in 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private FooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        // Slot 0 is the LinearLayout root. Its tag is cleared before setRootTag attaches this
        // binding to it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds all ones at field initialization, then is set to 1 by invalidateAll in the constructor
     * body.
     */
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
