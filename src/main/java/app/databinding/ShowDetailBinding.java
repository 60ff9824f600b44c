/*
 * Binds the show detail screen for its parent binding class, including one nested binding from an
 * included layout. The static table fills 63 slots. The include table places a
 * ConstraintRowBinding, built from the novel_full_unlock_cta layout inside the coordinator view at
 * slot 1, into slot 2. The constructor passes all mapped views and that nested binding to the
 * parent, registers the nested binding as a child and marks itself dirty. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's flags, then forward to
 * includedToolbar. So invalidating, checking and rebinding always cover the nested binding too.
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
public class ShowDetailBinding extends BookDetailScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0, held here since it is not among the parent's arguments.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set at first so the screen reads as pending before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ShowDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 slots hold indexes 0 to 62: the root, the coordinator at 1, the included binding at 2
        // and mapped IDs 3 through 62, ending at back_to_top_button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ShowDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, unlike the 0 in the simpler bindings; the
        // dirty bit set by invalidateAll moves to 0x2 to stay clear of the 0x1 bit that field
        // would use. Slot 2 is cast to ConstraintRowBinding, not a view, because the include table
        // fills that slot with a binding. All other casts follow the parent's parameter order and
        // must match the mapped view types, or a ClassCastException is thrown.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.ImageButton) bindings[62]
            , (ConstraintRowBinding) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.Button) bindings[48]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[33]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[39]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[61]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.widget.ImageView) bindings[60]
            , (androidx.compose.ui.platform.ComposeView) bindings[49]
            , (android.widget.FrameLayout) bindings[59]
            , (android.view.View) bindings[54]
            , (android.widget.TextView) bindings[35]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[55]
            , (android.widget.TextView) bindings[57]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[52]
            , (androidx.core.widget.NestedScrollView) bindings[51]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[50]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[43]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (androidx.viewpager.widget.ViewPager) bindings[53]
            );
        // Registers includedToolbar as a child of this binding, so it is tied to this binding
        // rather than scheduling on its own.
        setContainedBinding(this.includedToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        ((View) bindings[1]).setTag(null);
        setRootTag(root);
        // Dirties both this binding and, through invalidateAll, the included one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit here because 0x1 lines up with the single local
                // field declared in the constructor.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so one call refreshes the whole screen.
        includedToolbar.invalidateAll();
        // Requests a rebind of this binding; executeBindings then carries it to the child.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // This binding's own flags are checked first; a non-zero value answers without
                // asking the child.
                return true;
            }
        }
        // A pending change in the included binding also counts, so callers that wait on this
        // method see the whole tree.
        if (includedToolbar.hasPendingBindings()) {
            return true;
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
        // Returns false even with one local field declared; no field changes are acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so clearing the flags is all it does
            // before moving to the child.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this rebind, after this binding's
        // flags are cleared.
        executeBindingsOn(includedToolbar);
    }
    static {
        // Sized 63 to match the bindings array so the include can address any slot.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        // Within the layout at index 1 (the coordinator), the tag novel_full_unlock_cta is
        // inflated from that layout and its binding stored at index 2; the three arrays are
        // parallel and must stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"novel_full_unlock_cta"},
            new int[] {2},
            new int[] {com.prinelix.novel.R.layout.novel_full_unlock_cta});
        // Maps IDs 3 through 62; slots 0 to 2 are taken by the root, the coordinator and the
        // include.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(com.prinelix.novel.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.prinelix.novel.R.id.collapsing_toolbar_show, 4);
        sViewsWithIds.put(com.prinelix.novel.R.id.root_bg, 5);
        sViewsWithIds.put(com.prinelix.novel.R.id.image_wrapper, 6);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_image, 7);
        sViewsWithIds.put(com.prinelix.novel.R.id.action_container, 8);
        sViewsWithIds.put(com.prinelix.novel.R.id.subscribed_image, 9);
        sViewsWithIds.put(com.prinelix.novel.R.id.play_now_ref, 10);
        sViewsWithIds.put(com.prinelix.novel.R.id.timer_layout, 11);
        sViewsWithIds.put(com.prinelix.novel.R.id.free_novel_timer_img, 12);
        sViewsWithIds.put(com.prinelix.novel.R.id.timer_txt, 13);
        sViewsWithIds.put(com.prinelix.novel.R.id.give_rating_parent, 14);
        sViewsWithIds.put(com.prinelix.novel.R.id.give_rating_bar, 15);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_ranking_container, 16);
        sViewsWithIds.put(com.prinelix.novel.R.id.days_to_go_container, 17);
        sViewsWithIds.put(com.prinelix.novel.R.id.ranking_text, 18);
        sViewsWithIds.put(com.prinelix.novel.R.id.ranking_image, 19);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_name_container, 20);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_name, 21);
        sViewsWithIds.put(com.prinelix.novel.R.id.completion_details, 22);
        sViewsWithIds.put(com.prinelix.novel.R.id.play_count, 23);
        sViewsWithIds.put(com.prinelix.novel.R.id.reads, 24);
        sViewsWithIds.put(com.prinelix.novel.R.id.sepmid1, 25);
        sViewsWithIds.put(com.prinelix.novel.R.id.average_rating, 26);
        sViewsWithIds.put(com.prinelix.novel.R.id.number_of_reviews, 27);
        sViewsWithIds.put(com.prinelix.novel.R.id.sepmid2, 28);
        sViewsWithIds.put(com.prinelix.novel.R.id.upload_frequency_image, 29);
        sViewsWithIds.put(com.prinelix.novel.R.id.upload_title_label, 30);
        sViewsWithIds.put(com.prinelix.novel.R.id.iv_faq, 31);
        sViewsWithIds.put(com.prinelix.novel.R.id.upload_sub_title_lable, 32);
        sViewsWithIds.put(com.prinelix.novel.R.id.full_rating_opener, 33);
        sViewsWithIds.put(com.prinelix.novel.R.id.info_msg_label, 34);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_description_text, 35);
        sViewsWithIds.put(com.prinelix.novel.R.id.content_language_container, 36);
        sViewsWithIds.put(com.prinelix.novel.R.id.opposite_language_text, 37);
        sViewsWithIds.put(com.prinelix.novel.R.id.langauge_tool_tip, 38);
        sViewsWithIds.put(com.prinelix.novel.R.id.langauge_select_text, 39);
        sViewsWithIds.put(com.prinelix.novel.R.id.langauge_select_no, 40);
        sViewsWithIds.put(com.prinelix.novel.R.id.langauge_select_save, 41);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_info_container, 42);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_image, 43);
        sViewsWithIds.put(com.prinelix.novel.R.id.profile_badge, 44);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_legacy_badge, 45);
        sViewsWithIds.put(com.prinelix.novel.R.id.user_name, 46);
        sViewsWithIds.put(com.prinelix.novel.R.id.followers_count, 47);
        sViewsWithIds.put(com.prinelix.novel.R.id.follow_unfollow_btn, 48);
        sViewsWithIds.put(com.prinelix.novel.R.id.share_option, 49);
        sViewsWithIds.put(com.prinelix.novel.R.id.toolbar, 50);
        sViewsWithIds.put(com.prinelix.novel.R.id.tabs_holder, 51);
        sViewsWithIds.put(com.prinelix.novel.R.id.tabs, 52);
        sViewsWithIds.put(com.prinelix.novel.R.id.viewpager, 53);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_completion_toolbar, 54);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_toolbar_bg, 55);
        sViewsWithIds.put(com.prinelix.novel.R.id.back_button, 56);
        sViewsWithIds.put(com.prinelix.novel.R.id.show_toolbar_title, 57);
        sViewsWithIds.put(com.prinelix.novel.R.id.edit_book, 58);
        sViewsWithIds.put(com.prinelix.novel.R.id.share_show, 59);
        sViewsWithIds.put(com.prinelix.novel.R.id.share_btn, 60);
        sViewsWithIds.put(com.prinelix.novel.R.id.report_show, 61);
        sViewsWithIds.put(com.prinelix.novel.R.id.back_to_top_button, 62);
    }
}
