/*
 * Binds four text views of the its_almost_done_popup layout: titleText, messageText, textView12
 * and textView13. inflate creates that layout through ViewDataBinding.inflateInternal with no
 * parent and without attaching, and the one-argument form passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ItsAlmostDonePopupBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final TextView textView12;
    public final TextView textView13;

    /**
     * All four parameters are TextView, so swapped arguments compile yet bind the wrong views; the
     * order must stay titleText, messageText, textView12, textView13.
     */
    protected ItsAlmostDonePopupBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            TextView messageText,
            TextView textView12,
            TextView textView13) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.textView12 = textView12;
        this.textView13 = textView13;
    }

    public static ItsAlmostDonePopupBinding inflate(LayoutInflater inflater,
                                                    Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.its_almost_done_popup,
                null, false, component);
    }

    public static ItsAlmostDonePopupBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
