/*
 * Binds a drawer layout holding an included layout, an AdvancedWebView, a navigation view, a frame
 * layout, a recycler view and a progress bar. The included layout gets its own child binding, and
 * each lifecycle step here passes on to it. invalidateAll also invalidates the child,
 * hasPendingBindings also asks it, and executeBindings runs it after clearing this binding's own
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.utils.AdvancedWebView;

public class FolioDrawerBinding2 extends FolioDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes =
                new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0 and its binding goes to slot 1, which is why
        // bindings[1] is cast to a binding class rather than a view.
        sIncludes.setIncludes(
                0, new String[] {"folio_activity"},
                new int[] {1}, new int[] {R.layout.folio_activity});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temp_web_view, 2);
        sViewsWithIds.put(R.id.folio_nav_view, 3);
        sViewsWithIds.put(R.id.drawer_header, 4);
        sViewsWithIds.put(R.id.folio_nav_recycler_view, 5);
        sViewsWithIds.put(R.id.nav_bar_pg, 6);

    }

    public FolioDrawerBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FolioDrawerBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[4]
                , (PlayerFragmentBinding) bindings[1]
                , (DrawerLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (NavigationView) bindings[3]
                , (ProgressBar) bindings[6]
                , (AdvancedWebView) bindings[2]);

        // Makes the included binding report to this one, so a rebind it requests is scheduled
        // through this binding.
        setContainedBinding(navHeader);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the one for the single local field declared in the
                // super call.
                mDirtyFlags = 0x2L;
        }
        navHeader.invalidateAll();
        requestRebind();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child's bindings run only after this binding's flag is cleared, within the same
        // pass.
        ViewDataBinding.executeBindingsOn(navHeader);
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
