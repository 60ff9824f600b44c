/*
 * Binds a screen layout whose ConstraintLayout root includes a nested layout, and ties the nested
 * binding to this one. The static IncludedLayouts table tells mapBindings to bind the included
 * layout's view as its own binding in slot 1. sViewsWithIds puts thirty other views in slots 2–31,
 * and slot 0 is the root. The private constructor passes all of them, including the nested
 * binding, to ScheduleMakerBinding, registers the nested binding as contained, and then
 * invalidates. After that, executeBindings, hasPendingBindings and invalidateAll each act on the
 * nested binding topToBottomL as well as on this binding's own dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class ScheduleMakerBinding2 extends ScheduleMakerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        // Sized to the same 32 slots as mapBindings. The entry says the root (index 0) includes
        // one layout, schedule_maker_filled_layout, whose binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, new String[]{"schedule_maker_filled_layout"}, new int[]{1}, new int[]{R.layout.schedule_maker_filled_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout2, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.comment_count, 4);
        sViewsWithIds.put(R.id.schedule_widget_scroller, 5);
        sViewsWithIds.put(R.id.play_now_button, 6);
        sViewsWithIds.put(R.id.sep, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.header_text, 9);
        sViewsWithIds.put(R.id.continuos_ripple_view_non_activated, 10);
        sViewsWithIds.put(R.id.anim_show_image_container_non_activated, 11);
        sViewsWithIds.put(R.id.anim_show_image_non_activated, 12);
        sViewsWithIds.put(R.id.non_activated_epi_count_text, 13);
        sViewsWithIds.put(R.id.continuos_ripple_view, 14);
        sViewsWithIds.put(R.id.anim_show_image_container, 15);
        sViewsWithIds.put(R.id.anim_show_image, 16);
        sViewsWithIds.put(R.id.activated_epi_count_text, 17);
        sViewsWithIds.put(R.id.cry_anim, 18);
        sViewsWithIds.put(R.id.cry_image, 19);
        sViewsWithIds.put(R.id.daily_sch_anim, 20);
        sViewsWithIds.put(R.id.show_selection_overlay, 21);
        sViewsWithIds.put(R.id.scene_root, 22);
        sViewsWithIds.put(R.id.progress_update_container, 23);
        sViewsWithIds.put(R.id.checking_epi_prog, 24);
        sViewsWithIds.put(R.id.new_epi_avail_check, 25);
        sViewsWithIds.put(R.id.info_img, 26);
        sViewsWithIds.put(R.id.checking_text, 27);
        sViewsWithIds.put(R.id.try_new_text, 28);
        sViewsWithIds.put(R.id.action_container, 29);
        sViewsWithIds.put(R.id.try_new, 30);
        sViewsWithIds.put(R.id.keep_this, 31);
    }

    public ScheduleMakerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs after the local flag is cleared, so the included layout's pending changes are
        // applied in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(this.topToBottomL);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever the included binding is, so a caller that checks
        // only this binding still sees unflushed work in the nested layout.
        if (topToBottomL.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The nested binding is invalidated before requestRebind, so the scheduled pass, which
        // reaches it through executeBindingsOn, finds it dirty too.
        topToBottomL.invalidateAll();
        requestRebind();
    }

    // decompose the views in the layout file
    private ScheduleMakerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, though onFieldChange never acts
        // on it because it returns false. Slot 0, the root, is passed as a ConstraintLayout
        // argument instead of being kept in a field of this class. Slot 1 arrives as the nested
        // binding, cast to BindingBase.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[17]
                , (android.widget.ImageView) bindings[16]
                , (androidx.cardview.widget.CardView) bindings[15]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[24]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[4]
                , (com.prinelix.novel.app.mobile.views.ContinuousRippleView) bindings[14]
                , (com.prinelix.novel.app.mobile.views.ContinuousRippleViewNonActivated) bindings[10]
                , (android.widget.FrameLayout) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (com.airbnb.lottie.LottieAnimationView) bindings[20]
                , (app.databinding.BindingBase) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[13]
                , (android.widget.Button) bindings[6]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.HorizontalScrollView) bindings[5]
                , (android.view.View) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.FrameLayout) bindings[30]
                , (android.widget.TextView) bindings[28]
        );
        // The superclass exposes the root under this field name. Its tag is cleared now that
        // mapBindings has read it.
        this.thumbnailTwoContainer.setTag(null);
        // Makes this binding the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        setContainedBinding(this.topToBottomL);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
