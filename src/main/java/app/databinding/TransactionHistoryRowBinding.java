/*
 * Binds the four text views of R.layout.transaction_history_row to final fields. inflate passes
 * through ViewDataBinding.inflateInternal and a cast. The protected constructor takes the views
 * alphabetically (amount, free, time, title), not in their field order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class TransactionHistoryRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView free;

    /**
     * All four parameters are TextView, so only position decides which text lands in which field;
     * e.g. swapping amount and time at a call site compiles and silently exchanges them.
     */
    protected TransactionHistoryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amount, TextView free, TextView time, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.free = free;
        this.time = time;
        this.title = title;
    }

    @NonNull
    public static TransactionHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static TransactionHistoryRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException if the layout maps to another class.
        return (TransactionHistoryRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transaction_history_row, parent, attachToParent, component);
    }
}
