/*
 * Abstract binding for update_card_recommended_followers_row, keeping a
 * NestedScrollingParentRecyclerView and its FrameLayout container. The three-argument inflate
 * forwards a null binding component, and the four-argument form casts the result of
 * inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.NestedScrollingParentRecyclerView;

public abstract class RecommendedFollowersRowBinding extends ViewDataBinding {

    @NonNull
    public final com.prinelix.novel.app.mobile.views.NestedScrollingParentRecyclerView recommendedFollowersRv;
    @NonNull
    public final android.widget.FrameLayout container;

    /**
     * Only recommendedFollowersRv is marked non-null at this parameter.
     */
    protected RecommendedFollowersRowBinding(Object _bindingComponent, View _root,
            int _localFieldCount,
            @NonNull
                    NestedScrollingParentRecyclerView recommendedFollowersRv, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recommendedFollowersRv = recommendedFollowersRv;
        // container is stored exactly as passed.
        this.container = container;
    }

    public static RecommendedFollowersRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static RecommendedFollowersRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root the row is added to root; the cast throws
        // ClassCastException if the layout's binding is of another class.
        return (RecommendedFollowersRowBinding) inflateInternal(inflater, R.layout.update_card_recommended_followers_row, root, attachToRoot, bindingComponent);
    }
}
