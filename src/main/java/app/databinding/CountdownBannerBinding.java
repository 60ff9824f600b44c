/*
 * Binds a card layout of arrow images, a background image, an icon, title, subtitle and timer
 * texts and a button to the view fields of CardActionsBinding. The public constructor maps the
 * hierarchy into 11 slots, and the private one casts and forwards them. It then stores the binding
 * on the root and schedules a pass, which only clears the dirty flag since no variables exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class CountdownBannerBinding extends CardActionsBinding {

    /**
     * Null: the layout has no included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until the constructor's invalidateAll stores 1.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_arrow, 1);
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.content_area, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        sViewsWithIds.put(R.id.btn, 8);
        sViewsWithIds.put(R.id.tv_timer_text, 9);
        sViewsWithIds.put(R.id.iv_bottom_arrow, 10);
    }

    public CountdownBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 11 is the root in slot 0 plus id slots 1 to 10.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private CountdownBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root ConstraintLayout from slot 0 is the third argument and is held by the
        // superclass, so this class has no root field of its own. Slots go in the superclass's
        // parameter order; for example the button from slot 8 comes first.
        super(bindingComponent, view, 0
                , (Button) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout ) bindings[ 4]
                ,( ImageView ) bindings[ 3]
                ,( ImageView ) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[1]
                , (TextView ) bindings[7]
                , (TextView ) bindings[9]
                , (TextView ) bindings[6]
        );
        // Clears the tag on the superclass's secondCard view before the binding is stored on the
        // root.
        this.secondCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables; every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
