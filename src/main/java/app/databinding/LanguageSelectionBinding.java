/*
 * Holds confirmButton, languageSelectionRv and titleText of the standalone language selection
 * layout, and inflates that layout through ViewDataBinding. Callers use the two inflate overloads.
 * The protected constructor exists only for subclasses that supply the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

public abstract class LanguageSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Button confirmButton;
    
    @NonNull
    public final RecyclerView languageSelectionRv;
    
    @NonNull
    public final TextView titleText;
    
    /**
     * All three views are stored as final, non-null fields and are never reassigned.
     */
    protected LanguageSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button confirmButton, RecyclerView languageSelectionRv, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.languageSelectionRv = languageSelectionRv;
        this.titleText = titleText;
    }
    
    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LanguageSelectionBinding>inflateInternal(inflater, R.layout.standalone_language_selection, root, attachToRoot, component);
    }
    
    @NonNull
    public static LanguageSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
