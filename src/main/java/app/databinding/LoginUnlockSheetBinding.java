/*
 * Exposes the confirm button and title text of the login-unlock sheet layout, and supplies static
 * factories that inflate that layout. inflate() first calls getDefaultComponent() and then hands a
 * null component to inflateWithComponent(). That method inflates with no parent and without
 * attaching, and returns the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinelix.novel.R;

public abstract class LoginUnlockSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView tvUnlockTitle;
    protected LoginUnlockSheetBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            Button confirmButton,
            TextView tvUnlockTitle
                                     ) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.tvUnlockTitle = tvUnlockTitle;
    }
    @NonNull
    public static LoginUnlockSheetBinding inflateWithComponent(
            @NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // The inflated root comes back detached, so the caller must attach it. With no parent, its
        // layout_ attributes yield no layout params until then.
        return (LoginUnlockSheetBinding)androidx.databinding.ViewDataBinding.inflateInternal(
                inflater,
                R.layout.sheet_login_unlock,
                null,
                false,
                bindingComponent);
    }
    @NonNull
    public static LoginUnlockSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // getDefaultComponent() runs before inflating with a null component.
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }
}
