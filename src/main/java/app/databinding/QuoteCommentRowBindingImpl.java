/*
 * Concrete binding for a quote comment row. The public constructor walks the inflated view tree
 * once and collects the root and twelve id-bearing views into an array. The private constructor
 * then casts those slots into the LottieCardBinding constructor. sViewsWithIds, the array size 13
 * and the cast indexes have to agree. dirtyFlags is the only binding state, and no variables or
 * observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class QuoteCommentRowBindingImpl extends LottieCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root layout, so the
     * ids use slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.quote_user_image, 1);
        sViewsWithIds.put(R.ViewIds.quote_user_name, 2);
        sViewsWithIds.put(R.ViewIds.quote_create_time, 3);
        sViewsWithIds.put(R.ViewIds.quote_image, 4);
        sViewsWithIds.put(R.ViewIds.like_stuff_container, 5);
        sViewsWithIds.put(R.ViewIds.comment_liked, 6);
        sViewsWithIds.put(R.ViewIds.frameLayout3, 7);
        sViewsWithIds.put(R.ViewIds.comment_disliked, 8);
        sViewsWithIds.put(R.ViewIds.comment_like_anim, 9);
        sViewsWithIds.put(R.ViewIds.num_of_likes, 10);
        sViewsWithIds.put(R.ViewIds.quote_share, 11);
        sViewsWithIds.put(R.ViewIds.sep, 12);
    }

    /**
     * Starts at -1, so the binding counts as pending from creation; invalidateAll later sets it to
     * 1.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QuoteCommentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is one root slot plus twelve ids. For example, R.ViewIds.quote_user_image fills
        // bindings[1], which is passed on as the CircularImageView argument.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private QuoteCommentRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order, which is why
        // bindings[8] comes first. A wrong cast throws ClassCastException here, while a swapped
        // index of the same type silently wires the wrong view.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[11]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[12]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag once mapping has used it; setRootTag then links this binding
        // to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass through requestRebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
