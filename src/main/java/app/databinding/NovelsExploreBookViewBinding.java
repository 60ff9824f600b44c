/*
 * Keeps an ImageView, a CardView and a FrameLayout from the novels_explore_book_view layout in
 * final fields. Instances come from the inflate overloads, which inflate the layout through
 * ViewDataBinding.inflateInternal. The protected constructor, called by a subclass, runs the
 * ViewDataBinding setup before storing the three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.prinelix.novel.R;

public abstract class NovelsExploreBookViewBinding extends ViewDataBinding {
    public final ImageView coverImage;

    public final CardView imageCard;

    public final FrameLayout overlayContainer;

    /**
     * The three view parameters all have different types, so a call with the arguments out of
     * order fails to compile rather than binding the wrong view.
     */
    protected NovelsExploreBookViewBinding(Object bindingComponent, View root, int localFieldCount,
                                           ImageView coverImage, CardView imageCard,
                                           FrameLayout overlayContainer) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.imageCard = imageCard;
        this.overlayContainer = overlayContainer;
    }

    /**
     * A non-null container with attachToParent false gives the root its layout params without
     * adding it; passing true adds it to container as well.
     */
    public static NovelsExploreBookViewBinding inflate(LayoutInflater inflater,
                                                       ViewGroup container, boolean attachToParent,
                                                       Object bindingComponent) {
        return ViewDataBinding.inflateInternal(
                inflater,
                R.layout.novels_explore_book_view,
                container,
                attachToParent,
                bindingComponent
        );
    }

    /**
     * Delegates with a null binding component after calling DataBindingUtil.getDefaultComponent().
     */
    public static NovelsExploreBookViewBinding inflate(LayoutInflater inflater,
                                                       ViewGroup container, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attachToParent, null);
    }
}
