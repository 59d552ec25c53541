package com.norlator.app.listen

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import app.listen.NarrationRegistry
import app.listen.RemoteViewsOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * The narration service PlaybackController connects to: one media session over the
 * text-to-speech player, so the story keeps being read (with its media notification) when the
 * app is in the background.
 */
class ListenService : MediaSessionService() {
    private var session: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        session = MediaSession.Builder(this, RemoteViewsOwner(this)).setCallback(ResolveNarrations).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    override fun onDestroy() {
        session?.run {
            player.release()
            release()
        }
        session = null
        super.onDestroy()
    }

    /** A controller sends a bare MediaItem(mediaId); its title, kicker and image come from the registry. */
    private object ResolveNarrations : MediaSession.Callback {
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> = Futures.immediateFuture(
            mediaItems.map { item ->
                val narration = NarrationRegistry.narrations[item.mediaId] ?: return@map item
                val metadata = MediaMetadata.Builder().setTitle(narration.title).setArtist(narration.kicker)
                if (narration.image.isNotEmpty()) metadata.setArtworkUri(android.net.Uri.parse(narration.image))
                item.buildUpon().setMediaMetadata(metadata.build()).build()
            }.toMutableList()
        )
    }
}
