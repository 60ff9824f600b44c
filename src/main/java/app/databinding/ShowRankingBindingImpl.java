/*
 * Binds a fourteen-slot ranking row to ScheduleShowSelectionRowSingleBinding. The row holds a show
 * image card and image, a name, a top_fans_strip, three CircularImageView fans, ranking and
 * total-user text, a dot view, an add_show container and two more text views. The private
 * constructor casts slots 1 to 13 into the parent and holds the ConstraintLayout root itself. The
 * root is then tagged and a first rebind requested, with dirtyFlags the only state: invalidateAll
 * sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class ShowRankingBindingImpl extends ScheduleShowSelectionRowSingleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_image_wrapper, 1);
        sViewsWithIds.put(R.id.show_image, 2);
        sViewsWithIds.put(R.id.show_name, 3);
        sViewsWithIds.put(R.id.top_fans_strip, 4);
        sViewsWithIds.put(R.id.ranking_text, 5);
        sViewsWithIds.put(R.id.dot, 6);
        sViewsWithIds.put(R.id.total_users, 7);
        // fan_3, fan_2 and fan_1 take slots 8, 9 and 10, the reverse of their number.
        sViewsWithIds.put(R.id.fan_3, 8);
        sViewsWithIds.put(R.id.fan_2, 9);
        sViewsWithIds.put(R.id.fan_1, 10);
        sViewsWithIds.put(R.id.add_show, 11);
        sViewsWithIds.put(R.id.select_show_number_text, 12);
        sViewsWithIds.put(R.id.recommend_show_desc, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long dirtyFlags = -1L;

    public ShowRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The three CircularImageView arguments come from slots 10, 9 and 8, so the parent receives
     * fan_1, fan_2, fan_3 in that order. Because they share one type, a swap would still compile.
     */
    private ShowRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[6]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[9]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            dirtyFlags = 0;
        }
    }

    /**
     * The row takes no layout variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so a change notification never marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
