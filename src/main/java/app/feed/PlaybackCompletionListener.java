package app.feed;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final p0.x0_2 volume;
    public final p0.u0_2 playing;

    public PlaybackCompletionListener(p0.u0_2 playing, p0.x0_2 volume) {
        this.playing = playing;
        this.volume = volume;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Boolean flag = false;
        // When playback ends, playing is cleared and the float state is set to 0 together.
        playing.setValue(flag);
        volume.g(0.0f);
    }
}
