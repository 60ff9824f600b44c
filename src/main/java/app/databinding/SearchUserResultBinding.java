/*
 * Gives typed access to a search result widget made of a LinearLayout container and a
 * RecyclerView, inflated from search_v2_user_result_widget. The three-argument inflate forwards to
 * the four-argument one with a null component. That call reaches inflateInternal with the caller's
 * parent and attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class SearchUserResultBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final LinearLayout container;
    /**
     * Only the view is held here. An adapter and layout manager must be set by whoever uses the
     * binding before rows can appear.
     */
    public final RecyclerView recyclerView;

    protected SearchUserResultBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static SearchUserResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing the caller's root lets the widget's root element get LayoutParams from that
        // parent even when attachToRoot is false.
        return (SearchUserResultBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.search_v2_user_result_widget, root, attachToRoot, bindingComponent);
    }
}
