/*
 * Gives typed access to the six views of the already_existing_account_sheet layout: two buttons, a
 * close icon, a message text and two constraint layouts. The inflate overloads take a parent and
 * an attach flag and pass both unchanged to ViewDataBinding.inflateInternal, so the caller decides
 * whether the sheet joins that parent. The three-argument form passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class AlreadyExistingAccountSheetBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final ConstraintLayout accountLayout;
    public final Button confirmButton;
    public final ImageView closeIcon;
    public final TextView messageText;
    public final ConstraintLayout rootLayout;

    /**
     * Parameters run rootLayout, confirmButton, accountLayout, cancelButton, closeIcon,
     * messageText, which differs from the field declaration order, so positional arguments must
     * follow this list.
     */
    protected AlreadyExistingAccountSheetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout rootLayout,
            Button confirmButton,
            ConstraintLayout accountLayout,
            Button cancelButton,
            ImageView closeIcon,
            TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.accountLayout = accountLayout;
        this.cancelButton = cancelButton;
        this.closeIcon = closeIcon;
        this.messageText = messageText;
    }

    public static AlreadyExistingAccountSheetBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.already_existing_account_sheet,
                parent,
                attachToParent,
                component);
    }

    public static AlreadyExistingAccountSheetBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
}
