/*
 * Keeps typed references to the views of a search screen: a back button, a search box, a linear
 * progress bar, a RecyclerView for query results and two plain views for recent search history. A
 * subclass supplies all six views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerSearchBinding extends ViewDataBinding {

    public final ImageView backButton;
    /**
     * emptyRecentSearch and recentSearchHistoryFill are typed as plain View, so only View methods
     * such as visibility are available on them without a cast.
     */
    public final View emptyRecentSearch;
    public final ProgressBar progressBarLinear;
    public final RecyclerView querySearch;
    public final View recentSearchHistoryFill;
    public final EditText searchBox;

    protected RecyclerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , View emptyRecentSearch
            , ProgressBar progressBarLinear
            , RecyclerView querySearch
            , View recentSearchHistoryFill
            , EditText searchBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.emptyRecentSearch = emptyRecentSearch;
        this.progressBarLinear = progressBarLinear;
        this.querySearch = querySearch;
        this.recentSearchHistoryFill = recentSearchHistoryFill;
        this.searchBox = searchBox;
    }


}
