/*
 * Binds the others_library_row layout, exposing title, subtitle and count texts, a cover image and
 * a badge image, a CardView and a FrameLayout wrapper as final fields. The static inflate pair is
 * the way in: the three-argument form forwards with a null component, and the four-argument form
 * inflates R.layout.others_library_row through inflateInternal, returning the concrete subclass
 * that filled these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class OthersLibraryRowBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView coverImage;
    /**
     * cardView is a CardView, while showImageWrapper below is a FrameLayout. Card-specific calls
     * such as corner radius apply only to cardView.
     */
    public final CardView cardView;
    public final FrameLayout showImageWrapper;
    public final TextView countText;
    public final ImageView badgeImage;

    /**
     * Seven views are stored in parameter order. Three of them are TextViews, so a subclass that
     * swaps them compiles but shows text in the wrong place.
     */
    protected OthersLibraryRowBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, TextView subtitleText, ImageView coverImage,
                                   CardView cardView, FrameLayout showImageWrapper, TextView countText, ImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.cardView = cardView;
        this.showImageWrapper = showImageWrapper;
        this.countText = countText;
        this.badgeImage = badgeImage;
    }

    /**
     * bl decides whether the row is attached to viewGroup immediately. With false, viewGroup only
     * supplies layout parameters for the row root.
     */
    public static OthersLibraryRowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean bl) {
        // the default component is looked up, but inflation runs without a component
        DataBindingUtil.getDefaultComponent();
        return OthersLibraryRowBinding.inflate(inflater, viewGroup, bl, null);
    }


    /**
     * Relies on inflateInternal's inferred type, so this layout must produce a subclass of this
     * binding.
     */
    public static OthersLibraryRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.others_library_row, root, attachToRoot, component);
    }
}
