/*
 * Binds the two text views of the country_view layout, countryNameText and countryCodeText.
 * inflate passes the given parent and attach flag unchanged to ViewDataBinding.inflateInternal,
 * and the three-argument overload does the same with a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class CountryViewBinding extends ViewDataBinding {
    public final TextView countryNameText;
    public final TextView countryCodeText;

    /**
     * Name comes before code in both the parameter list and the fields; both are TextView, so
     * swapped arguments would still compile but bind the wrong views.
     */
    protected CountryViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView countryNameText,
            TextView countryCodeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryNameText = countryNameText;
        this.countryCodeText = countryCodeText;
    }

    public static CountryViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.country_view, parent,
                attachToParent, component);
    }

    public static CountryViewBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }
}
