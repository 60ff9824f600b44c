/*
 * When the MediaPlayer finishes a track, marks the activity's audio recorder player as not playing
 * and sets the delete button's image back to the play_alt drawable.
 */
package com.prinelix.novel;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final FeedActivity activity;

    PlaybackCompletionListener(FeedActivity feedActivity) {
        this.activity = feedActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer) {
        FeedActivity.getAudioRecorderPlayer(this.activity).setPlaying(false);
        FeedActivity.getDeleteButton(this.activity).setImageResource(R.drawable.play_alt);
    }
}
