/*
 * Resets two Compose states when a MediaPlayer reports completion: playing becomes false and
 * progress becomes 0f. The MediaPlayer argument itself is not used.
 */
package app.feed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MutableFloatState progress;
    public final MutableState playing;

    public PlaybackCompletionListener(MutableState playing, MutableFloatState progress) {
        this.playing = playing;
        this.progress = progress;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Boolean flag = false;
        playing.setValue(flag);
        progress.setFloatValue(0.0f);
    }
}
