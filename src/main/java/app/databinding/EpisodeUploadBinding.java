/*
 * Binds the episode upload screen: a ConstraintLayout root, an inner CoordinatorLayout and 28
 * views found by id. These cover the toolbar, the audio player controls, the title, tag, show and
 * note fields, and the upload and schedule buttons. mapBindings fills a 30-slot array. The private
 * constructor passes 28 slots to the superclass and keeps the root and coordinator in private
 * fields, clearing the tags on both. It then registers this binding on the root and schedules a
 * first rebind. The only mutable state is mDirtyFlags, read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class EpisodeUploadBinding extends PlayerControlsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Id slots start at 2 because slot 1 is taken by the coordinator. That view is not in this
        // table, so mapBindings fills its slot from the layout's binding tag.
        viewsWithIds.put(R.id.fake_toolbar, 2);
        viewsWithIds.put(R.id.back_button, 3);
        viewsWithIds.put(R.id.toolbar_title, 4);
        viewsWithIds.put(R.id.parent_scroll, 5);
        viewsWithIds.put(R.id.sheet_root, 6);
        viewsWithIds.put(R.id.bg_cover, 7);
        viewsWithIds.put(R.id.episode_image, 8);
        viewsWithIds.put(R.id.start_time, 9);
        viewsWithIds.put(R.id.slidepanel_time_total, 10);
        viewsWithIds.put(R.id.btn_play, 11);
        viewsWithIds.put(R.id.prog_loader, 12);
        viewsWithIds.put(R.id.audio_progress_control, 13);
        viewsWithIds.put(R.id.view2, 14);
        viewsWithIds.put(R.id.episode_title_label, 15);
        viewsWithIds.put(R.id.edt_episode_title, 16);
        viewsWithIds.put(R.id.view3, 17);
        viewsWithIds.put(R.id.tags_label, 18);
        viewsWithIds.put(R.id.edt_tags_category, 19);
        viewsWithIds.put(R.id.view5, 20);
        viewsWithIds.put(R.id.select_show_label, 21);
        viewsWithIds.put(R.id.edt_show, 22);
        viewsWithIds.put(R.id.view6, 23);
        viewsWithIds.put(R.id.creator_note_label, 24);
        viewsWithIds.put(R.id.edt_creator_note, 25);
        viewsWithIds.put(R.id.upload_control_container, 26);
        viewsWithIds.put(R.id.upload, 27);
        viewsWithIds.put(R.id.schedule_btn, 28);
        viewsWithIds.put(R.id.btn_sep, 29);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

    public EpisodeUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 30 slots cover indexes 0 to 29: the root, the tagged coordinator and the 28 ids above,
        // up to btn_sep at 29.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds));
    }
    private EpisodeUploadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 28 views follow the superclass parameter order, not slot order; for example, slot
        // 13, the SeekBar, comes first. Several arguments share a type (View, TextView, EditText,
        // Button), so a reordering among them still compiles but binds the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewModern) bindings[11]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.Button) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[27]
            , (android.widget.FrameLayout) bindings[26]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[23]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // The coordinator is the only view besides the root that this class keeps itself instead
        // of handing to the superclass. Its tag is cleared for the same reason as the root's.
        this.coordinator = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks the bindings dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // runs the pending bindings; this layout binds no expressions
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Any variable id is refused with false, because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The local field count passed to the superclass is 0, so no observable is registered and
     * there is no change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
