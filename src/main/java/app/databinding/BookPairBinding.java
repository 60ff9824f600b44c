/*
 * Binds a layout of two images, a title, a creator name, a play count, a description, a subscribed
 * marker and a play button, none of which carries a bound variable. The public constructor
 * collects the views into an eleven-slot array, and the private one casts each slot to the widget
 * type the parent constructor expects. The dirty-flag methods only track whether a rebind is
 * pending: invalidateAll() marks one and schedules it, executeBindings() clears it, and
 * setVariable() and onFieldChange() refuse every input.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class BookPairBinding extends ProfileDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root view, and the ten listed ids take slots 1 to 10, which is
        // why mapBindings is asked for 11 slots below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.book_pair_similar_text, 1);
        sViewsWithIds.put(R.id.bok_pair_image_1, 2);
        sViewsWithIds.put(R.id.bok_pair_image_2, 3);
        sViewsWithIds.put(R.id.book_pair_title, 4);
        sViewsWithIds.put(R.id.dot, 5);
        sViewsWithIds.put(R.id.pair_show_creator_name, 6);
        sViewsWithIds.put(R.id.book_pair_number_of_plays, 7);
        sViewsWithIds.put(R.id.book_pair_desc, 8);
        sViewsWithIds.put(R.id.book_pair_subscribed_image, 9);
        sViewsWithIds.put(R.id.book_pair_play_now, 10);
    }
    /**
     * -1 keeps hasPendingBindings() true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public BookPairBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BookPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot number: slot 2 goes first, and
        // the root, slot 0, is passed as the tenth view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            );
        // footerLayout is inherited from the parent. Its tag is cleared, and then the root is
        // tagged with this binding, so the binding can be found again from its root view.
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
