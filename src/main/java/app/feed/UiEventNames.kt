// The navigator and ApiClient calls that UiEventHandler makes, written from it with the app's existing requests
// (the avatar upload of PhotoResultHandler, the history switch of historyPauseTask, sendSearchClick).
package app.feed

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.news.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Uploads the picked picture as the avatar; [state] then holds the server's picture address. */
@Suppress("UNCHECKED_CAST")
suspend fun AppNavigator.uploadImage(uri: Uri, state: MutableState<*>) {
    try {
        val file = withContext(Dispatchers.IO) {
            File(context.cacheDir, "avatar-upload.jpg").also { out ->
                context.contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
            }
        }
        val json = ApiClient.uploadFile("roax/v1/me/avatar", "photo", file, context.contentResolver.getType(uri) ?: "image/jpeg")
        (state as MutableState<Any?>).value = json.optString("avatar").ifBlank { null }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showMessage(ScreenComponents.errorMessage(e))
    }
}

/** Saves the reading-history switch ([on]: history kept); a failure puts the switch back and says why. */
@Suppress("UNCHECKED_CAST")
suspend fun AppNavigator.updateHistorySetting(on: Boolean, state: MutableState<*>) {
    try {
        ApiClient.post("roax/v1/me/history-pause", mapOf("paused" to !on))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        (state as MutableState<Any?>).value = !on
        showMessage(errorMessage(e))
    }
}

/** Reports a tapped search result; failures are ignored. */
suspend fun ApiClient.recordSearchClick(query: String, id: Int) = sendSearchClick(query, id)
