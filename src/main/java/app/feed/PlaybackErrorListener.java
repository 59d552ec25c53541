package app.feed;

import android.media.MediaPlayer;
import androidx.compose.runtime.MutableState;

public final class PlaybackErrorListener implements android.media.MediaPlayer.OnErrorListener {
    public final MutableState errorState;
    public final MutableState loadingState;

    public PlaybackErrorListener(MutableState mutableState, MutableState mutableState2) {
        this.errorState = mutableState;
        this.loadingState = mutableState2;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        MutableState mutableState = this.errorState;
        Boolean bool = Boolean.FALSE;
        mutableState.setValue(bool);
        this.loadingState.setValue(bool);
        return true;
    }
}
