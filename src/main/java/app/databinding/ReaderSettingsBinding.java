/*
 * Binds a reader settings sheet with no variables. The layout holds two parallel sets of controls,
 * one of them under ids ending in _new, plus like, comment and share strips. mapBindings collects
 * 82 views, and the private constructor passes every slot, root included, to
 * DisplaySettingsBottomsheetBinding, each cast to the type the superclass expects. The overrides
 * only keep a dirty flag, which executeBindings clears without reading or writing any view. Text
 * size, brightness, theme and direction are therefore handled by other code.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class ReaderSettingsBinding extends DisplaySettingsBottomsheetBinding  {

    /**
     * Null because no bound layouts are included, so mapBindings creates no nested bindings for
     * this sheet.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps 81 ids to slots 1 to 81. Slot 0 is the root and has no entry.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 1 before construction ends.
     * executeBindings is the only place it becomes 0.
     */
    private long mDirtyFlags = -1;

    // view id -> slot in the mapped bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // fixed_bottom_container is slot 1 yet the 33rd view argument to the superclass. The order
        // of these puts has no bearing on argument order.
        sViewsWithIds.put(R.id.fixed_bottom_container, 1);
        // completed_progressbar (slot 2) and completed_progressbar_new (slot 68) are both cast to
        // ProgressBar and passed next to each other, as the 19th and 20th view arguments.
        sViewsWithIds.put(R.id.completed_progressbar, 2);
        sViewsWithIds.put(R.id.completed_percentage, 3);
        sViewsWithIds.put(R.id.base_settings_container, 4);
        sViewsWithIds.put(R.id.episodes, 5);
        sViewsWithIds.put(R.id.episodes_iv, 6);
        sViewsWithIds.put(R.id.episodes_tv, 7);
        sViewsWithIds.put(R.id.display, 8);
        sViewsWithIds.put(R.id.display_iv, 9);
        sViewsWithIds.put(R.id.display_tv, 10);
        sViewsWithIds.put(R.id.themes, 11);
        sViewsWithIds.put(R.id.theme_iv, 12);
        sViewsWithIds.put(R.id.theme_tv, 13);
        sViewsWithIds.put(R.id.flexible_top_container, 14);
        sViewsWithIds.put(R.id.direction_btn_container, 15);
        // vertical_button at slot 16 is the last view argument and horizontal_button at 17 is the
        // 39th. Both must be Buttons, while the _new direction controls at 44 and 45 are
        // RadioButtons.
        sViewsWithIds.put(R.id.vertical_button, 16);
        sViewsWithIds.put(R.id.horizontal_button, 17);
        sViewsWithIds.put(R.id.theme_container, 18);
        sViewsWithIds.put(R.id.dark1, 19);
        sViewsWithIds.put(R.id.light1, 20);
        sViewsWithIds.put(R.id.theme_text_tv, 21);
        sViewsWithIds.put(R.id.brightness_tv, 22);
        sViewsWithIds.put(R.id.brightness_container, 23);
        sViewsWithIds.put(R.id.sunny_low_iv, 24);
        // seekBar (slot 25) and seekBar_new (slot 49) are both cast to SeekBar and go in as the
        // 58th and 59th view arguments.
        sViewsWithIds.put(R.id.seekBar, 25);
        sViewsWithIds.put(R.id.sunny_high_iv, 26);
        sViewsWithIds.put(R.id.brightness_tick_iv, 27);
        sViewsWithIds.put(R.id.automatic_tv, 28);
        sViewsWithIds.put(R.id.textsize_lineheight_container, 29);
        sViewsWithIds.put(R.id.minus_container, 30);
        sViewsWithIds.put(R.id.minus_tv, 31);
        sViewsWithIds.put(R.id.text_size_value_tv, 32);
        sViewsWithIds.put(R.id.plus_container, 33);
        sViewsWithIds.put(R.id.plus_tv, 34);
        sViewsWithIds.put(R.id.textsize_tv, 35);
        sViewsWithIds.put(R.id.reading_style_tv, 36);
        sViewsWithIds.put(R.id.implicit_playlist_container, 37);
        // icon is slot 38, cast to ImageView and passed 40th, next to its container
        // implicit_playlist_container at 37.
        sViewsWithIds.put(R.id.icon, 38);
        sViewsWithIds.put(R.id.playlist, 39);
        sViewsWithIds.put(R.id.flexible_top_container_new, 40);
        sViewsWithIds.put(R.id.direction_btn_container_new, 41);
        sViewsWithIds.put(R.id.reading_style_tv_new, 42);
        // radio_group (slot 43) must be a RadioGroup. Its buttons at 44 and 45 are passed
        // separately, 81st and 38th.
        sViewsWithIds.put(R.id.radio_group, 43);
        sViewsWithIds.put(R.id.vertical_btn, 44);
        sViewsWithIds.put(R.id.horizontal_btn, 45);
        sViewsWithIds.put(R.id.brightness_tv_new, 46);
        sViewsWithIds.put(R.id.brightness_container_new, 47);
        sViewsWithIds.put(R.id.sunny_low_iv_new, 48);
        sViewsWithIds.put(R.id.seekBar_new, 49);
        sViewsWithIds.put(R.id.sunny_high_iv_new, 50);
        sViewsWithIds.put(R.id.brightness_tick_iv_new, 51);
        sViewsWithIds.put(R.id.automatic_tv_new, 52);
        sViewsWithIds.put(R.id.textsize_tv_new, 53);
        sViewsWithIds.put(R.id.textsize_lineheight_container_new, 54);
        sViewsWithIds.put(R.id.minus_container_new, 55);
        sViewsWithIds.put(R.id.minus_tv_new, 56);
        sViewsWithIds.put(R.id.text_size_value_tv_new, 57);
        sViewsWithIds.put(R.id.plus_container_new, 58);
        sViewsWithIds.put(R.id.plus_tv_new, 59);
        sViewsWithIds.put(R.id.theme_text_tv_new, 60);
        // themeSwitch at slot 61 is the only view cast to SwitchCompat. A plain Switch in the
        // layout would fail the cast.
        sViewsWithIds.put(R.id.themeSwitch, 61);
        sViewsWithIds.put(R.id.header_container_new, 62);
        sViewsWithIds.put(R.id.back_btn, 63);
        sViewsWithIds.put(R.id.episode_new, 64);
        sViewsWithIds.put(R.id.display_btn_new, 65);
        sViewsWithIds.put(R.id.chapter_name_txt, 66);
        sViewsWithIds.put(R.id.fixed_bottom_container_new, 67);
        sViewsWithIds.put(R.id.completed_progressbar_new, 68);
        sViewsWithIds.put(R.id.completed_percentage_new, 69);
        sViewsWithIds.put(R.id.base_settings_container_new, 70);
        sViewsWithIds.put(R.id.strip_layout, 71);
        sViewsWithIds.put(R.id.like_view, 72);
        sViewsWithIds.put(R.id.like_btn, 73);
        sViewsWithIds.put(R.id.like_text, 74);
        sViewsWithIds.put(R.id.comment_view, 75);
        sViewsWithIds.put(R.id.comment_btn, 76);
        sViewsWithIds.put(R.id.comment_text, 77);
        sViewsWithIds.put(R.id.share_view, 78);
        sViewsWithIds.put(R.id.share_btn, 79);
        sViewsWithIds.put(R.id.share_text, 80);
        // cross_img is the highest slot at 81, so the array has 82 entries. It is the 21st view
        // argument, cast to ImageView.
        sViewsWithIds.put(R.id.cross_img, 81);
    }

    public ReaderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 82 equals the highest slot plus one. Adding a mapped view means a new put, a larger
        // count and a new superclass argument at the right position.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 82, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the pending flag only. No view is updated, so a rebind costs almost nothing for this
     * large layout.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Reads the flag under the lock, so a write made by invalidateAll is seen here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag before requestRebind so that hasPendingBindings reports true until the
     * scheduled executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    private ReaderSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 82 casts cover slots 0 to 81, each exactly once, in the superclass parameter order. The
        // first is automatic_tv at slot 28, and the root ConstraintLayout at slot 0 is sixth. A
        // mismatched view type under any id throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[52]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[70]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[51]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[66]
                , (android.widget.ImageView) bindings[76]
                , (android.widget.TextView) bindings[77]
                , (android.widget.LinearLayout) bindings[75]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[69]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.ProgressBar) bindings[68]
                , (android.widget.ImageView) bindings[81]
                , (androidx.cardview.widget.CardView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[65]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ImageView) bindings[64]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
                , (android.widget.RadioButton) bindings[45]
                , (android.widget.Button) bindings[17]
                , (android.widget.ImageView) bindings[38]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.cardview.widget.CardView) bindings[20]
                , (android.widget.ImageView) bindings[73]
                , (android.widget.TextView) bindings[74]
                , (android.widget.LinearLayout) bindings[72]
                , (androidx.cardview.widget.CardView) bindings[30]
                , (androidx.cardview.widget.CardView) bindings[55]
                , (android.widget.TextView) bindings[31]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.TextView) bindings[39]
                , (androidx.cardview.widget.CardView) bindings[33]
                , (androidx.cardview.widget.CardView) bindings[58]
                , (android.widget.TextView) bindings[34]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.RadioGroup) bindings[43]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[42]
                , (android.widget.SeekBar) bindings[25]
                , (android.widget.SeekBar) bindings[49]
                , (android.widget.ImageView) bindings[79]
                , (android.widget.TextView) bindings[80]
                , (android.widget.LinearLayout) bindings[78]
                , (android.widget.LinearLayout) bindings[71]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[50]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[57]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[53]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.ImageView) bindings[12]
                , (androidx.appcompat.widget.SwitchCompat) bindings[61]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RadioButton) bindings[44]
                , (android.widget.Button) bindings[16]
        );
        // Clears the layout tag on the view passed in from slot 0, then setRootTag stores this
        // binding on root.
        this.firstPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The sheet declares no variables, so every id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
