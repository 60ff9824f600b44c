/*
 * Resolves a subscribed-show card and hands the child views to ProgressCardBinding. The card has a
 * ConstraintLayout root plus thirteen child views: an image wrapper and image, tags, a shimmer, a
 * progress bar, titles, a popup menu, counts and labels. mapBindings fills a fourteen-slot array,
 * with slot 0 the root and slots 1–13 from sViewsWithIds. The private constructor casts each slot
 * in the superclass's parameter order. There are no variables or observed fields, so the remaining
 * methods only track one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class SubscribedShowBinding extends ProgressCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * -1 sets every bit, so a new instance is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_wrapper, 1);
        sViewsWithIds.put(R.id.subscribed_show_image, 2);
        sViewsWithIds.put(R.id.prime_tag, 3);
        sViewsWithIds.put(R.id.shimmer, 4);
        sViewsWithIds.put(R.id.played_progress, 5);
        sViewsWithIds.put(R.id.subscribed_show_title, 6);
        sViewsWithIds.put(R.id.popup_menu, 7);
        sViewsWithIds.put(R.id.popup_menu_inner, 8);
        sViewsWithIds.put(R.id.subscribed_user_title, 9);
        sViewsWithIds.put(R.id.total_play_subscribed_show, 10);
        sViewsWithIds.put(R.id.episode_count, 11);
        sViewsWithIds.put(R.id.live_tag, 12);
        sViewsWithIds.put(R.id.new_episode_label, 13);
    }

    public SubscribedShowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is one root slot plus the thirteen ids above. If the id map grows, this count must
        // grow with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // decompose the views in the layout file
    private SubscribedShowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's: episode_count (slot 11) comes first and
        // subscribed_show_image (slot 2) comes near the end. If a cast does not match the layout's
        // actual view type, construction fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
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
