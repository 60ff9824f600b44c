/*
 * Binds a ranking row that, by its ids, has two show images in wrapper cards, a show name, a strip
 * with three fan images, ranking and count texts, and an add control. mapBindings fills sixteen
 * slots from sViewsWithIds, and the constructor passes the fifteen identified views to the parent
 * while keeping the root ConstraintLayout as mBoundView0. A rebind evaluates nothing and only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class TopFansRankingBinding extends ScheduleShowSelectionRowDoubleBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots; note that fan_3, fan_2 and fan_1 take slots 10, 11 and 12 in that order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.show_image_wrapper, 1);
        sViewsWithIds.put(R.ViewIds.show_image, 2);
        sViewsWithIds.put(R.ViewIds.show_image_wrapper2, 3);
        sViewsWithIds.put(R.ViewIds.show_image_2, 4);
        sViewsWithIds.put(R.ViewIds.show_name, 5);
        sViewsWithIds.put(R.ViewIds.top_fans_strip, 6);
        sViewsWithIds.put(R.ViewIds.ranking_text, 7);
        sViewsWithIds.put(R.ViewIds.dot, 8);
        sViewsWithIds.put(R.ViewIds.total_users, 9);
        sViewsWithIds.put(R.ViewIds.fan_3, 10);
        sViewsWithIds.put(R.ViewIds.fan_2, 11);
        sViewsWithIds.put(R.ViewIds.fan_1, 12);
        sViewsWithIds.put(R.ViewIds.add_show, 13);
        sViewsWithIds.put(R.ViewIds.select_show_number_text, 14);
        sViewsWithIds.put(R.ViewIds.recommend_show_desc, 15);
    }

    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public TopFansRankingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus slots 1 to 15.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private TopFansRankingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order puts add_show (13) first and dot (8) second, then the fans as fan_1
        // (12), fan_2 (11) and fan_3 (10), which reverses their slot order. Show images and
        // wrapper cards come in pairs: images 2 then 4, cards 1 then 3.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[13]
                , (android.view.View) bindings[8]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[12]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[11]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.TextView) bindings[9]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done and before the binding is registered on it.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first rebind is queued.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variableId because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
