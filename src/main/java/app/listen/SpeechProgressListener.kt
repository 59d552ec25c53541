/*
 * Moves text-to-speech progress callbacks onto the owner's handler. Done and both error callbacks
 * post SpeechCallback with codes 1, 0 and 2, and start posts c1_2 with code 2.
 */
package app.listen

import app.player.c1_2
import android.speech.tts.UtteranceProgressListener

class SpeechProgressListener(val owner: RemoteViewsOwner) : UtteranceProgressListener() {
    override fun onDone(utteranceId: String) {
        owner.handler.post(SpeechCallback(owner, utteranceId, 1))
    }
    override fun onError(utteranceId: String) {
        owner.handler.post(SpeechCallback(owner, utteranceId, 0))
    }
    override fun onStart(utteranceId: String) {
        owner.handler.post(c1_2(2, owner))
    }
    override fun onError(utteranceId: String, errorCode: Int) {
        owner.handler.post(SpeechCallback(owner, utteranceId, 2))
    }
}
