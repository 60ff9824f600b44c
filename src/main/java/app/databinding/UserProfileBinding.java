/*
 * Profile screen binding that also includes a comments layout and has no bindable variables. The
 * public constructor has mapBindings fill a 42-slot array using sIncludes and sViewsWithIds. The
 * private constructor casts 41 of those slots into the UserProfileScreenBinding constructor, keeps
 * the included comments binding from slot 2 privately, and registers it as a contained binding.
 * Dirty tracking spans both: invalidateAll marks both and requests a rebind, and executeBindings
 * clears this flag and runs the included one. hasPendingBindings reports work if either is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.ui.androidtagview.TagContainerLayout;

public class UserProfileBinding extends UserProfileScreenBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized 42, the same slot count later given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(42);
        // The view in slot 1 hosts one include, the layout named community_comments_layout, whose
        // binding is placed in slot 2 of the bindings array.
        sIncludes.setIncludes(1
            , new String[] {"community_comments_layout"}
            , new int[] {2}
            , new int[] {R.layout.community_comments_layout});
        // View ids map to slots 3 through 41. Slot 0 is the root, 1 the view hosting the include
        // and 2 the included binding, so 3 + 39 ids = 42 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.appBarLayout, 3);
        sViewsWithIds.put(R.ViewIds.cover_image, 4);
        sViewsWithIds.put(R.ViewIds.profile_img_layout, 5);
        sViewsWithIds.put(R.ViewIds.profile_image, 6);
        sViewsWithIds.put(R.ViewIds.profile_badge, 7);
        sViewsWithIds.put(R.ViewIds.user_name, 8);
        sViewsWithIds.put(R.ViewIds.verified_badge, 9);
        sViewsWithIds.put(R.ViewIds.badges_tag_group, 10);
        sViewsWithIds.put(R.ViewIds.follow_btn, 11);
        sViewsWithIds.put(R.ViewIds.view9, 12);
        sViewsWithIds.put(R.ViewIds.user_metrics_container, 13);
        sViewsWithIds.put(R.ViewIds.plays_books_count, 14);
        sViewsWithIds.put(R.ViewIds.plays, 15);
        sViewsWithIds.put(R.ViewIds.plays_label, 16);
        sViewsWithIds.put(R.ViewIds.follower_tab, 17);
        sViewsWithIds.put(R.ViewIds.subscribers, 18);
        sViewsWithIds.put(R.ViewIds.following_tab, 19);
        sViewsWithIds.put(R.ViewIds.subscriptions, 20);
        sViewsWithIds.put(R.ViewIds.view10, 21);
        sViewsWithIds.put(R.ViewIds.user_bio, 22);
        sViewsWithIds.put(R.ViewIds.description_expander_container, 23);
        sViewsWithIds.put(R.ViewIds.description_expander, 24);
        sViewsWithIds.put(R.ViewIds.social_icons_container, 25);
        sViewsWithIds.put(R.ViewIds.facebook_link, 26);
        sViewsWithIds.put(R.ViewIds.instagram_link, 27);
        sViewsWithIds.put(R.ViewIds.prime_user_status, 28);
        sViewsWithIds.put(R.ViewIds.prime_user_days_left_view, 29);
        sViewsWithIds.put(R.ViewIds.days_left_textview, 30);
        sViewsWithIds.put(R.ViewIds.tabs, 31);
        sViewsWithIds.put(R.ViewIds.viewpager, 32);
        sViewsWithIds.put(R.ViewIds.user_profile_header_title, 33);
        sViewsWithIds.put(R.ViewIds.back_button, 34);
        sViewsWithIds.put(R.ViewIds.user_toolbar_title, 35);
        sViewsWithIds.put(R.ViewIds.invite_and_earn, 36);
        sViewsWithIds.put(R.ViewIds.settings, 37);
        sViewsWithIds.put(R.ViewIds.user_share, 38);
        sViewsWithIds.put(R.ViewIds.user_option, 39);
        sViewsWithIds.put(R.ViewIds.user_completion_toolbar, 40);
        sViewsWithIds.put(R.ViewIds.user_toolbar_bg, 41);
    }
    /**
     * Holds the included comments binding taken from slot 2. It is not passed to the superclass,
     * so only this class can reach it.
     */
    private final CommunityCommentsBinding communityComments;
    /**
     * All bits are set at start, so a pending rebind is reported before invalidateAll runs. It is
     * read and written under this instance's lock.
     */
    private long mDirtyFlags = -1L;
    public UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private UserProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 (appBarLayout)
        // comes first and slot 34 (back_button) second. Slots 0 and 1 are both cast to
        // CoordinatorLayout, and slot 2 is left out. A slot that does not match its cast fails at
        // runtime with ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageButton) bindings[34]
            , (TagContainerLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (FrameLayout) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.Button) bindings[11]
            , (FrameLayout) bindings[17]
            , (FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (com.airbnb.lottie.LottieAnimationView) bindings[36]
            , (android.widget.TextView) bindings[15]
            , (FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (LinearLayout) bindings[29]
            , (FrameLayout) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (android.widget.ImageButton) bindings[37]
            , (LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.tabs.TabLayout) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[40]
            , (LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageButton) bindings[38]
            , (android.view.View) bindings[41]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (androidx.viewpager.widget.ViewPager) bindings[32]
            );
        // Clears the view's tag so it no longer carries the marker used when the bindings were
        // mapped; contentCoordinator gets the same treatment below.
        this.coordinator.setTag(null);
        this.communityComments = (CommunityCommentsBinding) bindings[2];
        // Registers the included binding as a child of this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.communityComments);
        this.contentCoordinator.setTag(null);
        // This stores the binding on root so DataBindingUtil.getBinding returns it.
        setRootTag(root);
        // Must run after communityComments is assigned, because invalidateAll calls into that
        // field.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this binding's pass, so one rebind
        // updates both.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.communityComments);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work while the included binding is dirty, even if this binding's
        // own flag is clear.
        if (communityComments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty too.
        communityComments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, because this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 observed fields, so no field change ever reaches this method
        // with work to do.
        return false;
    }
}
