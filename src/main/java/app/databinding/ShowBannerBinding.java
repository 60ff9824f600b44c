/*
 * Binds a linear layout that is passed to the superclass together with a rounded image view, two
 * more linear layouts, four text views, a button and an image view, each located by ID once at
 * construction. The root goes straight to the superclass rather than into a private field. No
 * variables or observable fields exist, so rebinding clears the dirty flag and sets nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.prinelix.novel.R;

public class ShowBannerBinding extends CardRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Nine IDs take slots 1 to 9 and the root takes slot 0, so the array has 10 entries.
        sViewsWithIds.put(R.id.banner_root, 1);
        sViewsWithIds.put(R.id.show_name, 2);
        sViewsWithIds.put(R.id.dot, 3);
        sViewsWithIds.put(R.id.read_show_creator_name, 4);
        sViewsWithIds.put(R.id.number_of_plays, 5);
        sViewsWithIds.put(R.id.show_desc, 6);
        sViewsWithIds.put(R.id.action_container, 7);
        sViewsWithIds.put(R.id.subscribed_image, 8);
        sViewsWithIds.put(R.id.play_now, 9);

    }


    public ShowBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ShowBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // bindings[0] is the root and appears third; a wrong index here either fails the cast or
        // wires the wrong view into the superclass.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (RoundedImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[5]
                , (Button) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[8]);


        // Clears the tag on the infoLayout view that mapBindings read, before setRootTag records
        // this binding on the root.
        this.infoLayout.setTag(null);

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
        // Returns false because the super call declares zero local fields, so there is nothing to
        // observe.
        return false;
    }
}
