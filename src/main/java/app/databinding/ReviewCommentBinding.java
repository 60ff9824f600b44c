/*
 * Binds a review or comment row with avatars, rating bar, like controls, audio and image areas for
 * its parent binding class. It evaluates no expressions. Unlike the other row bindings, it keeps
 * no separate root field: the root ConstraintLayout in slot 0 goes to the parent constructor along
 * with the 31 other mapped views. The parent exposes it as rootLayout. After mapping, the
 * constructor clears the root tag, registers the binding on the root and marks itself dirty.
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class ReviewCommentBinding extends CommentMadeLayoutNewBinding  {

    /**
     * Null, as no included layouts are mapped for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 31 view IDs to slots 1 through 31; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding is pending before any rebind.
     */
    private long mDirtyFlags = -1L;

    public ReviewCommentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots hold indexes 0 to 31; view_all_comments at 31 is the highest entry, so the
        // count cannot drop below 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ReviewCommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout at slot 0 is passed among the parent's arguments, so no
        // separate root field is kept here. Order follows the parent's parameters, not the slots:
        // action_dot from slot 28 is first and review_rating_bar from slot 5 is twenty-third. Each
        // cast must match the view type at that slot or construction fails with
        // ClassCastException. The 0 declares no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[30]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[29]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (com.airbnb.lottie.LottieAnimationView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ScrollView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[20]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[4]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[3]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[31]
            );
        // rootLayout is the slot-0 view the parent stored; its mapping tag is cleared before
        // setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps it consistent with a concurrent
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        // Defers the work; executeBindings runs on a later frame or on executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0 in the constructor), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since the row has no expressions.
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        // Each view ID gets a fixed slot, and the constructor's casts rely on these slots: moving
        // an entry without changing the matching cast breaks construction.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(com.prinelix.novel.R.id.sep, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.pin_view, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_image, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_badge, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.review_rating_bar, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_name, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.dot, 7);
        sViewsWithIds.put(com.prinelix.novel.R.id.verified_user, 8);
        sViewsWithIds.put(com.prinelix.novel.R.id.creation_time, 9);
        sViewsWithIds.put(com.prinelix.novel.R.id.followers_plays, 10);
        sViewsWithIds.put(com.prinelix.novel.R.id.follow_unfollow_btn, 11);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_parent, 12);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment, 13);
        sViewsWithIds.put(com.prinelix.novel.R.id.image_container, 14);
        sViewsWithIds.put(com.prinelix.novel.R.id.image_gif_view, 15);
        sViewsWithIds.put(com.prinelix.novel.R.id.audio_container, 16);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_image_audio, 17);
        sViewsWithIds.put(com.prinelix.novel.R.id.play_audio_response, 18);
        sViewsWithIds.put(com.prinelix.novel.R.id.popup_menu, 19);
        sViewsWithIds.put(com.prinelix.novel.R.id.super_like_view, 20);
        sViewsWithIds.put(com.prinelix.novel.R.id.like_stuff_container, 21);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_liked, 22);
        sViewsWithIds.put(com.prinelix.novel.R.id.frameLayout3, 23);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_disliked, 24);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_like_anim, 25);
        sViewsWithIds.put(com.prinelix.novel.R.id.num_of_likes, 26);
        sViewsWithIds.put(com.prinelix.novel.R.id.reply_action, 27);
        sViewsWithIds.put(com.prinelix.novel.R.id.action_dot, 28);
        sViewsWithIds.put(com.prinelix.novel.R.id.author_commented_2, 29);
        sViewsWithIds.put(com.prinelix.novel.R.id.author_commented, 30);
        sViewsWithIds.put(com.prinelix.novel.R.id.view_all_comments, 31);
    }
}
