/*
 * Binds a swipe story card. It holds a swipe layout with its own button, image and title; a
 * next-story button layout with an image, button text and title; a book image; and a timer area
 * with two progress bars, a close image and a time label. mapBindings fills 17 slots, with the
 * root ConstraintLayout in slot 0 and 16 id entries. All 17 are passed to the superclass,
 * including the root. The binding has no variables, so its methods only track one pending-rebind
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class SwipeStoryItemBinding extends ProgressRowBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 16 follow this order; the root has no entry and takes slot 0.
        sViewsWithIds.put(R.id.swipe_main_layout, 1);
        sViewsWithIds.put(R.id.swipe_btn, 2);
        sViewsWithIds.put(R.id.swipe_inner_detail_layout, 3);
        sViewsWithIds.put(R.id.swipe_story_image, 4);
        sViewsWithIds.put(R.id.swipe_novel_title_txt, 5);
        sViewsWithIds.put(R.id.veriant_c_cta, 6);
        sViewsWithIds.put(R.id.next_story_button_layout, 7);
        sViewsWithIds.put(R.id.story_image, 8);
        sViewsWithIds.put(R.id.button_txt, 9);
        sViewsWithIds.put(R.id.novel_title_txt, 10);
        sViewsWithIds.put(R.id.book_img, 11);
        sViewsWithIds.put(R.id.timer_layout, 12);
        sViewsWithIds.put(R.id.progressbar_timerview, 13);
        sViewsWithIds.put(R.id.progressbar1_timerview, 14);
        sViewsWithIds.put(R.id.cross_img, 15);
        sViewsWithIds.put(R.id.timerview_time, 16);
    }

    /**
     * All bits are set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public SwipeStoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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

    private SwipeStoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike most bindings in this package, the root in slot 0 goes to the superclass rather
        // than into a private field of this class.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (TextView) bindings[9]
                , (ImageView) bindings[15]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[10]
                , (ProgressBar) bindings[14]
                , (ProgressBar) bindings[13]
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[12]
                , (TextView) bindings[16]
                , (LinearLayout) bindings[6]
        );
        // rootLayout comes from the superclass. Its tag is cleared before setRootTag stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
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
