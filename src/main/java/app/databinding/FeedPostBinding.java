/*
 * Resolves the view tree of a post card, a ConstraintLayout root plus thirty identified child
 * views, and hands them to UpdateCardOfficialReviewShareBinding as typed references. mapBindings
 * walks the inflated layout and fills a 31-slot array: slot 0 is the root and slots 1–30 come from
 * the id table below. The private constructor then casts each slot and passes it on. The class
 * declares no variables and observes no fields, so executeBindings, hasPendingBindings and
 * invalidateAll only manage a single dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class FeedPostBinding extends UpdateCardOfficialReviewShareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1;

    static {
        // Each id's number is the array index the private constructor reads. Renumbering an entry
        // means changing the matching cast, and every number must stay below the 31 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.update_user_image, 1);
        sViewsWithIds.put(R.id.update_user_name, 2);
        sViewsWithIds.put(R.id.options, 3);
        sViewsWithIds.put(R.id.followers_plays, 4);
        sViewsWithIds.put(R.id.dot1, 5);
        sViewsWithIds.put(R.id.post_create_time, 6);
        sViewsWithIds.put(R.id.subject_user_detail_container, 7);
        sViewsWithIds.put(R.id.subject_user_image, 8);
        sViewsWithIds.put(R.id.subject_user_name, 9);
        sViewsWithIds.put(R.id.quote_create_time, 10);
        sViewsWithIds.put(R.id.book_rated_rating, 11);
        sViewsWithIds.put(R.id.book_rated_rating_text, 12);
        sViewsWithIds.put(R.id.rated_show_image_container, 13);
        sViewsWithIds.put(R.id.rated_show_image, 14);
        sViewsWithIds.put(R.id.dot, 15);
        sViewsWithIds.put(R.id.rated_show_creator_name, 16);
        sViewsWithIds.put(R.id.number_of_plays, 17);
        sViewsWithIds.put(R.id.rated_show_title, 18);
        sViewsWithIds.put(R.id.subscribed_image, 19);
        sViewsWithIds.put(R.id.post_actions_container, 20);
        sViewsWithIds.put(R.id.like_stuff_container, 21);
        sViewsWithIds.put(R.id.comment_liked, 22);
        sViewsWithIds.put(R.id.frameLayout3, 23);
        sViewsWithIds.put(R.id.comment_disliked, 24);
        sViewsWithIds.put(R.id.comment_like_anim, 25);
        sViewsWithIds.put(R.id.num_of_likes, 26);
        sViewsWithIds.put(R.id.comment_container, 27);
        sViewsWithIds.put(R.id.comment_count, 28);
        sViewsWithIds.put(R.id.share_container, 29);
        sViewsWithIds.put(R.id.share_count, 30);
    }

    public FeedPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 is the array size: one root slot plus the thirty mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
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
            // The flag is nonzero after construction (it starts at -1) or after invalidateAll. It
            // is zero only once executeBindings has run.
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

    // decompose the views in the layout file
    private FeedPostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order.
        // Slot 11 (book_rated_rating) is passed first, and slots 1 and 2 (the user image and name)
        // come last. Each cast must match the view type the layout has at that id, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[24]
                , (com.airbnb.lottie.LottieAnimationView) bindings[25]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[23]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (android.widget.TextView) bindings[18]
                , (android.widget.FrameLayout) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.FrameLayout) bindings[7]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[19]
                , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the first pending pass runs even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected and the caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
