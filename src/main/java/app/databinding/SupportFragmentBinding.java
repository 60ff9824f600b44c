/*
 * Holds directChat and faq, the two dividers and recyclerviewSupport of the support fragment
 * layout, and inflates that layout without a parent. Both overloads call
 * ViewDataBinding.inflateInternal with a null root and attachToRoot false.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class SupportFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView directChat;
    
    @NonNull
    public final View divider1;
    
    @NonNull
    public final View divider2;
    
    @NonNull
    public final TextView faq;
    
    @NonNull
    public final RecyclerView recyclerviewSupport;
    
    /**
     * Stores the five views. divider1 and divider2 share the type View, so their argument order
     * matters.
     */
    protected SupportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView directChat, View divider1, View divider2, TextView faq,
            RecyclerView recyclerviewSupport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.directChat = directChat;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.faq = faq;
        this.recyclerviewSupport = recyclerviewSupport;
    }
    
    @NonNull
    public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SupportFragmentBinding>inflateInternal(inflater, R.layout.fragment_support, null, false, component);
    }
    
    @NonNull
    public static SupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
