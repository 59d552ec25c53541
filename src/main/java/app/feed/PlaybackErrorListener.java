/*
 * MediaPlayer error listener that sets both the loading and playing Compose states to false on any
 * error code.
 */
package app.feed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class PlaybackErrorListener implements android.media.MediaPlayer.OnErrorListener {
    public final MutableState loading;
    public final MutableState playing;

    public PlaybackErrorListener(MutableState loading, MutableState playing) {
        this.loading = loading;
        this.playing = playing;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        MutableState mutableState = this.loading;
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        this.playing.setValue(bool);
        // Returning true reports the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
