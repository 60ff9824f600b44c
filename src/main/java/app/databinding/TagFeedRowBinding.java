/*
 * Abstract binding for tag_feed_adapter_row holding five TextViews, an ImageView inside a
 * CardView, and a plain View named dotSub. inflate goes through inflateInternal and returns the
 * subclass whose constructor stores all eight views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class TagFeedRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView creatorName;
    @NonNull
    public final android.view.View dotSub;
    @NonNull
    public final android.widget.TextView numberOfPlays;
    @NonNull
    public final android.widget.TextView recommendShowDesc;
    @NonNull
    public final android.widget.ImageView showImage;
    @NonNull
    public final androidx.cardview.widget.CardView showImageWrapper;
    @NonNull
    public final android.widget.TextView showName;

    /**
     * Five of the eight parameters are TextView (creatorName, numberOfPlays, recommendShowDesc,
     * showName and showRating), so the order, which follows the field names alphabetically, is all
     * that keeps them apart. For example, swapping numberOfPlays and showRating compiles but shows
     * each value in the other's place.
     */
    protected TagFeedRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView creatorName, View dotSub, TextView numberOfPlays, TextView recommendShowDesc,
            ImageView showImage, CardView showImageWrapper, TextView showName, TextView showRating) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creatorName = creatorName;
        this.dotSub = dotSub;
        this.numberOfPlays = numberOfPlays;
        this.recommendShowDesc = recommendShowDesc;
        this.showImage = showImage;
        this.showImageWrapper = showImageWrapper;
        this.showName = showName;
        this.showRating = showRating;
    }

    @NonNull
    public final android.widget.TextView showRating;

    @NonNull
    public static TagFeedRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static TagFeedRowBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout yields a binding of another class.
        return (TagFeedRowBinding) inflateInternal(inflater, R.layout.tag_feed_adapter_row, root,
                attachToRoot, bindingComponent);
    }
}
