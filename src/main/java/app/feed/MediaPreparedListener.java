package app.feed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MutableState isPlaying;
    public final MutableState isPrepared;

    public MediaPreparedListener(MutableState mutableState, MutableState mutableState2) {
        isPlaying = mutableState;
        isPrepared = mutableState2;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        // isPlaying is set false before start and isPrepared is set true after it. start runs only
        // once the player reports prepared.
        Boolean bool = Boolean.FALSE;
        isPlaying.setValue(bool);
        mp.start();
        this.isPrepared.setValue(Boolean.TRUE);
    }
}
