/*
 * Binds R.layout.fragment_explore, a layout with a progress bar and a RecyclerView, to two final
 * fields. inflate goes through ViewDataBinding.inflateInternal and casts the result; the protected
 * constructor takes the progress bar first, then the list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class FragmentExploreBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar genericMainProgressbar;
    /**
     * The RecyclerView needs a LayoutManager and an adapter set by the caller before it shows any
     * items; this class sets neither.
     */
    @NonNull
    public final RecyclerView recyclerView;

    protected FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar genericMainProgressbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genericMainProgressbar = genericMainProgressbar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast fails with ClassCastException if fragment_explore maps to another binding
        // class.
        return (FragmentExploreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_explore, parent, attachToParent, component);
    }
}
