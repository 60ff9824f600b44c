/*
 * Declares the views of a show detail comment widget: a TextView for reading all reviews and a
 * RecyclerView of reviews. The layout is inflated from R.layout.show_detail_feed_comment_widget.
 * The protected constructor stores the two views a concrete subclass supplies. The inflate methods
 * pass the parent and attach flag to inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class ShowDetailFeedCommentBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final TextView readAllReviewsText;
    public final RecyclerView showReviewsRv;

    protected ShowDetailFeedCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView readAllReviewsText,
        RecyclerView showReviewsRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readAllReviewsText = readAllReviewsText;
        this.showReviewsRv = showReviewsRv;
    }

    // inflate methods
public static ShowDetailFeedCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout used here is show_detail_feed_comment_widget; the cast works only if its
        // generated binding extends this class.
        return (ShowDetailFeedCommentBinding) androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.show_detail_feed_comment_widget, root, attachToRoot, component);
    }
    /**
     * Shorthand that passes a null component after the call to getDefaultComponent().
     */
    public static ShowDetailFeedCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The same parent and attach flag pass through unchanged; only the component is fixed to
        // null.
        return inflate(inflater, root, attachToRoot, null);
    }
}
