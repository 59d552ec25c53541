/*
 * Tests listening to stories under Robolectric, which binds no services and speaks nothing by
 * itself. hostListenService builds ListenService directly and registers its binder for the
 * service's bind intent. It also wraps the app's utterance listener, so each utterance finishes
 * only after a set stretch of main-looper time, unless a newer one started or the engine was
 * stopped. The test then works the story screen's listen controls and checks the text handed to
 * the engine and PlaybackController.stateFlow. hostListenService has to run before the story is
 * launched, because it takes over the listener the service installed.
 */
package com.norlator.app

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.media3.session.MediaSessionService
import app.listen.PlaybackController
import com.norlator.app.listen.ListenService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

/** Listening to a story reads its text aloud through ListenService, and the listen bar's controls act on it. */
class ListenTest : AppTest() {
    /**
     * The host's part: Android creates ListenService for the controller's bind and hands over its session binder; the
     * speech engine comes up and takes [msPerParagraph] of looper time to speak each utterance (a new one or stop() cuts it).
     */
    private fun hostListenService(msPerParagraph: Long = 60_000): ShadowTextToSpeech {
        val intent = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, ListenService::class.java.name)
        // create() runs the service's onCreate; the engine read below is the last TextToSpeech
        // made, so it is expected to be the one this service created.
        val service = Robolectric.buildService(ListenService::class.java, intent).create().get()
        // Without this mapping Robolectric has nothing to hand back when the app binds to
        // ListenService; with it, the bind receives this service's own binder.
        shadowOf(RuntimeEnvironment.getApplication())
            .setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, ListenService::class.java), service.onBind(intent))
        val tts = ShadowTextToSpeech.getLastTextToSpeechInstance()
        val engine = shadowOf(tts)
        // The app's listener is kept before it is replaced, and the replacement forwards start,
        // done and error to it.
        val appListener = engine.utteranceProgressListener
        var utterance = 0
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(id: String) {
                // Every start bumps the counter, and the delayed done fires only if no later
                // utterance began. For example, utterance 1 starts at 0 s and utterance 2 at 10 s;
                // at 60 s the first callback sees 1 ≠ 2 and does nothing.
                val mine = ++utterance
                appListener.onStart(id)
                Handler(Looper.getMainLooper()).postDelayed({ if (mine == utterance && !engine.isStopped) appListener.onDone(id) }, msPerParagraph)
            }
            // The engine's own done is dropped, so completion comes only from the timed callback
            // above.
            override fun onDone(id: String) {}
            @Deprecated("") override fun onError(id: String) = appListener.onError(id)
        })
        // Reports a successful init to the listener the service passed to TextToSpeech.
        engine.onInitListener.onInit(TextToSpeech.SUCCESS)
        return engine
    }

    /**
     * Idling moves looper time forward, which fires the pending done callbacks; settle then lets
     * the screen catch up.
     */
    private fun advance(ms: Long) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); ScreenProbe.settle(2000) }

    @Test fun listenReadsTheStoryAloudAndTheBarControlsIt() {
        val engine = hostListenService()
        launch("https://news.example/europe/trade-talks-resume-after-a-three-week-pause/")
        waitFor("Listen to this story")
        click("Listen to this story")
        var texts = waitFor("Pause listening")
        assertTrue(texts.contains("Pause"))
        assertEquals("Delegations from eleven countries met again on Monday after talks broke down over farm quotas.", engine.lastSpokenText)

        // 61 000 ms passes the default 60 000 per paragraph, so the first done fires and the
        // service moves on to the second paragraph.
        advance(61_000)   // the first paragraph has been spoken
        assertTrue(engine.lastSpokenText.startsWith("Officials said"))

        click("Pause")
        waitFor("Listen to this story")
        assertTrue(PlaybackController.stateFlow.value.progress > 0.2f)   // paused in the second of four paragraphs
        assertTrue(engine.isStopped)
        assertFalse(PlaybackController.stateFlow.value.playing)

        click("Play")
        waitFor("Pause listening")
        assertTrue(engine.lastSpokenText.startsWith("Officials said"))

        // The speed button shows the current rate; one click moves it from 1.0× to 1.25×, which
        // the state flow then reports.
        click("1.0×")
        texts = waitFor("1.25×")
        assertEquals(1.25f, PlaybackController.stateFlow.value.speed)

        // A second story replaces the first.
        launch("https://news.example/asia-pacific/port-cities-prepare-for-a-busier-shipping/")
        waitFor("Listen to this story")
        click("Listen to this story")
        waitFor("Pause listening")
        // The state now belongs to the second story, 1002, not the paused first one.
        assertEquals(1002, PlaybackController.stateFlow.value.id)
        assertTrue(engine.lastSpokenText.startsWith("Harbour authorities"))

        click("Stop")
        texts = ScreenProbe.settle(3000)
        // After Stop the bar's controls are gone and the engine reports itself stopped.
        assertFalse(texts.contains("Stop"))
        assertTrue(engine.isStopped)
    }
}
