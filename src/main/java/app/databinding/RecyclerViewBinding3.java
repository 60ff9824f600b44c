package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single RecyclerView. The field is fixed once it is set in the constructor.
 */
public abstract class RecyclerViewBinding3 extends ViewDataBinding {

    public final RecyclerView recyclerView;

    protected RecyclerViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }


}
