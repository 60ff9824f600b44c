/*
 * Holds eight views of the search fragment layout: an AppBarLayout, headerContainer and
 * searchContainer, the resultsList RecyclerView, titleText and emptyText, and two dividers. It
 * inflates R.layout.search_fragment_v2_layout through ViewDataBinding. The fields are set once by
 * the protected constructor, which a concrete subclass calls with the views in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.prinelix.novel.R;

public abstract class SearchFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    
    @NonNull
    public final LinearLayout headerContainer;
    
    @NonNull
    public final RecyclerView resultsList;
    
    @NonNull
    public final TextView titleText;
    
    @NonNull
    public final LinearLayout searchContainer;
    
    /**
     * topDivider and bottomDivider are typed as plain View, so only View methods are available on
     * them without a cast.
     */
    @NonNull
    public final View topDivider;
    
    @NonNull
    public final View bottomDivider;
    
    @NonNull
    public final TextView emptyText;
    
    /**
     * Stores each argument in its final field. Swapping two same-typed arguments, such as the two
     * dividers or the two LinearLayouts, would compile but bind the wrong views.
     */
    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, LinearLayout headerContainer, RecyclerView resultsList,
            TextView titleText, LinearLayout searchContainer, View topDivider, View bottomDivider,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.resultsList = resultsList;
        this.titleText = titleText;
        this.searchContainer = searchContainer;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.emptyText = emptyText;
    }
    
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, R.layout.search_fragment_v2_layout, root, attachToRoot, component);
    }
    
    @NonNull
    public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
