package app.feed

import androidx.compose.runtime.MutableState
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler for the contact form. It validates the fields and collects the invalid ones in
 * [errors]. When every field passes, it sets [submitting] and launches the send. The url field is
 * optional and is only checked when it has been filled in.
 */
fun ContactFormSubmit(
    scope: CoroutineScope,
    name: MutableState<String>,
    email: MutableState<String>,
    topic: MutableState<String>,
    url: MutableState<String>,
    message: MutableState<String>,
    errors: MutableState<Set<String>>,
    submitError: MutableState<String?>,
    submitting: MutableState<Boolean>,
    requestTimeout: Long,
    onDone: MutableState<Boolean>
): () -> Unit = submit@{
    // All failing fields are collected before returning, so every invalid field is highlighted at
    // once rather than only the first.
    val e = mutableSetOf<String>()
    if (name.value.isBlank()) e.add("name")
    // cheap shape check, not a full address validator
    if (!Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matcher(
            email.value.trim()
        ).matches()
    ) e.add("email")
    if (topic.value.isBlank()) e.add("topic")
    // the url is optional, so it is only checked when filled in
    if (!url.value.isBlank()) {
        val u = Pattern.compile(
            "^https?://\\S+$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
        )
        if (!u.matcher(url.value.trim()).matches()) e.add("url")
    }
    if (message.value.isBlank()) e.add("message")
    // The set is replaced on every click, so fields fixed since the last attempt lose their
    // highlight.
    errors.value = e
    // Cleared first so an earlier message does not linger after a successful validation.
    submitError.value = null
    if (errors.value.isNotEmpty()) {
        submitError.value = "Please check the highlighted fields."
        return@submit
    }
    submitting.value = true
    scope.launch {
        submitContactForm(
            requestTimeout, name, email, topic, url, message, onDone, submitError, errors, submitting
        )
    }
}
