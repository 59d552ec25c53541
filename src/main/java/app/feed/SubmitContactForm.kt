/*
 * Posts the contact form to the "roax/v1/forms/contact" endpoint and reports the outcome through
 * the caller's Compose states. Success sets submitted; an ApiException sets errorMsg and possibly
 * fieldErrors; any other exception sets errorMsg only. In every case, submitting is reset to false
 * in finally, and this function never sets it to true itself.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.ApiException
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.submitContactForm(
    formLoadedAt: Long,
    name: MutableState<String>,
    email: MutableState<String>,
    topic: MutableState<String>,
    url: MutableState<String>,
    message: MutableState<String>,
    submitted: MutableState<Boolean>,
    errorMsg: MutableState<String?>,
    fieldErrors: MutableState<Set<String>>,
    submitting: MutableState<Boolean>,
) {
    try {
        // Every text field except topic is trimmed. "website" is always sent empty, and "t"
        // carries formLoadedAt.
        val params = mapOf(
            "name" to name.value.trim().toString(),
            "email" to email.value.trim().toString(),
            "topic" to topic.value,
            "url" to url.value.trim().toString(),
            "message" to message.value.trim().toString(),
            "website" to "",
            "t" to formLoadedAt,
        )
        ApiClient.postForm("roax/v1/forms/contact", params)
        submitted.value = true
    } catch (e: ApiException) {
        // Parse field-level errors from the response body
        val fields = e.body?.optJSONArray("fields")
        // When the error body has no "fields" array, fieldErrors is left as it was, so keys from
        // an earlier failure remain.
        if (fields != null) {
            val fieldKeys = (0 until fields.length()).map { fields.optString(it) }
            fieldErrors.value = fieldKeys.toSet()
        }
        errorMsg.value = e.detail
    } catch (e: Exception) {
        errorMsg.value = errorMessage(e)
    } finally {
        submitting.value = false
    }
}
