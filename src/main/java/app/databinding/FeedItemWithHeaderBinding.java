/*
 * Binds a layout that nests video_show_feed_item_row as a child binding, reached as innerLayout.
 * Construction maps four slots, hands the child, a FrameLayout and a TextView to
 * VideoFeedWidgetBinding, registers the child, and then invalidates both. After that, the
 * pending-state check, invalidation and binding execution each reach into the child as well.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class FeedItemWithHeaderBinding extends VideoFeedWidgetBinding {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @NonNull
    private static final android.util.SparseIntArray viewIdMap;

    static {
        // Slot 0 includes video_show_feed_item_row, whose binding goes into slot 1; viewIdMap then
        // puts upper_row_holder at 2 and item_titile at 3, which matches the casts in the private
        // constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0,
                new String[]{"video_show_feed_item_row"},
                new int[]{1},
                new int[]{R.layout.video_show_feed_item_row});
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.upper_row_holder, 2);
        viewIdMap.put(R.id.item_titile, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FeedItemWithHeaderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // There are no expressions of its own to evaluate, so the pass only clears the flags and
        // then runs the child binding's pending work.
        executeBindingsOn(innerLayout);
    }

    private FeedItemWithHeaderBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (FrameLayout) bindings[2]
                , (VideoShowFeedItemRowBinding) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers innerLayout as the contained child of this binding before the first
        // invalidation runs.
        this.setContainedBinding(this.innerLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // For example, with its own flags at 0 but the child still dirty, this method still
        // returns true.
        if (innerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated along with this binding, so a single requestRebind covers both.
        innerLayout.invalidateAll();
        requestRebind();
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
