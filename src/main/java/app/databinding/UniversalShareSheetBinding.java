/*
 * Exposes a share sheet's header frame and the recycler view shareAppRv, and supplies factories
 * that inflate the sheet layout. inflate() passes a null component, together with the caller's
 * parent and attach flag, to inflateWithComponent(). That method returns the inflated layout's
 * binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class UniversalShareSheetBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout headerShareTo;

    public final RecyclerView shareAppRv;
    /**
     * Both references are assigned once, after the base constructor, and are never replaced.
     */
    protected UniversalShareSheetBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            FrameLayout headerShareTo, RecyclerView shareAppRv
                                        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerShareTo = headerShareTo;
        this.shareAppRv = shareAppRv;
    }

    @NonNull
    public static UniversalShareSheetBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot,
            Object bindingComponent) {
        // If attachToRoot is true, the inflated sheet is added to root; otherwise root only
        // supplies layout params.
        return (UniversalShareSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.universal_share_sheet,
                root,
                attachToRoot,
                bindingComponent);
    }
    @NonNull
    public static UniversalShareSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() runs, then the null-component overload is used.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, null);
    }
}
