/*
 * Declares the views of the empty-replies call to action: an ImageView, a Button and two
 * TextViews. The layout is inflated from R.layout.replies_empty_cta. The protected constructor
 * stores the four views a concrete subclass passes. The inflate methods cast the result of
 * inflateInternal to this type. The overload without a component passes null as the component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelix.novel.R;

public abstract class RepliesEmptyCtaBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final ImageView noRepliesView;
    public final Button button;
    public final TextView textView11;
    public final TextView textview12;

    protected RepliesEmptyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView noRepliesView,
        Button button,
        TextView textView11,
        TextView textview12) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noRepliesView = noRepliesView;
        this.button = button;
        this.textView11 = textView11;
        this.textview12 = textview12;
    }

    // inflate methods
public static RepliesEmptyCtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot go through to the layout inflater. If attachToRoot is true, the
        // inflated view is added to root; if it is false, root only supplies layout parameters,
        // and it may be null.
        return (RepliesEmptyCtaBinding) androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.replies_empty_cta, root, attachToRoot, component);
    }
    /**
     * Shorthand that passes a null component after the call to getDefaultComponent().
     */
    public static RepliesEmptyCtaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
