package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prinelix.novel.R;

/**
 * Base binding for onboarding_search_result_screen: a back icon, the query text, a clear icon and
 * the result list.
 */
public abstract class OnboardingSearchResultScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final ImageView rightIcon;

    protected OnboardingSearchResultScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon, TextView messageText, RecyclerView resultsList, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.messageText = messageText;
        this.resultsList = resultsList;
        this.rightIcon = rightIcon;
    }

    @NonNull
    public static OnboardingSearchResultScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OnboardingSearchResultScreenBinding>inflateInternal(inflater, R.layout.onboarding_search_result_screen, root, attachToRoot, component);
    }

    @NonNull
    public static OnboardingSearchResultScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
