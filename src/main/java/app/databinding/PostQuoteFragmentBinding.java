/*
 * Declares the view fields of a quote-posting screen (a back button frame, the selected image and
 * an upload text) and factory methods that inflate that layout. Both inflate overloads go through
 * inflateInternal with the same layout resource and cast the result to this abstract type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class PostQuoteFragmentBinding extends ViewDataBinding {

    public final FrameLayout backButton;

    public final ImageView selectedQuoteImage;

    public final TextView upload;

    /**
     * Stores the views passed by a subclass, after the local field count goes to the base class.
     */
    protected PostQuoteFragmentBinding(Object _bindingComponent, View _root,
       int _localFieldCount
        , FrameLayout backButton
        , ImageView selectedQuoteImage
        , TextView upload
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.selectedQuoteImage = selectedQuoteImage;
        this.upload = upload;
    }

    public static PostQuoteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PostQuoteFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_quote_fragment, root, attachToRoot, component);
    }
    /**
     * Passes a null component to the four-argument overload, so inflation proceeds without a
     * binding component.
     */
    public static PostQuoteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
