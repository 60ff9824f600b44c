/*
 * Exposes six views of the fragment_my_store layout as final fields: a root ConstraintLayout, a
 * close image, a ProgressBar, a RecyclerView and two TextViews. Instances come from inflate. The
 * one-argument form looks up the default component and delegates to the two-argument form, which
 * calls ViewDataBinding.inflateInternal and returns the subclass instance it builds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class FragmentMyStoreBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    public final AppCompatImageView ivClose;

    public final ProgressBar progressBar;

    public final RecyclerView itemList;

    public final TextView tvCurrentBalance;

    public final TextView emptyText;

    protected FragmentMyStoreBinding(Object bindingComponent, View root, int localFieldCount,
                                     ConstraintLayout rootLayout, AppCompatImageView ivClose,
                                     ProgressBar progressBar, RecyclerView itemList, TextView tvCurrentBalance,
                                     TextView emptyText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.ivClose = ivClose;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.tvCurrentBalance = tvCurrentBalance;
        this.emptyText = emptyText;
    }

    /**
     * The parent is null and nothing is attached, so the inflater builds no layout params from the
     * root's layout_ attributes. The caller supplies them when it adds getRoot() to a container.
     */
    public static FragmentMyStoreBinding inflate(LayoutInflater inflater,
                                                 Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.fragment_my_store,
                null,
                false,
                bindingComponent
        );
    }

    /**
     * Delegates with a null binding component after calling DataBindingUtil.getDefaultComponent().
     */
    public static FragmentMyStoreBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
