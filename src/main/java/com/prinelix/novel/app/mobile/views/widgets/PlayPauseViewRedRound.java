/*
 * An image view whose icon is the platform's play or pause drawable. It keeps no state of its own,
 * so callers must track which icon is shown.
 */
package com.prinelix.novel.app.mobile.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The round play/pause button of the preview feed.
 */
public class PlayPauseViewRedRound extends AppCompatImageView {
  public PlayPauseViewRedRound(Context context) {
    super(context);
    // Starts out showing play.
    showPlayIcon();
  }

  public PlayPauseViewRedRound(Context context, AttributeSet attrs) {
    super(context, attrs);
    showPlayIcon();
  }

  public void showPlayIcon() {
    setImageResource(android.R.drawable.ic_media_play);
  }

  public void showPauseIcon() {
    setImageResource(android.R.drawable.ic_media_pause);
  }
}
