/*
 * Declares the views of the cover selection screen: a ProgressBar, a RecyclerView, an ImageView
 * and two FrameLayouts used as toolbar and end frame. The layout is inflated from
 * R.layout.select_cover_fragment. The protected constructor stores the five views supplied by a
 * concrete subclass. The static inflate methods inflate through inflateInternal with the given
 * parent and attach flag, then cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class SelectCoverFragmentBinding extends androidx.databinding.ViewDataBinding {

    // bindings
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final FrameLayout toolbar;
    public final FrameLayout frameEnd;

    protected SelectCoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar,
        RecyclerView recyclerView,
        ImageView imageView,
        FrameLayout toolbar,
        FrameLayout frameEnd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.frameEnd = frameEnd;
    }

    // inflate methods
public static SelectCoverFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only when the binding generated for select_cover_fragment extends this
        // class.
        return (SelectCoverFragmentBinding) androidx.databinding.ViewDataBinding
            .inflateInternal(inflater, R.layout.select_cover_fragment, root, attachToRoot, component);
    }
    /**
     * Shorthand that passes a null component after the call to getDefaultComponent().
     */
    public static SelectCoverFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The four-argument overload is the only one that actually inflates, so both paths share
        // one cast.
        return inflate(inflater, root, attachToRoot, null);
    }
}
