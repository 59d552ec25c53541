// ProfileSubmitAction kind 0's launch: translate() (PostActionCoroutine.kt) with what it takes, in its order.
package app.feed

import androidx.compose.runtime.MutableState
import app.news.Translation
import kotlinx.coroutines.CoroutineScope

/** Translates story [postId] into [lang], [name] showing as pending in [pending] meanwhile; the answer goes to [translation]. */
class ProfileSubmitCoroutine(
    private val name: String, private val postId: Int, private val lang: String, private val navigator: AppNavigator,
    private val pending: MutableState<String?>, private val translation: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        translate(name, postId, lang, navigator, pending, translation as MutableState<Translation?>)
}
