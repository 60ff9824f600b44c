/*
 * Binds the home screen: a ConstraintLayout root with a bottom navigation bar, a content
 * container, progress indicators, an offline strip, a queue panel and a ViewStub. All of these,
 * the root included, go to the superclass. The stub is wrapped in a ViewStubProxy and linked back
 * to this binding. executeBindings clears mDirtyFlags and then, if the stub has been inflated with
 * a binding of its own, runs that binding's pending work too. hasPendingBindings checks only this
 * binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.prinelix.novel.R;

public class HomeBinding extends HomeBottomNavBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 12 come from these ids; slot 0 is the root, found by its tag.
        viewsWithIds.put(R.id.number_login_popup, 1);
        viewsWithIds.put(R.id.container, 2);
        viewsWithIds.put(R.id.generic_main_progressbar, 3);
        viewsWithIds.put(R.id.bottom_navigation, 4);
        viewsWithIds.put(R.id.offline_strip, 5);
        viewsWithIds.put(R.id.progressBar_linear, 6);
        viewsWithIds.put(R.id.queue_parent, 7);
        viewsWithIds.put(R.id.header, 8);
        viewsWithIds.put(R.id.close_queue, 9);
        viewsWithIds.put(R.id.line, 10);
        viewsWithIds.put(R.id.queue_list, 11);
        viewsWithIds.put(R.id.comment_view_more_stub, 12);
    }

    public HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root plus the twelve ids, the highest being comment_view_more_stub at 12.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private HomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , (android.widget.FrameLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Linking the proxy to this binding gives a layout inflated from the stub its parent
        // binding.
        this.commentViewMoreStub.setContainingBinding(this);
        // Clears the root's tag through the inherited constraintLayout field, after mapBindings
        // has used it.
        this.constraintLayout.setTag(null);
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

    // runs the pending bindings, including those of the inflated stub layout
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Before the stub is inflated, or if it yields no binding, getBinding() returns null and
        // only this binding's flag is cleared.
        if (commentViewMoreStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(commentViewMoreStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
