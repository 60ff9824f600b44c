/*
 * Holds the eight views of the enter_number_fragment layout: a phone number input, a confirm
 * button, a progress bar, a container, and four texts for title, subtitle, error and footer. The
 * inflate overloads pass the parent and attach flag to ViewDataBinding.inflateInternal, and the
 * shorter overload passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class EnterNumberFragmentBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView footerText;
    public final FrameLayout container;
    public final TextView titleText;
    public final Button confirmPhoneNumber;
    public final TextView errorText;
    public final ProgressBar enterNumberProgress;
    public final EditText phoneNumberInput;

    /**
     * Parameters run container, confirmPhoneNumber, enterNumberProgress, phoneNumberInput, then
     * titleText, subtitleText, errorText, footerText. This order is unlike the field declarations,
     * so a caller passing views by position must follow this list.
     */
    protected EnterNumberFragmentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            FrameLayout container,
            Button confirmPhoneNumber,
            ProgressBar enterNumberProgress,
            EditText phoneNumberInput,
            TextView titleText,
            TextView subtitleText,
            TextView errorText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.confirmPhoneNumber = confirmPhoneNumber;
        this.enterNumberProgress = enterNumberProgress;
        this.phoneNumberInput = phoneNumberInput;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.errorText = errorText;
        this.footerText = footerText;
    }

    public static EnterNumberFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.enter_number_fragment,
                parent, attachToParent, component);
    }

    /**
     * Same as the four-argument form, without a binding component.
     */
    public static EnterNumberFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
}
