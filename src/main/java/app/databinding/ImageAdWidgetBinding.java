/*
 * Abstract binding for image_ad_widget_layout holding three FrameLayouts and a
 * LottieAnimationView. The inflate methods create the layout with no parent and unattached, and
 * return the subclass that inflateInternal builds, whose constructor fills the four fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

public abstract class ImageAdWidgetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout imageAdRoot;
    @NonNull
    public final android.widget.FrameLayout adContainer;
    @NonNull
    public final android.widget.FrameLayout adPlaceholder;

    /**
     * imageAdRoot, adContainer and adPlaceholder share a type, so only their order tells them apart.
     */
    protected ImageAdWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout imageAdRoot, FrameLayout adContainer, FrameLayout adPlaceholder,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageAdRoot = imageAdRoot;
        this.adContainer = adContainer;
        this.adPlaceholder = adPlaceholder;
        this.animationView = animationView;
    }

    @NonNull
    public static ImageAdWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // A null root with attachToRoot false gives the caller a detached view to add to a
        // container itself; the cast fails if the layout's binding is of another class.
        return (ImageAdWidgetBinding) inflateInternal(inflater, R.layout.image_ad_widget_layout,
                null, false, bindingComponent);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    @NonNull
    public static ImageAdWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the two-argument form with a null binding component.
        return inflate(inflater, null);
    }
}
