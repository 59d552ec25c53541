package app.feed

import app.news.ApiClient
import java.io.File
import kotlinx.coroutines.delay
import org.json.JSONObject
import p0.u0_2

/** Sends the feedback form, with the attached files if there are any, and
 *  deletes the files once it was sent. */
internal suspend fun sendFormAfterDelay(
    timestamp: Long,
    files: z0.q_2<File>,
    source: ScreenHost,
    media: u0_2<*>,
    contactInfo: u0_2<*>,
    sent: u0_2<Boolean>,
    sending: u0_2<Boolean>
) {
    try {
        // Wait until at least 3 seconds have passed since [timestamp].
        val elapsed = System.currentTimeMillis() / 1000 - timestamp
        // Timestamp is in seconds, so sending 1 s after it gives a wait of 2 and a delay of 2000
        // ms.
        val wait = 3 - elapsed
        if (wait > 0) delay(wait * 1000)
        val message = (media.value as String).trim()
        val contact = (contactInfo.value as String).trim()
        val params = mapOf(
            Pair("message", message),
            Pair("contact", contact),
            Pair("topic", "app"),
            Pair("ack", "1"),
            Pair("t", timestamp.toString()),
        )
        val response: JSONObject = if (files.isEmpty()) {
            ApiClient.postForm("roax/v1/forms/tips", params)
        } else {
            ApiClient.submitTip(
                ArrayList(files.map { Pair(it, "image/jpeg") }),
                params,
            )
        } as JSONObject
        // Files are removed only after a response arrives; on failure they stay so the form can be
        // sent again.
        for (file in files) {
            try { file.delete() } catch (e: Exception) {}
        }
        files.clear()
        sent.value = true
    } catch (e: Exception) {
        source.showMessage(StoryComponents.errorMessage(e))
    }
    // Reset on both success and failure so the form leaves the sending state either way.
    sending.value = false
}
