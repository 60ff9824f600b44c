/*
 * Exposes the views of R.layout.show_promo_fragment: a media3 PlayerView, a poster image, status
 * text, a loading progress bar, a retry button and two plain View layers. inflate calls
 * ViewDataBinding.inflateInternal with that id and casts the result. The protected constructor
 * stores each view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.prinelix.novel.R;

public abstract class ShowPromoFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final View overlayView;
    @NonNull
    public final Button retryButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ProgressBar loadingProgress;
    /**
     * A media3 PlayerView, which shows nothing until a Player is attached with setPlayer; this
     * class never attaches one.
     */
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final View backgroundView;

    /**
     * backgroundView and overlayView are both View, first and last in this list; swapping them
     * compiles.
     */
    protected ShowPromoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View backgroundView, ImageView posterImage, Button retryButton, TextView statusText, ProgressBar loadingProgress,
            PlayerView playerView, View overlayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.posterImage = posterImage;
        this.retryButton = retryButton;
        this.statusText = statusText;
        this.loadingProgress = loadingProgress;
        this.playerView = playerView;
        this.overlayView = overlayView;
    }

    @NonNull
    public static ShowPromoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but null is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ShowPromoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if this layout and class no longer match.
        return (ShowPromoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.show_promo_fragment, root, attachToRoot, component);
    }
}
