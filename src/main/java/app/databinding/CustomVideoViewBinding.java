/*
 * Builds a view binding by hand for the video player layout. inflate creates the view tree, and
 * the private constructor looks up each child once by id and keeps it in a final field. Callers
 * reach the child views through these fields and the root through getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.prinelix.novel.R;
import com.prinelix.novel.app.mobile.views.widgets.PlayPauseViewRedRound;

/** Binding of custom_video_view: the player, its cover image, the spinner and the controls overlay. */
public final class CustomVideoViewBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final PlayerView playerView;
    public final ImageView previewImage;
    public final ProgressBar progressBar;
    public final FrameLayout controlsView;
    public final ImageView rewindButton;
    public final PlayPauseViewRedRound playPauseButton;
    public final ImageView forwardButton;

    /**
     * findViewById yields null for an id the layout lacks, and that null is stored as is.
     */
    private CustomVideoViewBinding(FrameLayout rootView) {
        this.rootView = rootView;
        playerView = rootView.findViewById(R.id.player_view);
        previewImage = rootView.findViewById(R.id.preview_image);
        progressBar = rootView.findViewById(R.id.progress_bar);
        controlsView = rootView.findViewById(R.id.controls_view);
        rewindButton = rootView.findViewById(R.id.rewind_button);
        playPauseButton = rootView.findViewById(R.id.play_pause_button);
        forwardButton = rootView.findViewById(R.id.forward_button);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the root take its layout params from
        // the parent. When attachToParent is true the root is added afterwards, so parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.custom_video_view, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast requires the layout's root to be a FrameLayout.
        return new CustomVideoViewBinding((FrameLayout) root);
    }
}
