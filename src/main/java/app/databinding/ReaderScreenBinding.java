/*
 * Binds the reader screen: a directional view pager for pages, a media player view, an overlay
 * frame, a compose view for the interstitial ad loader, a strip ad area with a close button, a
 * progress animation and a lazily inflated comment stub. mapBindings fills 11 slots. The ViewStub
 * in slot 10 is wrapped in a ViewStubProxy, so its layout's binding, once inflated, belongs to
 * this one. executeBindings clears the local flag and then rebinds the stub's child binding only
 * if the stub has already been inflated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.gallelio.ui.view.DirectionalViewpager;

public class ReaderScreenBinding extends PlayerFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts here; the stub in slot 10 is handled through ViewStubProxy
        // instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_login_popup, 1);
        sViewsWithIds.put(R.id.player, 2);
        sViewsWithIds.put(R.id.folioPageViewPager, 3);
        sViewsWithIds.put(R.id.novel_overlay, 4);
        sViewsWithIds.put(R.id.interstitial_ad_loader, 5);
        sViewsWithIds.put(R.id.strip_ad_parent_container, 6);
        sViewsWithIds.put(R.id.close_btn, 7);
        sViewsWithIds.put(R.id.strip_ad_container, 8);
        sViewsWithIds.put(R.id.generic_progressbar, 9);
        sViewsWithIds.put(R.id.comment_view_more_stub, 10);
    }

    private long mDirtyFlags = -1L;

    public ReaderScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The stub's binding stays null until the stub is inflated, so the child is only rebound
        // after that.
        if (commentViewMoreStub.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(commentViewMoreStub.getBinding());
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private ReaderScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The proxy is built here from slot 10 because the superclass takes the proxy, not the raw
        // ViewStub.
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , new androidx.databinding.ViewStubProxy((ViewStub) bindings[10])
                , (DirectionalViewpager) bindings[3]
                , (LottieAnimationView) bindings[9]
                , (ComposeView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[4]
                , (View) bindings[1]
                , (PlayerView) bindings[2]
                , (FrameLayout) bindings[8]
                , (ConstraintLayout) bindings[6]
        );
        // Lets the stub's binding, when it is created, attach to this binding as its container.
        this.commentViewMoreStub.setContainingBinding(this);
        // bottomLayout is the superclass field set from bindings[0]; clearing its tag keeps the root
        // from being taken for a tagged child.
        this.bottomLayout.setTag(null);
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
