package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.prinelix.novel.R;

/**
 * Binding with three frames and a Lottie animation. It is always inflated without a parent.
 */
public abstract class ImageAdWidgetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameA;
    @NonNull
    public final android.widget.FrameLayout frameB;
    @NonNull
    public final android.widget.FrameLayout frameC;

    /**
     * frameA, frameB and frameC share a type, so only their order tells them apart.
     */
    protected ImageAdWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameA, FrameLayout frameB, FrameLayout frameC,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameA = frameA;
        this.frameB = frameB;
        this.frameC = frameC;
        this.animationView = animationView;
    }

    /**
     * Inflates with a null parent and attach set to false.
     */
    @NonNull
    public static ImageAdWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ImageAdWidgetBinding) inflateInternal(inflater, R.layout.image_ad_widget_layout,
                null, false, bindingComponent);
    }

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;

    /**
     * Delegates with a null component.
     */
    @NonNull
    public static ImageAdWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
}
