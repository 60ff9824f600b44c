/*
 * Binds a feed post card. It holds an author header, follow buttons, a followed user's profile
 * with up to three book covers, and like, comment and share controls with a Lottie like animation.
 * mapBindings collects 32 slots: the root ConstraintLayout in slot 0 and 31 id entries. The
 * private constructor casts each one for the superclass while keeping the root. No layout
 * variables or observed fields exist, so executeBindings, hasPendingBindings and invalidateAll
 * only manage one dirty flag and schedule rebinds.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class FeedPostItemBinding extends UpdateCardFollowingBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 31 in this order. The casts below refer to these numbers, so
        // changing one here means changing its cast too.
        sViewsWithIds.put(R.id.update_user_image, 1);
        sViewsWithIds.put(R.id.update_user_name, 2);
        sViewsWithIds.put(R.id.update_heading, 3);
        sViewsWithIds.put(R.id.follow_unfollow_btn, 4);
        sViewsWithIds.put(R.id.options, 5);
        sViewsWithIds.put(R.id.followers_plays, 6);
        sViewsWithIds.put(R.id.dot, 7);
        sViewsWithIds.put(R.id.post_create_time, 8);
        sViewsWithIds.put(R.id.followed_user_image, 9);
        sViewsWithIds.put(R.id.followed_user_name, 10);
        sViewsWithIds.put(R.id.followed_user_followers_plays, 11);
        sViewsWithIds.put(R.id.user_bio, 12);
        sViewsWithIds.put(R.id.follow_btn, 13);
        sViewsWithIds.put(R.id.followed_user_shows_container, 14);
        // Each book cover ImageView sits in the slot just after its CardView container; for
        // example, book 1 is in slot 16 inside container 15.
        sViewsWithIds.put(R.id.followed_user_book_1_container, 15);
        sViewsWithIds.put(R.id.followed_user_book_1, 16);
        sViewsWithIds.put(R.id.followed_user_book_2_container, 17);
        sViewsWithIds.put(R.id.followed_user_book_2, 18);
        sViewsWithIds.put(R.id.followed_user_book_3_container, 19);
        sViewsWithIds.put(R.id.followed_user_book_3, 20);
        sViewsWithIds.put(R.id.post_actions_container, 21);
        sViewsWithIds.put(R.id.like_stuff_container, 22);
        sViewsWithIds.put(R.id.comment_liked, 23);
        sViewsWithIds.put(R.id.frameLayout3, 24);
        sViewsWithIds.put(R.id.comment_disliked, 25);
        sViewsWithIds.put(R.id.comment_like_anim, 26);
        sViewsWithIds.put(R.id.num_of_likes, 27);
        sViewsWithIds.put(R.id.comment_container, 28);
        sViewsWithIds.put(R.id.comment_count, 29);
        sViewsWithIds.put(R.id.share_container, 30);
        sViewsWithIds.put(R.id.share_count, 31);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all ones, so the item reports pending work until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FeedPostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots: the 31 id entries plus slot 0 for the root.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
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

    private FeedPostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. The first is the comment
        // container from slot 28, and the second is the comment count text from slot 29.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[28]
                , (TextView) bindings[29]
                , (ImageView) bindings[25]
                , (LottieAnimationView) bindings[26]
                , (ImageView) bindings[23]
                , (TextView) bindings[7]
                , (Button) bindings[13]
                , (Button) bindings[4]
                , (ImageView) bindings[16]
                , (CardView) bindings[15]
                , (ImageView) bindings[18]
                , (CardView) bindings[17]
                , (ImageView) bindings[20]
                , (CardView) bindings[19]
                , (TextView) bindings[11]
                , (CircularImageView) bindings[9]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[24]
                , (FrameLayout) bindings[22]
                , (TextView) bindings[27]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[21]
                , (TextView) bindings[8]
                , (FrameLayout) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[3]
                , (CircularImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and false tells the caller nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
