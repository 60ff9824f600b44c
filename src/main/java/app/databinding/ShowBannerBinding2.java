/*
 * Wraps a banner layout with a header text, image views, name, creator, plays and description
 * texts, a dot, an action row and a play button, and binds no data to them. mapBindings fills
 * thirteen slots: the LinearLayout root in 0 and the twelve ids from the static table in 1 to 12.
 * The private constructor casts all thirteen slots into the superclass's parameters. It then
 * clears the root's tag through followLayout, registers the binding and requests a rebind.
 * mDirtyFlags, read and written under the object lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prinelix.novel.R;

public class ShowBannerBinding2 extends ProfileHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.trending_text_header, 1);
        sViewsWithIds.put(R.id.banner_root_parent, 2);
        sViewsWithIds.put(R.id.banner_root, 3);
        sViewsWithIds.put(R.id.show_image, 4);
        sViewsWithIds.put(R.id.show_name, 5);
        sViewsWithIds.put(R.id.dot, 6);
        sViewsWithIds.put(R.id.read_show_creator_name, 7);
        sViewsWithIds.put(R.id.number_of_plays, 8);
        sViewsWithIds.put(R.id.show_desc, 9);
        sViewsWithIds.put(R.id.action_container, 10);
        sViewsWithIds.put(R.id.subscribedImage, 11);
        sViewsWithIds.put(R.id.play_now, 12);
    }


    private long mDirtyFlags;

    public ShowBannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ShowBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout (slot 0) goes in sixth and is read back below as followLayout. dot
        // (slot 6) is cast to LinearLayout and banner_root (slot 3) to RoundedImageView, so the
        // layout's widgets must have those types or construction fails.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[10]
                , (RoundedImageView) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[0]
                , (Button) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[11]
                , (TextView) bindings[1]
        );
        // All bits set at first; invalidateAll lowers this to 1L, still nonzero, so one rebind is
        // owed.
        this.mDirtyFlags = -1L;

        this.followLayout.setTag((Object) null);

        setRootTag(root);
        invalidateAll();
    }


    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
