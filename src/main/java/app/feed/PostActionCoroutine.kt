/*
 * Two suspend functions send a post action to the server and report progress through Compose state
 * holders. translate keeps textState set only while its request runs and stores the parsed result
 * in translationState. submitCorrection posts the trimmed correction fields and sets inputState
 * once the post succeeds. In both, a request exception becomes a message on errorSink.
 */
package app.feed

import app.news.ApiClient
import app.news.Translation
import androidx.compose.runtime.MutableState

suspend fun translate(
    text: String,
    postId: Int,
    lang: String,
    errorSink: AppNavigator,
    textState: MutableState<String?>,
    translationState: MutableState<Translation?>,
) {
    // textState holds the source text only while the request runs, because the finally block
    // clears it to null on every path, including errors.
    textState.value = text
    try {

        val merged = app.news.FeedStore.parseMachineArticle(
            ApiClient.postForm(
                "roax/v1/translate",
                mapOf(
                    Pair("post_id", postId),
                    Pair("lang", lang),
                )
            )
        )

        // A null parse result leaves translationState unchanged and only shows a message.
        if (merged == null) {
            errorSink.showMessage(
                "The translation didn’t come through. Please try again."
            )
        } else {
            translationState.value = merged
        }

    } catch (e: Exception) {
        errorSink.showMessage(StoryComponents.errorMessage(e))
    } finally {
        textState.value = null
    }
}

suspend fun submitCorrection(
    postId: Int,
    textState: MutableState<String?>,
    quoteState: MutableState<String?>,
    sourceState: MutableState<String?>,
    inputState: MutableState<Boolean?>,
    resultState: MutableState<Boolean?>,
    errorSink: AppNavigator
) {
    try {
        ApiClient.postForm(
            path = "roax/v1/corrections",
            params = mapOf(
                Pair("post_id", postId),
                Pair("text", (textState.value as String).trim()),
                Pair("quote", (quoteState.value as String).trim()),
                Pair("source", (sourceState.value as String).trim()),
            ),
        )
        inputState.value = true
    } catch (e: Exception) {
        errorSink.showMessage(StoryComponents.errorMessage(e))
    }
    // This runs after both a successful post and a caught exception, so resultState ends false
    // either way.
    resultState.value = false
}
