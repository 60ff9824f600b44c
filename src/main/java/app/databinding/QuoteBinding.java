/*
 * Binds a constraint layout that is itself passed to the superclass, along with a card view, three
 * image views, three text views and a plain view, all located by ID at construction. Unlike
 * bindings that keep the root in a private field, this one hands slot 0 straight to the
 * superclass. No variables are declared, so rebinding only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class QuoteBinding extends FeedCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eight IDs fill slots 1 to 8 and slot 0 is the root, so mapBindings is asked for 9.
        sViewsWithIds.put(R.id.quote_image, 1);
        sViewsWithIds.put(R.id.grad, 2);
        sViewsWithIds.put(R.id.quote_show_image_container, 3);
        sViewsWithIds.put(R.id.quote_show_image, 4);
        sViewsWithIds.put(R.id.quote_show_title, 5);
        sViewsWithIds.put(R.id.quote_show_creator, 6);
        sViewsWithIds.put(R.id.show_play_count, 7);
        sViewsWithIds.put(R.id.subscribed_image, 8);

    }


    public QuoteBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private QuoteBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The order follows the superclass parameters, not the slots; for example bindings[2], the
        // grad view, is first and bindings[0], the root, second.
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[6]
                , (ImageView) bindings[4]
                , (CardView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]);


        // Clears the lookup tag on the contentLayout view before setRootTag stores this binding on
        // the root.
        this.contentLayout.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        // Nothing is written to the views here because no variables exist; only the pending flag
        // is reset.
        synchronized(this) {
            mDirtyFlags = 0;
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
