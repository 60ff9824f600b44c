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

    public final ImageView backImage;
    public final FrameLayout loadingFrame;
    public final ProgressBar progressBar;
    public final ConstraintLayout contentLayout;
    public final TextView emptyText;
    public final RecyclerView historyList;

    /**
     * Subclasses pass views in parameter order; the loading frame and progress bar come before the
     * content views.
     */
    protected TransactionHistoryLayoutBinding(
            Object component,
            View root,
            int localFieldCount,
            ImageView backImage,
            FrameLayout loadingFrame,
            ProgressBar progressBar,
            ConstraintLayout contentLayout,
            TextView emptyText,
            RecyclerView historyList
    ) {
        // localFieldCount sizes the base class's table of observable fields.
        super(component, root, localFieldCount);
        this.backImage = backImage;
        this.loadingFrame = loadingFrame;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.historyList = historyList;
    }

    public static TransactionHistoryLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Its return value is discarded; the null component passed next governs inflation.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static TransactionHistoryLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // Inflates transaction_history_layout; the result is attached only when attachToParent is
        // true and parent is not null.
        return (TransactionHistoryLayoutBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.transaction_history_layout,
                parent,
                attachToParent,
                component
        );
    }
}
