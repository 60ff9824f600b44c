/*
 * Binds a show-selection row. It holds three show images in card wrappers, a show name, a top-fans
 * strip with three circular fan images, ranking and user-count texts, and an add button.
 * mapBindings resolves 18 slots from the id table. The private constructor casts the 17 child
 * slots in the superclass's order and keeps the ConstraintLayout root from slot 0 itself. The
 * binding has no variables, so its rebind cycle only sets and clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class TopFansBinding extends ScheduleShowSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Wrappers and images alternate: wrappers take the odd slots 1, 3 and 5, and images take
        // 2, 4 and 6. The text and fan views follow, up to slot 17, so the array needs 18 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_image_wrapper, 1);
        sViewsWithIds.put(R.id.show_image, 2);
        sViewsWithIds.put(R.id.show_image_wrapper2, 3);
        sViewsWithIds.put(R.id.show_image_2, 4);
        sViewsWithIds.put(R.id.show_image_wrapper3, 5);
        sViewsWithIds.put(R.id.show_image_3, 6);
        sViewsWithIds.put(R.id.show_name, 7);
        sViewsWithIds.put(R.id.top_fans_strip, 8);
        sViewsWithIds.put(R.id.ranking_text, 9);
        sViewsWithIds.put(R.id.dot, 10);
        sViewsWithIds.put(R.id.total_users, 11);
        sViewsWithIds.put(R.id.fan_3, 12);
        sViewsWithIds.put(R.id.fan_2, 13);
        sViewsWithIds.put(R.id.fan_1, 14);
        sViewsWithIds.put(R.id.add_show, 15);
        sViewsWithIds.put(R.id.select_show_number_text, 16);
        sViewsWithIds.put(R.id.recommend_show_desc, 17);
    }
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootView;

    public TopFansBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private TopFansBinding(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // The fans are passed in reverse slot order: fan_1 (slot 14), then fan_2 (13), then fan_3
        // (12). Images go in ascending order 2, 4, 6, followed by the wrappers 1, 3, 5.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[15]
                , (View) bindings[10]
                , (CircularImageView) bindings[14]
                , (CircularImageView) bindings[13]
                , (CircularImageView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (CardView) bindings[1]
                , (CardView) bindings[3]
                , (CardView) bindings[5]
                , (TextView) bindings[7]
                , (FrameLayout) bindings[8]
                , (TextView) bindings[11]
        );
        this.mDirtyFlags = -1L;
        // The root from slot 0 is kept in this class, since the superclass is not given it.
        this.mRootView = (ConstraintLayout) bindings[0];
        // Removes the inflation marker tag from the root before setRootTag stores this binding
        // there.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks a rebind as pending; executeBindings sets it back to 0.
            this.mDirtyFlags = 1L;
        }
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
