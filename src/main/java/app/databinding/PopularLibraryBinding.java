/*
 * Concrete binding for the popular-books screen. It locates its views once by id, hands them to
 * the PopularBookFragmentBinding constructor, and tracks pending work with a single dirty-flag
 * field. The public constructor calls mapBindings, which fills a fourteen-slot array, and the
 * private constructor casts each slot to its view type. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the binding's own lock. The layout has no variables or
 * observed fields, so a rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.prinelix.novel.R;

public class PopularLibraryBinding extends PopularBookFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.whatsapp_icon_my_library, 1);
        sViewsWithIds.put(R.id.back_button_proxy, 2);
        sViewsWithIds.put(R.id.appBarLayout, 3);
        sViewsWithIds.put(R.id.libary_header, 4);
        sViewsWithIds.put(R.id.image_proxy_view, 5);
        sViewsWithIds.put(R.id.greet_anim, 6);
        sViewsWithIds.put(R.id.library_footer, 7);
        sViewsWithIds.put(R.id.popular_tab_layout, 8);
        sViewsWithIds.put(R.id.popuplar_pager, 9);
        sViewsWithIds.put(R.id.fallback_image, 10);
        sViewsWithIds.put(R.id.main_toolbar_popular_books, 11);
        sViewsWithIds.put(R.id.back_button, 12);
        sViewsWithIds.put(R.id.header_text, 13);
    }

    public PopularLibraryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java forbids code before this() or super(), so the views are mapped inline as the
        // argument.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PopularLibraryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order. For example, the view
        // with id back_button is stored at slot 12 and passed second as a FrameLayout. A slot
        // holding a different view type would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[3]
            , (FrameLayout) bindings[12]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[10]
            , (LottieAnimationView) bindings[6]
            , (TextView) bindings[13]
            , (View) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (FrameLayout) bindings[11]
            , (CoordinatorLayout) bindings[0]
            , (TabLayout) bindings[8]
            , (ViewPager) bindings[9]
            , (ImageView) bindings[1]
            );
        // Clears the tag the library used to find the root during mapBindings, now that mapping is
        // done.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from the
        // view.
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and it leaves the
        // value at 1. During the super constructor the field still holds its default of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending. Bit 1 is the only flag this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0 passed to the superclass, there are no observed fields, so no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated here. The only effect is that hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
