/*
 * Binds the episode analytics layout, a scroll view holding a line chart, a performance seek bar
 * and rows of episode and show details. The public constructor has mapBindings gather 45 slots: 44
 * from the id table plus the root in slot 0. The private constructor casts each slot to its view
 * type, hands 44 of them to the superclass and keeps the ScrollView root for itself. There are no
 * variables or observed fields, so the remaining methods only track a single pending-rebind flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.prinelix.novel.R;

public class EpisodeAnalyticsBinding2 extends EpisodeAnalyticsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Every id maps to a fixed slot. Renumbering an entry means updating the matching cast in
        // the private constructor; otherwise a view lands in the wrong field or the cast throws
        // ClassCastException.
        sViewsWithIds.put(R.id.analytics_chart, 1);
        sViewsWithIds.put(R.id.label_in_seconds, 2);
        sViewsWithIds.put(R.id.linearLayout, 3);
        sViewsWithIds.put(R.id.averageListenTime, 4);
        sViewsWithIds.put(R.id.min_sec_label, 5);
        sViewsWithIds.put(R.id.listening_time, 6);
        sViewsWithIds.put(R.id.number_remaining_user, 7);
        sViewsWithIds.put(R.id.remaining_user, 8);
        sViewsWithIds.put(R.id.gradient_sep, 9);
        sViewsWithIds.put(R.id.textView5, 10);
        sViewsWithIds.put(R.id.marks_out, 11);
        sViewsWithIds.put(R.id.marks_out_off, 12);
        sViewsWithIds.put(R.id.perfomance_scale, 13);
        sViewsWithIds.put(R.id.improve, 14);
        sViewsWithIds.put(R.id.view5, 15);
        sViewsWithIds.put(R.id.episode_info_label, 16);
        sViewsWithIds.put(R.id.detail_sep1, 17);
        sViewsWithIds.put(R.id.detail_sep2, 18);
        sViewsWithIds.put(R.id.detail_sep3, 19);
        sViewsWithIds.put(R.id.detail_sep4, 20);
        sViewsWithIds.put(R.id.episode_title_label, 21);
        sViewsWithIds.put(R.id.episode_title, 22);
        sViewsWithIds.put(R.id.episode_duration_label, 23);
        sViewsWithIds.put(R.id.episode_duration, 24);
        sViewsWithIds.put(R.id.episode_uploaded_label, 25);
        sViewsWithIds.put(R.id.episode_uploaded, 26);
        sViewsWithIds.put(R.id.episode_plays_label, 27);
        sViewsWithIds.put(R.id.episode_plays, 28);
        sViewsWithIds.put(R.id.episode_share_label, 29);
        sViewsWithIds.put(R.id.episode_share, 30);
        sViewsWithIds.put(R.id.detail_sep5, 31);
        sViewsWithIds.put(R.id.show_info_label, 32);
        sViewsWithIds.put(R.id.show_title_label, 33);
        sViewsWithIds.put(R.id.show_title, 34);
        sViewsWithIds.put(R.id.detail_sep6, 35);
        sViewsWithIds.put(R.id.show_playtime_label, 36);
        sViewsWithIds.put(R.id.show_playtime, 37);
        sViewsWithIds.put(R.id.detail_sep7, 38);
        sViewsWithIds.put(R.id.show_duration_label, 39);
        sViewsWithIds.put(R.id.show_duration, 40);
        sViewsWithIds.put(R.id.detail_sep8, 41);
        sViewsWithIds.put(R.id.show_plays_label, 42);
        sViewsWithIds.put(R.id.show_plays, 43);
        sViewsWithIds.put(R.id.detail_sep9, 44);
    }

    /**
     * The root of the layout, from slot 0. It is kept here rather than passed to the superclass.
     */
    private final ScrollView rootScrollView;
    /**
     * All bits are set, so a fresh binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public EpisodeAnalyticsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 45 is the highest slot, 44, plus one. The array must be large enough for every id entry.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a rebind only clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private EpisodeAnalyticsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot numbers jump around. The first
        // view is the chart from slot 1, and the second is the average listen time text from slot
        // 4.
        super(bindingComponent, root, 0
                , (LineChart) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[17]
                , (View) bindings[18]
                , (View) bindings[19]
                , (View) bindings[20]
                , (View) bindings[31]
                , (View) bindings[35]
                , (View) bindings[38]
                , (View) bindings[41]
                , (View) bindings[44]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (FrameLayout) bindings[16]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (View) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (SeekBar) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[40]
                , (TextView) bindings[39]
                , (FrameLayout) bindings[32]
                , (TextView) bindings[43]
                , (TextView) bindings[42]
                , (TextView) bindings[37]
                , (TextView) bindings[36]
                , (TextView) bindings[34]
                , (TextView) bindings[33]
                , (TextView) bindings[10]
                , (View) bindings[15]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag stores this binding
        // on the root view.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
