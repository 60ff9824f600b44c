/*
 * Gives typed fields for one item of R.layout.exit_recommendation_item_view: a card, a thumbnail
 * image and several text views. inflate calls ViewDataBinding.inflateInternal with that layout id
 * and casts the result to this class. A subclass built through the protected constructor supplies
 * the seven views, which are stored once and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

/**
 * View references for R.layout.exit_recommendation_item_view. imageWrapper is a field of its own and
 * is not necessarily the object returned by getRoot.
 */
public abstract class ExitRecommendationItemViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView genreText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final CardView imageWrapper;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView authorText;
    /**
     * This is the second constructor argument, right after imageWrapper, although it is declared
     * last here.
     */
    @NonNull
    public final TextView recomendedShowDesc;

    /**
     * authorText, ratingText, genreText and descriptionText are all TextView and come one after
     * another, as is recomendedShowDesc, so their position here is the only thing that separates
     * them.
     */
    protected ExitRecommendationItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView imageWrapper, TextView recomendedShowDesc, ImageView thumbnailImage,
            TextView authorText, TextView ratingText, TextView genreText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageWrapper = imageWrapper;
        this.recomendedShowDesc = recomendedShowDesc;
        this.thumbnailImage = thumbnailImage;
        this.authorText = authorText;
        this.ratingText = ratingText;
        this.genreText = genreText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ExitRecommendationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ExitRecommendationItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // A ClassCastException here means the layout id and this class no longer match.
        return (ExitRecommendationItemViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exit_recommendation_item_view, parent, attachToParent, component);
    }
}
