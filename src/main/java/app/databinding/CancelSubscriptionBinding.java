/*
 * Gives typed access to the two buttons of the cancel_subscription_fragment layout and inflates
 * that layout. Both inflate methods end in ViewDataBinding.inflateInternal, which returns an
 * instance of some concrete subclass, because this class is abstract. The short form adds no
 * binding component and no parent, so the caller must attach the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prinelix.novel.R;

public abstract class CancelSubscriptionBinding extends androidx.databinding.ViewDataBinding {

    public final Button cancelSubBtn;
    public final Button neverMindBtn;

    protected CancelSubscriptionBinding(Object bindingComponent, View root, int localFieldCount
        , Button cancelSubBtn
        , Button neverMindBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelSubBtn = cancelSubBtn;
        this.neverMindBtn = neverMindBtn;
    }

    @NonNull
    public static CancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // A null component here reaches inflateInternal unchanged, and the parent is always null
        // with attachToRoot false.
        return inflate(inflater, null);
    }
    @NonNull
    public static CancelSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CancelSubscriptionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.cancel_subscription_fragment, null, false, bindingComponent);
    }
}
