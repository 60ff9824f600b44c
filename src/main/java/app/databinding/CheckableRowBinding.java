/*
 * Holds typed references for a row made of three texts, an icon and a checkbox. No inflate method
 * is declared, and the class is abstract with a protected constructor, so instances exist only as
 * subclasses that pass in views that are already inflated.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView detailText;
    public final CheckBox selectionCheckBox;

    protected CheckableRowBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleText,
            ImageView iconImage,
            TextView subtitleText,
            TextView detailText,
            CheckBox selectionCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.selectionCheckBox = selectionCheckBox;
    }
}
