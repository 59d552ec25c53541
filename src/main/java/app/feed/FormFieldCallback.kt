/*
 * Handles form field edits: every kind stores the incoming value in textState and then updates
 * fieldsState. Kinds 1 to 4 need fieldsState to hold a Set<String>, or the cast throws. Kind 0 and
 * the last kind write a Boolean there, so one instance must share fieldsState only with callbacks
 * that agree on its type.
 */
package app.feed


class FormFieldCallback(
    val kind: Int,
    val textState: p0.u0_2<Any?>,
    val fieldsState: p0.u0_2<Any?>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val str = p1 as String
                textState.value = str
                fieldsState.value = false
            }

            1 -> {
                val str = p1 as String
                textState.value = str
                fieldsState.value = n9.c0_2.b0(fieldsState.value as Set<String>, "name")
            }

            2 -> {
                val str = p1 as String
                textState.value = str
                fieldsState.value = n9.c0_2.b0(fieldsState.value as Set<String>, "email")
            }

            3 -> {
                val str = p1 as String
                textState.value = str
                fieldsState.value = n9.c0_2.b0(fieldsState.value as Set<String>, "url")
            }

            4 -> {
                val str = p1 as String
                val message = textState
                // A value over 5000 characters is dropped and the previous message kept, but
                // fieldsState is still updated.
                if (str.length <= 5000) {
                    message.value = str
                }
                fieldsState.value = n9.c0_2.b0(fieldsState.value as Set<String>, "message")
            }

            else -> {
                val text = p1 as p2.y_2
                textState.value = text
                fieldsState.value = true
            }
        }
    }
}
