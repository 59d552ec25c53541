package app.feed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MutableState loading;
    public final MutableState playing;

    public MediaPreparedListener(MutableState loading, MutableState playing) {
        this.loading = loading;
        this.playing = playing;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        // loading is set false before start and playing is set true after it. start runs only
        // once the player reports prepared.
        Boolean bool = Boolean.FALSE;
        loading.setValue(bool);
        mp.start();
        this.playing.setValue(Boolean.TRUE);
    }
}
