/*
 * Binds a ConstraintLayout card with image, progress, label and download views found by ten ids,
 * and holds no variables. No root field is kept here; the slot-0 view goes to the superclass as
 * one of the constructor arguments. The inherited infoLayout field is then cleared of its tag, the
 * root is tagged with this binding and a rebind is queued.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public class ShowItemBinding3 extends MediaCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIndices = new android.util.SparseIntArray();
    static {
        // The ten ids take slots 1 through 10, from subscribed_show_image_container to
        // download_progress_bar.
        viewIndices.put(R.id.subscribed_show_image_container, 1);
        viewIndices.put(R.id.subscribed_show_image, 2);
        viewIndices.put(R.id.vip_tag, 3);
        viewIndices.put(R.id.shimmer, 4);
        viewIndices.put(R.id.played_progress, 5);
        viewIndices.put(R.id.popup_menu_inner, 6);
        viewIndices.put(R.id.new_episode_label, 7);
        viewIndices.put(R.id.download_view_container, 8);
        viewIndices.put(R.id.download_complete_img, 9);
        viewIndices.put(R.id.download_progress_bar, 10);
    }

    public ShowItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots are the root plus the ten mapped ids.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIndices));
    }
    private ShowItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: download_complete_img (slot 9) is
        // first and the root (slot 0) is seventh.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // infoLayout is inherited and must already be non-null when super returns, or this line
        // throws NullPointerException.
        this.infoLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Set to -1 after super returns, then to 0x1 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so a pass only clears the flags.
                dirtyFlags = 0;
            }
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
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
            }
        // Schedules executeBindings rather than running it now.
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
