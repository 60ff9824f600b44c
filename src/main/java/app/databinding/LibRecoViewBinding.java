/*
 * Holds an ImageView and a CardView from the lib_reco_view layout. The three-argument inflate
 * fetches the default component and calls the four-argument form, which hands the layout id,
 * container and attachToParent to ViewDataBinding.inflateInternal. The returned object is a
 * concrete subclass built for that layout, since this class is abstract.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.prinelix.novel.R;

public abstract class LibRecoViewBinding extends ViewDataBinding {
    public final ImageView thumbnail;

    public final CardView cardContainer;

    protected LibRecoViewBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView thumbnail, CardView cardContainer) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnail = thumbnail;
        this.cardContainer = cardContainer;
    }

    /**
     * When container is non-null and attachToParent is false, the root gets layout params from
     * container but stays detached, so the caller adds getRoot() itself.
     */
    public static LibRecoViewBinding inflate(LayoutInflater inflater,
                                             ViewGroup container, boolean attachToParent,
                                             Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.lib_reco_view,
                container,
                attachToParent,
                bindingComponent
        );
    }

    /**
     * Delegates with a null binding component after calling DataBindingUtil.getDefaultComponent().
     */
    public static LibRecoViewBinding inflate(LayoutInflater inflater,
                                             ViewGroup container, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }
}
