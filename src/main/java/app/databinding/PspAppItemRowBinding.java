/*
 * Declares the view fields of a row layout with a circular avatar and a title text, and inflates
 * that layout from R.layout.psp_app_item_row. The protected constructor only stores the two views
 * a concrete subclass supplies. The static inflate methods go through inflateInternal and cast the
 * result back to this type. Both overloads inflate with no parent and do not attach the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinelix.novel.R;

public abstract class PspAppItemRowBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final com.mikhaellopez.circularimageview.CircularImageView avatar;
    public final TextView title;

    protected PspAppItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.mikhaellopez.circularimageview.CircularImageView avatar,
        TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.title = title;
    }

    // inflate methods
public static PspAppItemRowBinding inflate(LayoutInflater inflater, Object component) {
        // The cast succeeds only if the binding created for this layout extends this class;
        // otherwise it throws ClassCastException.
        return (PspAppItemRowBinding) androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.psp_app_item_row, null, false, component);
    }
    /**
     * Shorthand that passes a null component after the call to getDefaultComponent().
     */
    public static PspAppItemRowBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
