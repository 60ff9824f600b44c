/*
 * Binds an update post card with a ConstraintLayout root. mapBindings walks the inflated tree into
 * a 27-slot array. The 26 child views go to the superclass and the root is kept here; they cover
 * the author image and name, show details, like, comment and share controls, and a Lottie
 * animation. Construction ends with invalidateAll, so one dirty bit is pending until the scheduled
 * executeBindings clears it. No variables or observed fields are handled, so the binding does no
 * per-item work of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prinelix.novel.R;

public class UpdatePostBinding extends UpdateCardUploadedBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each of the 26 IDs gets its own slot from 1 to 26 and the root takes slot 0, which is where
     * the 27 below comes from. A new view needs a new slot here, a larger count and a matching
     * superclass argument.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.ViewIds.update_user_image, 1);
        viewIdMap.put(R.ViewIds.update_user_name, 2);
        viewIdMap.put(R.ViewIds.update_heading, 3);
        viewIdMap.put(R.ViewIds.options, 4);
        viewIdMap.put(R.ViewIds.followers_plays, 5);
        viewIdMap.put(R.ViewIds.dot1, 6);
        viewIdMap.put(R.ViewIds.post_create_time, 7);
        viewIdMap.put(R.ViewIds.read_show_image_container, 8);
        viewIdMap.put(R.ViewIds.read_show_image, 9);
        viewIdMap.put(R.ViewIds.read_show_title, 10);
        viewIdMap.put(R.ViewIds.dot, 11);
        viewIdMap.put(R.ViewIds.read_show_creator_name, 12);
        viewIdMap.put(R.ViewIds.number_of_plays, 13);
        viewIdMap.put(R.ViewIds.read_show_desc, 14);
        viewIdMap.put(R.ViewIds.subscribed_image, 15);
        viewIdMap.put(R.ViewIds.post_actions_container, 16);
        viewIdMap.put(R.ViewIds.like_stuff_container, 17);
        viewIdMap.put(R.ViewIds.comment_liked, 18);
        viewIdMap.put(R.ViewIds.frameLayout3, 19);
        viewIdMap.put(R.ViewIds.comment_disliked, 20);
        viewIdMap.put(R.ViewIds.comment_like_anim, 21);
        viewIdMap.put(R.ViewIds.num_of_likes, 22);
        viewIdMap.put(R.ViewIds.comment_container, 23);
        viewIdMap.put(R.ViewIds.comment_count, 24);
        viewIdMap.put(R.ViewIds.share_container, 25);
        viewIdMap.put(R.ViewIds.share_count, 26);
    }
    // views
    private final ConstraintLayout rootLayout;

    public UpdatePostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 27, includes, viewIdMap));
    }
    private UpdatePostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, unrelated to slot order: the comment
        // container from slot 23 is first, the Lottie view from slot 21 fourth, and the user name
        // from slot 2 last. Each slot number must match its cast type.
        super(bindingComponent, root
            , 0
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0, left free in viewIdMap, holds the root view itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 the field starts with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag without touching any view, since nothing in this layout is bound to
            // data.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable ID, so callers get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
