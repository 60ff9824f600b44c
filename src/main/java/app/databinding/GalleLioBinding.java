/*
 * Wraps a reading-page layout of a web-view pager, a loading view, a vertical seekbar, page
 * indicators and an action strip, and binds no data to any of them. The public constructor has
 * mapBindings fill 25 slots: the FrameLayout root in 0 and the 24 ids from the static table in 1
 * to 24. The private constructor casts every slot into the superclass's parameters, then clears
 * the root's tag and registers the binding. mDirtyFlags, guarded by the object lock, is the only
 * state. It is set nonzero on construction and by invalidateAll and cleared when a rebind runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.gallelio.ui.view.FolioWebView;
import com.prinelix.novel.app.gallelio.ui.view.LoadingView;
import com.prinelix.novel.app.gallelio.ui.view.VerticalSeekbar;
import com.prinelix.novel.app.gallelio.ui.view.WebViewPager;

public class GalleLioBinding extends FolioPageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-four ids take slots 1 to 24; with the root at slot 0 that makes the 25 passed to
     * mapBindings. Slot numbers must stay unique and below that count.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.webViewLayout, 1);
        sViewsWithIds.put(R.id.webViewPager, 2);
        sViewsWithIds.put(R.id.folioWebView, 3);
        sViewsWithIds.put(R.id.loadingView, 4);
        sViewsWithIds.put(R.id.scrollSeekbar, 5);
        sViewsWithIds.put(R.id.indicatorLayout, 6);
        sViewsWithIds.put(R.id.minutesLeft, 7);
        sViewsWithIds.put(R.id.pagesLeft, 8);
        sViewsWithIds.put(R.id.prev_btn, 9);
        sViewsWithIds.put(R.id.next_btn, 10);
        sViewsWithIds.put(R.id.expand_strip_layout, 11);
        sViewsWithIds.put(R.id.expend_btn, 12);
        sViewsWithIds.put(R.id.action_strip, 13);
        sViewsWithIds.put(R.id.strip_layout, 14);
        sViewsWithIds.put(R.id.like_view, 15);
        sViewsWithIds.put(R.id.like_btn, 16);
        sViewsWithIds.put(R.id.like_text, 17);
        sViewsWithIds.put(R.id.comment_view, 18);
        sViewsWithIds.put(R.id.comment_btn, 19);
        sViewsWithIds.put(R.id.comment_text, 20);
        sViewsWithIds.put(R.id.share_view, 21);
        sViewsWithIds.put(R.id.share_btn, 22);
        sViewsWithIds.put(R.id.share_text, 23);
        sViewsWithIds.put(R.id.cross_img, 24);
    }


    public GalleLioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private GalleLioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, which jumps around the slot numbers.
        // action_strip (13) comes first, the comment views (19, 20, 18) next, the root (0) eighth
        // and webViewPager (2) last. Each cast must match the widget in the layout, or a
        // ClassCastException is thrown during construction.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[19]
                , (TextView) bindings[20]
                , (LinearLayout) bindings[18]
                , (ImageView) bindings[24]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[12]
                , (FrameLayout) bindings[0]
                , (FolioWebView) bindings[3]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[15]
                , (LoadingView) bindings[4]
                , (TextView) bindings[7]
                , (ImageView) bindings[10]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (VerticalSeekbar) bindings[5]
                , (ImageView) bindings[22]
                , (TextView) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[14]
                , (FrameLayout) bindings[1]
                , (WebViewPager) bindings[2]
        );
        // The all-bits value is replaced by 1L in invalidateAll a few lines down; both are
        // nonzero, so a rebind is pending from construction on.
        this.mDirtyFlags = -1L;

        // Relies on the super call having stored slot 0 in contentFrame.
        this.contentFrame.setTag((Object) null);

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
