package app.listen

/**
 * An utterance event of [owner]'s speech engine, run on owner.handler: [kind] 1 is the end of
 * utterance [utteranceId], 0 and 2 are its failure (without and with an error code).
 */
class SpeechCallback(private val owner: RemoteViewsOwner, private val utteranceId: String, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) owner.onUtteranceDone(utteranceId) else owner.onUtteranceError(utteranceId)
    }
}
