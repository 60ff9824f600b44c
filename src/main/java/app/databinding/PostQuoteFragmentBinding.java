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

/**
 * Base binding for the post quote layout exposing its container, image and text; concrete
 * subclasses do the view mapping.
 */
public abstract class PostQuoteFragmentBinding extends ViewDataBinding {

    public final FrameLayout quoteContainer;

    public final ImageView quoteImage;

    public final TextView quoteText;

    protected PostQuoteFragmentBinding(Object _bindingComponent, View _root,
       int _localFieldCount
        , FrameLayout quoteContainer
        , ImageView quoteImage
        , TextView quoteText
    ) {
        // The local field count tells ViewDataBinding how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.quoteContainer = quoteContainer;
        this.quoteImage = quoteImage;
        this.quoteText = quoteText;
    }

    /**
     * inflateInternal inflates the post_quote_fragment layout and returns the binding made for it;
     * the cast fails if that layout maps to another binding type.
     */
    public static PostQuoteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PostQuoteFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.post_quote_fragment, root, attachToRoot, component);
    }
    public static PostQuoteFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned default component is discarded; null is passed on as the component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
