/*
 * Holds a single RecyclerView reference, bannerRv, which a subclass supplies through the
 * constructor and which cannot change afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding3 extends ViewDataBinding {

    public final RecyclerView bannerRv;

    protected RecyclerViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView bannerRv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerRv = bannerRv;
    }


}
