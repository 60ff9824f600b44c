package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of a search list screen. Each field is set once in the constructor and never
 * reassigned.
 */
public abstract class RecyclerSearchBinding extends ViewDataBinding {

    public final ImageView icon;
    public final View divider;
    public final ProgressBar loadingBar;
    public final RecyclerView recyclerView;
    public final View vEmptyBkg;
    public final EditText etSearchStory;

    protected RecyclerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
            , View divider
            , ProgressBar loadingBar
            , RecyclerView recyclerView
            , View vEmptyBkg
            , EditText etSearchStory
    ) {
        // The views come in already resolved, so the base class only needs the component, root and
        // local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.loadingBar = loadingBar;
        this.recyclerView = recyclerView;
        this.vEmptyBkg = vEmptyBkg;
        this.etSearchStory = etSearchStory;
    }


}
