/*
 * Sends the trimmed email with the base-URL redirect to the auth endpoint, then records that
 * address as sent.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient

suspend fun EmailAuthRequest(email: MutableState<String>, emailSent: MutableState<String>) {
    val e = email.value.trim()
    ApiClient.request("roax/v1/auth/email", mapOf("email" to e, "redirect" to "${ApiClient.baseUrl}/"))
    emailSent.value = email.value.trim()
}
