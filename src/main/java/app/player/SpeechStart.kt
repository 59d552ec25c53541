package app.player

import app.listen.RemoteViewsOwner

/** A speech-engine event posted to the narration player's thread; kind 2: an utterance started. */
class c1_2(private val kind: Int, private val owner: RemoteViewsOwner) : Runnable {
    override fun run() {
        if (kind == 2) owner.onUtteranceStart()
    }
}
