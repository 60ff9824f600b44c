/*
 * Binds a feed post card. mapBindings fills 28 slots from the id table, and the private
 * constructor casts the 27 child slots to their widget types, including an animation view and a
 * circular image view from third-party libraries. It hands them to the superclass in that class's
 * parameter order. The ConstraintLayout root at slot 0 is kept in this class's own field; its tag
 * is cleared and this binding is stored on it. The binding holds no variables, so each rebind only
 * clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.prinelix.novel.R;

public class PostItemBinding3 extends UpdateCardReadingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 1 to 27, and slot 0 is the root, so the array has 28 entries. Each of
        // the 27 child slots appears exactly once in the super call.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_user_image, 1);
        sViewsWithIds.put(R.id.update_user_name, 2);
        sViewsWithIds.put(R.id.update_heading, 3);
        sViewsWithIds.put(R.id.follow_unfollow_btn, 4);
        sViewsWithIds.put(R.id.options, 5);
        sViewsWithIds.put(R.id.followers_plays, 6);
        sViewsWithIds.put(R.id.dot1, 7);
        sViewsWithIds.put(R.id.post_create_time, 8);
        sViewsWithIds.put(R.id.read_show_image_container, 9);
        sViewsWithIds.put(R.id.read_show_image, 10);
        sViewsWithIds.put(R.id.read_show_title, 11);
        sViewsWithIds.put(R.id.dot, 12);
        sViewsWithIds.put(R.id.read_show_creator_name, 13);
        sViewsWithIds.put(R.id.number_of_plays, 14);
        sViewsWithIds.put(R.id.read_show_desc, 15);
        sViewsWithIds.put(R.id.subscribed_image, 16);
        sViewsWithIds.put(R.id.post_actions_container, 17);
        sViewsWithIds.put(R.id.like_stuff_container, 18);
        sViewsWithIds.put(R.id.comment_liked, 19);
        sViewsWithIds.put(R.id.frameLayout3, 20);
        sViewsWithIds.put(R.id.comment_disliked, 21);
        sViewsWithIds.put(R.id.comment_like_anim, 22);
        sViewsWithIds.put(R.id.num_of_likes, 23);
        sViewsWithIds.put(R.id.comment_container, 24);
        sViewsWithIds.put(R.id.comment_count, 25);
        sViewsWithIds.put(R.id.share_container, 26);
        sViewsWithIds.put(R.id.share_count, 27);
    }

    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mRootView;

    public PostItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 is the highest slot, 27, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PostItemBinding3(@Nullable  DataBindingComponent bindingComponent, @NonNull  View root, @NonNull Object[] bindings) {
        // Parameter order differs from slot order. comment_container at slot 24 comes first as a
        // FrameLayout. dot at slot 12 is cast to LinearLayout while dot1 at slot 7 is a TextView,
        // so the layout must use those widget types at those ids.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[24]
                , (TextView) bindings[25]
                , (ImageView) bindings[21]
                , (LottieAnimationView) bindings[22]
                , (ImageView) bindings[19]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[7]
                , (Button) bindings[4]
                , (TextView) bindings[6]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[18]
                , (TextView) bindings[23]
                , (TextView) bindings[14]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[8]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (ImageView) bindings[10]
                , (CardView) bindings[9]
                , (TextView) bindings[11]
                , (FrameLayout) bindings[26]
                , (TextView) bindings[27]
                , (ImageView) bindings[16]
                , (TextView) bindings[3]
                , (CircularImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // -1 flags everything; invalidateAll at the end of the constructor narrows it to a single
        // pending bit.
        this.mDirtyFlags = -1L;
        // The root is not passed to the superclass, so this class keeps it itself.
        this.mRootView = (ConstraintLayout) bindings[0];
        // Drops the marker tag set on the root during inflation.
        this.mRootView.setTag(null);
        // Ties this binding to the root view's tag.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state under the lock; no view is written.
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
            // Nonzero, so hasPendingBindings reports true until the scheduled executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change is ever acted on.
        return false;
    }
}
