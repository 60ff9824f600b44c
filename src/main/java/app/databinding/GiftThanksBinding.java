/*
 * Resolves a thank-you view and passes its views to SendGiftSuccessDialogBinding. The view has a
 * LinearLayout root, a gift image, a message text and a profile block (layout, image, badge,
 * name). mapBindings fills a seven-slot array, with slot 0 the root and slots 1–6 from
 * sViewsWithIds. The private constructor casts each slot in the superclass's parameter order.
 * Nothing is bound from variables, so the dirty-flag methods only track whether a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class GiftThanksBinding extends SendGiftSuccessDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final LinearLayout root;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gift_img, 1);
        sViewsWithIds.put(R.id.thanks_msg_txt, 2);
        sViewsWithIds.put(R.id.profile_img_layout, 3);
        sViewsWithIds.put(R.id.profile_image, 4);
        sViewsWithIds.put(R.id.profile_badge, 5);
        sViewsWithIds.put(R.id.author_name_txt, 6);
    }

    public GiftThanksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one root slot plus the six ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
    private GiftThanksBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The author name text (slot 6) comes first and the gift image (slot 1) second, because
        // this order is the superclass's, not the slot numbering. Adding a view means editing the
        // id map, the size passed to mapBindings and this argument list together.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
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
