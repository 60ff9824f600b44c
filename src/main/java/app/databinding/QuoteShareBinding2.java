/*
 * Binds a quote-sharing layout, resolved into 19 slots by mapBindings. It holds a quote card with
 * an image, a progress bar and author, chapter and quote texts, a style-picker list, and a row of
 * share-target buttons. The private constructor casts the 18 child slots in the superclass's
 * parameter order and keeps the slot-0 ConstraintLayout root in its own field. Construction clears
 * the root tag, stores the binding on the root and requests a first rebind. Later rebinds only
 * reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public class QuoteShareBinding2 extends QuoteShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids fill slots 1 to 18; the root at 0 makes the mapBindings count 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quotes_layout, 1);
        sViewsWithIds.put(R.id.quote_image, 2);
        sViewsWithIds.put(R.id.quote_like_pg, 3);
        sViewsWithIds.put(R.id.author_name_tv, 4);
        sViewsWithIds.put(R.id.chapter_title_tv, 5);
        sViewsWithIds.put(R.id.quote_tv, 6);
        sViewsWithIds.put(R.id.style_layout, 7);
        sViewsWithIds.put(R.id.change_style_tittle, 8);
        sViewsWithIds.put(R.id.background_thumbnail_rv, 9);
        sViewsWithIds.put(R.id.share_to_tittle, 10);
        sViewsWithIds.put(R.id.whatsapp_layout, 11);
        sViewsWithIds.put(R.id.insta_layout_btn, 12);
        sViewsWithIds.put(R.id.copy_link_layout, 13);
        sViewsWithIds.put(R.id.download_layout_btn, 14);
        sViewsWithIds.put(R.id.more_layout_btn, 15);
        sViewsWithIds.put(R.id.share_more_layout, 16);
        sViewsWithIds.put(R.id.facebook_layout, 17);
        sViewsWithIds.put(R.id.twitter_layout_btn, 18);
    }
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootView;

    public QuoteShareBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private QuoteShareBinding2(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // author_name_tv at slot 4 is the first argument. quotes_layout at slot 1 is itself a
        // ConstraintLayout passed as a child view, separate from the root at slot 0.
        super(bindingComponent, root, 0,
                (TextView) bindings[4]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[15]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[3]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (LinearLayout) bindings[16]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[11]
        );
        // -1 until invalidateAll, at the end of the constructor, sets the single pending bit.
        this.mDirtyFlags = -1L;
        // The root is not handed to the superclass, so it is kept here.
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the inflation marker tag on the root before registering the binding there.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag. Nothing is bound, because no variables exist.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero, so hasPendingBindings reports true until the scheduled pass runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no variable id is recognized.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
