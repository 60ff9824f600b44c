/*
 * Binds a post card of twenty-six views that, by their ids, cover the user image and name, follow
 * and options controls, a quoted show block, play and subscription indicators, and like, comment
 * and share controls with their counts. mapBindings fills the slots, and the constructor passes
 * the twenty-five identified views to the parent while keeping the root ConstraintLayout itself as
 * mBoundView0. There are no binding expressions or observed fields, so executeBindings only clears
 * mDirtyFlags, which the constructor's invalidateAll first sets to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class PostItemBinding extends UpdateCardQuoteUploadedBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-five ids fill slots 1 to 25; slot 0 has no entry because it belongs to the root
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.ViewIds.update_user_image, 1);
        sViewsWithIds.put(R.ViewIds.update_user_name, 2);
        sViewsWithIds.put(R.ViewIds.follow_unfollow_btn, 3);
        sViewsWithIds.put(R.ViewIds.options, 4);
        sViewsWithIds.put(R.ViewIds.followers_plays, 5);
        sViewsWithIds.put(R.ViewIds.dot, 6);
        sViewsWithIds.put(R.ViewIds.post_create_time, 7);
        sViewsWithIds.put(R.ViewIds.quote_image, 8);
        sViewsWithIds.put(R.ViewIds.quote_show_image_container, 9);
        sViewsWithIds.put(R.ViewIds.quote_show_image, 10);
        sViewsWithIds.put(R.ViewIds.quote_show_title, 11);
        sViewsWithIds.put(R.ViewIds.quote_show_creator, 12);
        sViewsWithIds.put(R.ViewIds.show_play_count, 13);
        sViewsWithIds.put(R.ViewIds.subscribed_image, 14);
        sViewsWithIds.put(R.ViewIds.post_actions_container, 15);
        sViewsWithIds.put(R.ViewIds.like_stuff_container, 16);
        sViewsWithIds.put(R.ViewIds.comment_liked, 17);
        sViewsWithIds.put(R.ViewIds.frameLayout3, 18);
        sViewsWithIds.put(R.ViewIds.comment_disliked, 19);
        sViewsWithIds.put(R.ViewIds.comment_like_anim, 20);
        sViewsWithIds.put(R.ViewIds.num_of_likes, 21);
        sViewsWithIds.put(R.ViewIds.comment_container, 22);
        sViewsWithIds.put(R.ViewIds.comment_count, 23);
        sViewsWithIds.put(R.ViewIds.share_container, 24);
        sViewsWithIds.put(R.ViewIds.share_count, 25);
    }

    /**
     * The root is kept here because the parent's constructor has no root parameter.
     */
    private final ConstraintLayout mBoundView0;
    private long mDirtyFlags = -1L;

    public PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 slots are the 25 ids plus the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order starts with the comment container, bindings[22], and ends with
        // update_user_image (1) and update_user_name (2). The like animation at bindings[20] is
        // cast to LottieAnimationView, so the layout must keep that type at that id.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.ImageView) bindings[19]
                , (com.airbnb.lottie.LottieAnimationView) bindings[20]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.FrameLayout) bindings[16]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[10]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.FrameLayout) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[14]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mBoundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used the tree.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because there are no layout variables to assign.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because localFieldCount is 0, so no observable field is registered to
        // report changes.
        return false;
    }
}
