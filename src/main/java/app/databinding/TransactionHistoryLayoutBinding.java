/*
 * Binds a screen layout with a back button, toolbar title, progress bar, content area and a
 * RecyclerView for transaction history, holding each as a public final field. The three-argument
 * inflate passes a null component to the four-argument one. That one inflates the layout by id
 * through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Generated bindings for {@code transaction_history_layout.xml}.
 */
public abstract class TransactionHistoryLayoutBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final FrameLayout frameLayout2;
    public final ProgressBar primeWvProg;
    public final ConstraintLayout contentLayout;
    public final TextView toolbarTitle;
    public final RecyclerView transHistoryRv;

    /**
     * Every view parameter has a different type, so passing two views in swapped positions fails
     * to compile unless they are cast.
     */
    protected TransactionHistoryLayoutBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView backButton,
            FrameLayout frameLayout2,
            ProgressBar primeWvProg,
            ConstraintLayout contentLayout,
            TextView toolbarTitle,
            RecyclerView transHistoryRv
    ) {
        super(component, root, localFieldCount);
        this.backButton = backButton;
        this.frameLayout2 = frameLayout2;
        this.primeWvProg = primeWvProg;
        this.contentLayout = contentLayout;
        this.toolbarTitle = toolbarTitle;
        this.transHistoryRv = transHistoryRv;
    }

    public static TransactionHistoryLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static TransactionHistoryLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // When attachToParent is true the inflated root joins parent at once; when false, parent
        // only supplies layout parameters. The cast throws ClassCastException if the layout's
        // registered binding is another class.
        return (TransactionHistoryLayoutBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transaction_history_layout,
                parent,
                attachToParent,
                component
        );
    }
}
