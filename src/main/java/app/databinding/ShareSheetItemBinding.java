/*
 * Binds a two-view item layout, an icon image and a label text. Its inflate overloads resolve the
 * layout id and cast the inflated binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class ShareSheetItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView labelText;

    protected ShareSheetItemBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView iconImage,
            TextView labelText
    ) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    /**
     * Forwards with a null component; use the four-argument form to supply one.
     */
    public static ShareSheetItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static ShareSheetItemBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // Throws ClassCastException if the binding registered for this layout id is a different
        // class. With attachToParent true, the root is added to parent immediately.
        return (ShareSheetItemBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.share_sheet_item,
                parent,
                attachToParent,
                component
        );
    }
}
