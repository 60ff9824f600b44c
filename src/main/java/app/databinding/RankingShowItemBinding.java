/*
 * Concrete binding for a row in a ranking list. It maps 16 identified views plus the root in one
 * pass over the view tree, casts them to their widget types and passes them to the
 * PopularFeedRowBinding constructor. With no variables and no observed fields, the dirty flag only
 * records whether a rebind was requested, and executeBindings simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class RankingShowItemBinding extends PopularFeedRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootView;
    /**
     * Begins at -1 so a fresh binding reports pending work. invalidateAll sets it to 1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because bindings[0] holds the root ConstraintLayout. For
        // example, show_image maps to 5, which the private constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ranking_text, 1);
        sViewsWithIds.put(R.id.ranking_image, 2);
        sViewsWithIds.put(R.id.place_holder, 3);
        sViewsWithIds.put(R.id.show_image_wrapper, 4);
        sViewsWithIds.put(R.id.show_image, 5);
        sViewsWithIds.put(R.id.book_image, 6);
        sViewsWithIds.put(R.id.vip_tag, 7);
        sViewsWithIds.put(R.id.shimmer, 8);
        sViewsWithIds.put(R.id.played_progress, 9);
        sViewsWithIds.put(R.id.show_name, 10);
        sViewsWithIds.put(R.id.show_rating, 11);
        sViewsWithIds.put(R.id.author_img_layout, 12);
        sViewsWithIds.put(R.id.author_image, 13);
        sViewsWithIds.put(R.id.author_legacy_badge, 14);
        sViewsWithIds.put(R.id.creator_name, 15);
        sViewsWithIds.put(R.id.number_of_plays, 16);
    }

    public RankingShowItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots cover the root and the 16 ids. sIncludes is null because no other
        // binding layouts are included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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
            // Read under the same lock that executeBindings and invalidateAll write under, so a
            // reset made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RankingShowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order the PopularFeedRowBinding constructor declares its
        // parameters, not slot order, so slot 13 comes first. The place_holder view in slot 3 is
        // passed as a plain View.
        super(bindingComponent, root, 0
        , (CircularImageView) bindings[13]
                , (RelativeLayout) bindings[12]
                , (ImageView) bindings[14]
                , (ImageView) bindings[6]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (View) bindings[3]
                , (ProgressBar) bindings[9]
                , (RoundedImageView) bindings[2]
                , (TextView) bindings[1]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[5]
                , (CardView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[7]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind as soon as it is built.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
