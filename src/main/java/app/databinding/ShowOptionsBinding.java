/*
 * Binds a ConstraintLayout options panel to ComplexFeedItemBinding. The panel has a header of
 * image, title and creator text, a separator, five option rows and a delete_all_episodes_option
 * frame. The public constructor scans the root into fifteen slots. The private constructor casts
 * each slot, passes fourteen views up in the superclass's parameter order, attaches itself to the
 * root and requests a first rebind. The binding holds no variables, so rebinding only clears the
 * dirty flag.
 */
package app.databinding;

import android.view.View;

import com.prinelix.novel.R;

public class ShowOptionsBinding extends ComplexFeedItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static {
        // Slots follow this listing, not the row numbers: options_row_4 takes slot 11 and
        // options_row_3 takes slot 12.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.show_option_image, 1);
        viewsWithIds.put(R.id.show_option_title, 2);
        viewsWithIds.put(R.id.show_option_creator, 3);
        viewsWithIds.put(R.id.sep1, 4);
        viewsWithIds.put(R.id.options_row_1, 5);
        viewsWithIds.put(R.id.option_1_image, 6);
        viewsWithIds.put(R.id.option_1_text, 7);
        viewsWithIds.put(R.id.options_row_2, 8);
        viewsWithIds.put(R.id.option_2_image, 9);
        viewsWithIds.put(R.id.option_2_text, 10);
        viewsWithIds.put(R.id.options_row_4, 11);
        viewsWithIds.put(R.id.options_row_3, 12);
        viewsWithIds.put(R.id.delete_all_episodes_option, 13);
        viewsWithIds.put(R.id.options_row_5, 14);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShowOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: fourteen mapped views plus the root at 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    private ShowOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the superclass's: delete_all_episodes_option from slot 13 comes first
        // and show_option_title from slot 2 comes last. For rows 3 and 4, slot 12 precedes slot
        // 11.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[12]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[14]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 holds the root ConstraintLayout. Its tag is cleared before setRootTag ties this
        // binding to it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing reads the flag bits here, so clearing them is the whole rebind.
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
