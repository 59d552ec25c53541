// The community form's post settings and its send click (LinkLeaveScreen.submitFormButton), written from that caller.
package app.feed

import androidx.compose.runtime.MutableState
import app.news.ApiClient
import app.news.CommunityPost
import app.news.Note
import g6.AccountState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the form posts as: its kind ("update" unless chosen) and the story it is about (0 for none). */
class CommunityForm(val kind: String = "update", val storyId: Int = 0)

/** Posts the text to roax/v1/app/community; on success the form clears, the sheet reloads and onSent gets the note. */
class SubmitFormClick(
    val sheet: AccountState,
    val nav: AppNavigator,
    val form: CommunityForm,
    val scope: CoroutineScope,
    val sending: MutableState<Boolean>,
    val text: MutableState<String>,
    val errorText: MutableState<String?>,
    val onSent: (CommunityPost) -> Unit,
    val editing: Boolean,
) : () -> Unit {
    override fun invoke() {
        if (sending.value) return
        sending.value = true
        errorText.value = null
        scope.launch {
            try {
                val params = mapOf("text" to text.value.trim(), "kind" to form.kind, "story" to form.storyId.takeIf { it > 0 })
                val json = ApiClient.postForm("roax/v1/app/community", params)
                text.value = ""
                sheet.refresh()
                nav.showMessage(if (editing) "Post updated" else "Posted to Community")
                onSent(Note.from(json.optJSONObject("note") ?: json))
            } catch (e: Exception) {
                errorText.value = errorMessage(e)
            } finally {
                sending.value = false
            }
        }
    }
}
