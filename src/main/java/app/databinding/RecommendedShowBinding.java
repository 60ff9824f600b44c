/*
 * Binds a recommended-show row of card, image and text views for its parent binding class, with no
 * expressions. The constructor maps eight slots from the inflated tree using the static ID table.
 * It then passes slots 1 through 7 to the parent, keeps the root LinearLayout from slot 0 and
 * marks itself dirty. invalidateAll sets mDirtyFlags and requests a rebind; hasPendingBindings
 * reads it. executeBindings only clears it, all three under the instance lock.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class RecommendedShowBinding extends ExitRecommendationItemViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view of the row, taken from slot 0 and kept here because the parent constructor is not
     * given it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Every bit set so the row counts as pending until its first rebind.
     */
    private long mDirtyFlags = -1L;

    public RecommendedShowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the root and 1 through 7 for the mapped IDs, ending at
        // recomended_show_desc.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecommendedShowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: the card wrapper from slot 1 comes first,
        // but the description from slot 7 comes second. Each cast must match the view at its slot
        // or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the mapping tag from the root, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit; hasPendingBindings stays true until executeBindings resets
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags under the same lock invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        // IDs map to fixed slots; the spellings must match the layout's IDs exactly, or the view
        // is left out of the array.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(com.prinelix.novel.R.id.image_wrapper, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.recomended_show_image, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.recomended_show_title, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.recommended_episode_read_count, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.recommended_average_rating, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.recommended_category_tag, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.recomended_show_desc, 7);
    }
}
