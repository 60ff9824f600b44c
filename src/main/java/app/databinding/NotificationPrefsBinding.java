/*
 * Wraps a preferences list of four FrameLayout rows, each with a SwitchCompat and a separator
 * view, and binds no data to them. mapBindings fills thirteen slots: the LinearLayout root in 0
 * and the twelve ids from the static table in 1 to 12. The private constructor passes slots 1 to
 * 12 to the superclass and keeps the root here. It then clears the root's tag, registers the
 * binding and requests a rebind. mDirtyFlags tracks whether that rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public class NotificationPrefsBinding extends NotificationPreferScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root LinearLayout from slot 0, held here because the twelve views given to the superclass
     * skip slot 0.
     */
    private final LinearLayout mRootView;
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.gradient_sep, 1);
        sViewsWithIds.put(R.id.show_reco_prefs, 2);
        sViewsWithIds.put(R.id.show_reco_switch, 3);
        sViewsWithIds.put(R.id.gradient_sep1, 4);
        sViewsWithIds.put(R.id.subscribed_show_prefs, 5);
        sViewsWithIds.put(R.id.subscribed_show_switch, 6);
        sViewsWithIds.put(R.id.gradient_sep2, 7);
        sViewsWithIds.put(R.id.comment_reply_prefs, 8);
        sViewsWithIds.put(R.id.comment_reply_switch, 9);
        sViewsWithIds.put(R.id.gradient_sep3, 10);
        sViewsWithIds.put(R.id.self_show_activity_prefs, 11);
        sViewsWithIds.put(R.id.show_activity_switch, 12);
    }


    public NotificationPrefsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private NotificationPrefsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The separators at slots 1, 4, 7 and 10 are cast only to View, so any widget type passes
        // there. The row and switch pairs go in as slots 8/9, 11/12, 2/3 and 5/6, which is the
        // superclass's order and not the layout's.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[8]
                , (SwitchCompat) bindings[9]
                , (View) bindings[1]
                , (View) bindings[4]
                , (View) bindings[7]
                , (View) bindings[10]
                , (FrameLayout) bindings[11]
                , (SwitchCompat) bindings[12]
                , (FrameLayout) bindings[2]
                , (SwitchCompat) bindings[3]
                , (FrameLayout) bindings[5]
                , (SwitchCompat) bindings[6]
        );
        this.mDirtyFlags = -1L;

        this.mRootView = (LinearLayout) bindings[0];
        this.mRootView.setTag((Object) null);

        setRootTag(root);
        invalidateAll();
    }


    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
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
