/*
 * Resolves a FrameLayout root holding a progress bar and a custom list view, and passes both to
 * TopicLayoutBinding. mapBindings returns a three-slot array: slot 0 is the root, and slots 1 and
 * 2 are filled through sViewsWithIds. The private constructor passes them in the superclass's
 * parameter order, list (slot 2) first and then progress bar (slot 1), so each cast depends on
 * both the id map and that order. Binding work is only a dirty-flag reset, since no variables
 * exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ExploreTopicBinding extends TopicLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final android.widget.FrameLayout root;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_progressbar, 1);
        sViewsWithIds.put(R.id.explore_item_list, 2);
    }

    public ExploreTopicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // decompose the views in the layout file
    private ExploreTopicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.prinelix.novel.app.mobile.views.CustomRecyclerView) bindings[2]
                , (android.widget.ProgressBar) bindings[1]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, leaving the tag free. setRootTag
        // then records this binding on the root so it can be looked up from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
