/*
 * Holds typed references to four views of the audio player controls layout and offers static
 * inflate factories for it. A concrete subclass supplies the views through the protected
 * constructor. The inflate overloads go through ViewDataBinding.inflateInternal, which inflates
 * the layout and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinelix.novel.R;

public abstract class AudioPlayerControlsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout playbackSpeedControl;
    
    @NonNull
    public final TextView selectedSleepTimer;
    
    @NonNull
    public final TextView selectedSpped;
    
    @NonNull
    public final LinearLayout sleepControls;
    
    /**
     * Stores the views a subclass passes in, and hands _localFieldCount to ViewDataBinding
     * unchanged.
     */
    protected AudioPlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout playbackSpeedControl, TextView selectedSleepTimer, TextView selectedSpped,
            LinearLayout sleepControls) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playbackSpeedControl = playbackSpeedControl;
        this.selectedSleepTimer = selectedSleepTimer;
        this.selectedSpped = selectedSpped;
        this.sleepControls = sleepControls;
    }
    
    @NonNull
    public static AudioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AudioPlayerControlsBinding>inflateInternal(inflater, R.layout.audio_player_controls_fragment, root, attachToRoot, component);
    }
    
    @NonNull
    public static AudioPlayerControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
