/*
 * Holds the view references for a post card with rating, like, comment and share controls on
 * behalf of its parent binding class. It evaluates no binding expressions. On construction,
 * mapBindings fills a 29-slot array by walking the inflated tree. A child lands in a slot only if
 * its ID appears in the static table. The parent constructor receives the slots as typed views.
 * Afterwards the binding flags itself dirty. The dirty flag is the only state the lifecycle
 * methods share: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it,
 * executeBindings clears it, each under the instance lock.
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
public class PostItemBinding2 extends UpdateCardRatingBinding  {

    /**
     * Stays null in the static block: the post layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Filled once per class load with 28 ID-to-slot pairs; slot 0 is kept for the root, which
     * mapBindings finds by position rather than by ID.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root ConstraintLayout from slot 0; the parent constructor receives no reference to it,
     * so this subclass keeps it itself.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at first so the binding reads as pending until the first rebind clears it.
     */
    private long mDirtyFlags = -1L;

    public PostItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots hold indexes 0 to 28, one past the highest ID-table entry (share_count at 28);
        // shrinking it below that would leave no room for the share count view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PostItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent's parameter order, so the indexes jump around: the rating
        // bar is slot 9 (book_rated_rating) and the rating text slot 10. A type mismatch between a
        // cast and the view found at that slot throws ClassCastException at construction. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for mapping, then setRootTag attaches this binding to
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps this write from racing with executeBindings clearing the same
                // field.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero here means invalidateAll ran after the last executeBindings.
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
        // With zero local fields registered, no observable can call back here, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work done on rebind: with no expressions, clearing the flag is enough to
            // end the pending state.
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        // Each put pairs a view ID with a fixed slot; putting the same ID twice would overwrite
        // the earlier slot in the SparseIntArray.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(com.prinelix.novel.R.id.update_user_image, 1);
        sViewsWithIds.put(com.prinelix.novel.R.id.update_user_name, 2);
        sViewsWithIds.put(com.prinelix.novel.R.id.update_heading, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.follow_unfollow_btn, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.options, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.followers_plays, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.dot1, 7);
        sViewsWithIds.put(com.prinelix.novel.R.id.post_create_time, 8);
        sViewsWithIds.put(com.prinelix.novel.R.id.book_rated_rating, 9);
        sViewsWithIds.put(com.prinelix.novel.R.id.book_rated_rating_text, 10);
        sViewsWithIds.put(com.prinelix.novel.R.id.rated_show_image_container, 11);
        sViewsWithIds.put(com.prinelix.novel.R.id.rated_show_image, 12);
        sViewsWithIds.put(com.prinelix.novel.R.id.dot, 13);
        sViewsWithIds.put(com.prinelix.novel.R.id.rated_show_creator_name, 14);
        sViewsWithIds.put(com.prinelix.novel.R.id.number_of_plays, 15);
        sViewsWithIds.put(com.prinelix.novel.R.id.rated_show_title, 16);
        sViewsWithIds.put(com.prinelix.novel.R.id.subscribed_image, 17);
        sViewsWithIds.put(com.prinelix.novel.R.id.post_actions_container, 18);
        sViewsWithIds.put(com.prinelix.novel.R.id.like_stuff_container, 19);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_liked, 20);
        sViewsWithIds.put(com.prinelix.novel.R.id.frameLayout3, 21);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_disliked, 22);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_like_anim, 23);
        sViewsWithIds.put(com.prinelix.novel.R.id.num_of_likes, 24);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_container, 25);
        sViewsWithIds.put(com.prinelix.novel.R.id.comment_count, 26);
        sViewsWithIds.put(com.prinelix.novel.R.id.share_container, 27);
        sViewsWithIds.put(com.prinelix.novel.R.id.share_count, 28);
    }
}
