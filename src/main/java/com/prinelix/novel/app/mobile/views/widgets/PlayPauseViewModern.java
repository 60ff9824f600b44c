package com.prinelix.novel.app.mobile.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A play/pause button for the upload preview: it shows pause while playing and play while paused.
 */
public class PlayPauseViewModern extends AppCompatImageView {
  private boolean playing;

  public PlayPauseViewModern(Context context) {
    super(context);
    setPausedState();
  }

  public PlayPauseViewModern(Context context, AttributeSet attrs) {
    super(context, attrs);
    setPausedState();
  }

  public boolean isPlayingState() {
    return playing;
  }

  public void setPlayingState() {
    playing = true;
    setImageResource(android.R.drawable.ic_media_pause);
  }

  public void setPausedState() {
    playing = false;
    setImageResource(android.R.drawable.ic_media_play);
  }
}
