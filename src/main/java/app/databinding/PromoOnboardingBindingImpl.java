/*
 * Binds an eight-view onboarding layout to ShowPromoFragmentBinding. mapBindings reads the view
 * tree into an eight-slot array, with the root FrameLayout at slot 0 and the seven ids at slots 1
 * to 7. The private constructor passes slots 1 to 7 to the parent and keeps the root itself. It
 * then tags the root and requests the first rebind. dirtyFlags is the only mutable state, since
 * setVariable and onFieldChange both return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class PromoOnboardingBindingImpl extends ShowPromoFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the array mapBindings returns. They must stay unique and
        // below 8, the size passed by the public constructor.
        sViewsWithIds.put(R.id.promo_video_player, 1);
        sViewsWithIds.put(R.id.onb_image, 2);
        sViewsWithIds.put(R.id.onb_text, 3);
        sViewsWithIds.put(R.id.promo_progress_bar, 4);
        sViewsWithIds.put(R.id.left_clicker, 5);
        sViewsWithIds.put(R.id.right_clicker, 6);
        sViewsWithIds.put(R.id.onb_play_btn, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long dirtyFlags = -1L;

    public PromoOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the parent's parameter order, not slot order. For example, slot 5
     * (left_clicker) goes first, and slot 1 (promo_video_player) goes sixth as the PlayerView.
     */
    private PromoOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.media3.ui.PlayerView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // The root is held here rather than in the parent, and its tag is cleared after
        // mapBindings has read it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
