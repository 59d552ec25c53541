/*
 * A function object whose kind selects what it does with its argument: kinds 0 to 2 compare a
 * string against arg, kind 3 builds a DisposeAction from arg and ignores the argument, and the
 * rest write accessibility semantics onto a SemanticsPropertyReceiver.
 */
package app.news

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.stateDescription
import app.actions.DisposeAction

class PredicateLambda(
    val arg: String?,
    val kind: Int
) : Function1<Any?, Any?> {

    override operator fun invoke(arg1: Any?): Any? {
        when (kind) {
            // Lexicographic comparison, so "b" >= "abc" is true; a null arg throws.
            0 -> return (arg1 as String) >= arg!!
            1 -> return (arg1 as String) >= arg!!
            2 -> return (arg1 as String) >= arg!!
            3 -> return DisposeAction(4, arg)
            4 -> {
                val scope = arg1 as SemanticsPropertyReceiver
                if (arg != null) {
                    // With a null arg the state description is left as it was.
                    scope.stateDescription = arg + " version, compared"
                }
                return Unit
            }
            5 -> {
                val scope = arg1 as SemanticsPropertyReceiver
                // Blank or whitespace-only text falls back to "Photo".
                scope.contentDescription = if (arg!!.isBlank()) "Photo" else arg
                return Unit
            }
            6 -> {
                val scope = arg1 as SemanticsPropertyReceiver
                scope.contentDescription = arg!!
                return Unit
            }
            7 -> {
                val scope = arg1 as SemanticsPropertyReceiver
                scope.contentDescription = "Use " + arg
                return Unit
            }
        }
        // Any kind outside 0 to 7 also marks the node as an image.
        val scope = arg1 as SemanticsPropertyReceiver
        scope.contentDescription = arg!!
        scope.role = Role.Image
        return Unit
    }
}
