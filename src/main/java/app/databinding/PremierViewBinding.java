/*
 * Abstract binding for premier_view_layout pairing a ViewPager2 with a PageIndicatorView; the
 * protected constructor stores both, and the inflate methods get the subclass instance through
 * inflateInternal. This class does not connect the indicator to the pager.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.prinelix.novel.R;
import com.rd.indicator.PageIndicatorView;

public abstract class PremierViewBinding extends ViewDataBinding {

    @NonNull
    public final com.rd.indicator.PageIndicatorView indicator;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;

    protected PremierViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PageIndicatorView indicator, ViewPager2 pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.pager = pager;
    }

    @NonNull
    public static PremierViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Forwards to the four-argument form with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static PremierViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout id yields a binding of another class.
        return (PremierViewBinding) inflateInternal(inflater, R.layout.premier_view_layout, root, attachToRoot, bindingComponent);
    }
}
