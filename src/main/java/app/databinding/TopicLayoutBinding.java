/*
 * Gives typed access to a topic layout made of a CustomRecyclerView explore item list and a
 * progress bar. The inflate methods hand topic_layout to the data binding library, and the
 * three-argument form passes a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.CustomRecyclerView;

public abstract class TopicLayoutBinding extends ViewDataBinding {

    public final CustomRecyclerView exploreItemList;
    public final ProgressBar topicProgressbar;

    protected TopicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomRecyclerView exploreItemList
            , ProgressBar topicProgressbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.exploreItemList = exploreItemList;
        this.topicProgressbar = topicProgressbar;
    }



    /**
     * root may be null when attachToRoot is false. The inflated tree is added to root only when
     * attachToRoot is true and root is non-null.
     */
    public static TopicLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TopicLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        // The cast holds only if the binding created for topic_layout is this type or a subclass
        // of it.
        return (TopicLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.topic_layout, root, attachToRoot, bindingComponent);
    }

}
