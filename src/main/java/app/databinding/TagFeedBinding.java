/*
 * Binds a tag feed screen with a LinearLayout root. mapBindings fills seven slots with the root, a
 * back button, a count label, a tag container, a tab layout, a no-result layout and a ViewPager,
 * and every view except the root goes to the superclass. There are no variables or observed
 * fields, so binding work is limited to setting and clearing one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.prinelix.novel.R;

public class TagFeedBinding extends TagFeedFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Six IDs use slots 1 to 6 and the root uses slot 0, which gives the 7 passed to mapBindings.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.ViewIds.back_button, 1);
        viewIdMap.put(R.ViewIds.comment_count, 2);
        viewIdMap.put(R.ViewIds.search_tags_container, 3);
        viewIdMap.put(R.ViewIds.tag_feed_tab_layout, 4);
        viewIdMap.put(R.ViewIds.no_result_layout, 5);
        viewIdMap.put(R.ViewIds.tag_feed_pager, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public TagFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }
    private TagFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order puts the ViewPager from slot 6 before the TabLayout from
        // slot 4, so the positions here cannot be sorted by slot.
        super(bindingComponent, root
            , 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.prinelix.novel.app.mobile.ui.androidtagview.TagContainerLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; clearing the flag is what makes hasPendingBindings
            // return false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
