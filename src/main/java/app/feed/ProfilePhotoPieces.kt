// The profile form's photo and save actions that ScreenContentLambda's profile kind (0) builds, written from that
// call site: pick a photo (PickVisualMedia), upload it to roax/v1/me/avatar, and save the fields (ProfileCoroutine).
package app.feed

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import app.news.ApiClient
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** The avatar at [url] (null: the initials). */
@Composable
fun Avatar(url: String?, initials: String, size: Dp) = ScreenComponents.avatar(url ?: "", initials, size.value)

/** "Change photo" (kind 0): opens the photo picker for one image. */
class LaunchPhotoPicker(
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() =
        launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
}

/** The picked photo (kind 0): uploaded as the avatar; [avatar] then holds the server's picture address. */
class PhotoResultHandler(
    private val scope: CoroutineScope,
    private val host: AppNavigator,
    private val avatar: MutableState<String?>,
    private val kind: Int,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri == null) return
        scope.launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    File(host.context.cacheDir, "avatar-upload.jpg").also { out ->
                        host.context.contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
                    }
                }
                val json = ApiClient.uploadFile("roax/v1/me/avatar", "photo", file, host.context.contentResolver.getType(uri) ?: "image/jpeg")
                avatar.value = json.optString("avatar").ifBlank { null }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                host.showMessage(ScreenComponents.errorMessage(e))
            }
        }
    }
}

/** "Save profile": sends the fields (ProfileCoroutine.saveProfile) while [saving] is true. */
class SaveProfileAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<Boolean>,
    private val errors: MutableState<JSONObject>,
    private val host: AppNavigator,
    private val name: MutableState<String>,
    private val handle: MutableState<String>,
    private val bio: MutableState<String>,
    private val job: MutableState<String>,
    private val industry: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        saving.value = true
        scope.launch { ProfileCoroutine(host, name, handle, bio, job, industry, errors, saving).saveProfile() }
    }
}
