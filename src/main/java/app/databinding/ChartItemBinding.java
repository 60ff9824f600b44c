/*
 * Binds a CardView-rooted row with an ImageView and a TextView found by id, and carries no
 * variables. The public constructor maps the view tree into a three-slot array. The private one
 * casts the slots and passes the views up, then tags the root with this binding and schedules a
 * first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class ChartItemBinding extends FeedChartsRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // charts_img goes to bindings[1] and chart_name to bindings[2]; the constructor passes
        // them in the superclass's order, chart_name first.
        viewIndices.put(R.id.charts_img, 1);
        viewIndices.put(R.id.chart_name, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootLayout;

    public ChartItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIndices));
    }
    private ChartItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag left on the slot-0 view before setRootTag stores this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Initialized to -1 after super returns, then set to 0x1 by invalidateAll at the end of the
     * constructor.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
            }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the next executeBindings, since nothing else
            // changes the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
            }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change can trigger a
        // rebind.
        return false;
    }
}
