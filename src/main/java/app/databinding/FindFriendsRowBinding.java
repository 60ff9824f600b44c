/*
 * Binds the single Button cta of the find-friends update card row, and inflates
 * R.layout.update_card_find_friends_row through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class FindFriendsRowBinding extends ViewDataBinding {
    @NonNull
    public final Button cta;
    
    /**
     * Stores cta after ViewDataBinding has recorded the root view; cta is final and non-null.
     */
    protected FindFriendsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button cta) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cta = cta;
    }
    
    @NonNull
    public static FindFriendsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FindFriendsRowBinding>inflateInternal(inflater, R.layout.update_card_find_friends_row, root, attachToRoot, component);
    }
    
    @NonNull
    public static FindFriendsRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
