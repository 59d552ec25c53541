/*
 * Composes one list item that shows either an error panel with a retry action, when errorState
 * holds a throwable, or a notice whose text depends on openState. The content is emitted inside a
 * node built from measurePolicy, the composer's local map and a modifier. That modifier is
 * decorated only when onItemAction is set. The retry action is a LoadAction2 built from all the
 * shared states plus maxLength, submitAction, onDismiss and commentAction.
 */
package app.feed

import androidx.compose.foundation.layout.a_2
import p0.B
import p0.d
import p0.f
import p0.f0
import p0.h
import p0.i0
import p0.K
import p0.l
import p0.m
import p0.O
import p0.P
import p0.p
import p0.V
import p0.Z

class CommentsListItem(
    val onItemAction: ((Any?) -> Unit)?,
    val commentAction: z0.q_2<Any?>,
    val scrollState: p0.y0_2,
    val commentText: p0.u0_2<String>,
    val submitAction: ia.a0_2,
    val maxLength: Int,
    val onDismiss: ((Any?) -> Unit)?,
    val errorState: p0.u0_2<Throwable?>,
    val commentsState: p0.u0_2<Any?>,
    val pageState: p0.u0_2<Any?>,
    val loadingState: p0.u0_2<Any?>,
    val openState: p0.u0_2<Boolean>,
    val totalState: p0.u0_2<Any?>,
) : y9.f_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as p0.q_2
        val changed = p3 as Int
        // The skip test looks only at bits 1 and 16 of changed. For 16, 16 and 17 = 16, so a true
        // composer.B() runs only composer.O(). For 17 or 0 the test fails and the item always
        // composes.
        if ((changed and 17) == 16 && composer.B()) {
            composer.O()
        } else {
            val companion = b1.n_2.f
            val itemModifier: b1.q_2 = if (onItemAction != null) ScreenComponents.decorate(companion) else companion
            val measurePolicy = v.p_2.e(b1.b_2.f, false)
            val keyHash = composer.P
            val localMap = composer.m()
            val materialized = b1.a_2.c(itemModifier, composer)

            // Emits the box node that hosts the item content
            val constructor = a2.k_2.b
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }

            p0.d_2.Z(measurePolicy, composer, a2.k_2.f)
            p0.d_2.Z(localMap, composer, a2.k_2.e)

            val setKeyHash = a2.k_2.g
            // The key hash is written when composer.O is true or when composer.K() returns a value
            // other than keyHash.
            if (composer.O || composer.K() != keyHash) {
                CommonUtils.setCompositeKeyHash(
                    keyHash, composer, keyHash, setKeyHash
                )
            }
            p0.d_2.Z(materialized, composer, a2.k_2.d)
            val error = errorState.value
            if (error != null) {
                composer.V(-1407797746)
                val currentError = errorState.value!!
                val changedAction = composer.f(commentAction)
                val changedScroll = changedAction or composer.f(scrollState)
                val changedText = changedScroll or composer.f(commentText)
                val changedScope = changedText or composer.h(submitAction)
                val changedMax = changedScope or composer.d(maxLength)
                // Only these six inputs are compared. A change in any of them, or composer.K()
                // returning p0.m_2.a, builds a new LoadAction2.
                val invalid = changedMax or composer.f(onDismiss)
                var onRetry: Any? = composer.K()
                if (invalid || onRetry == p0.m_2.a) {
                    val loadAction = LoadAction2(
                        maxLength,
                        submitAction,
                        commentText,
                        commentsState,
                        pageState,
                        loadingState,
                        openState,
                        totalState,
                        errorState,
                        scrollState,
                        onDismiss,
                        commentAction
                    )
                    composer.f0(loadAction)
                    onRetry = loadAction
                }
                // When neither condition holds, the value from composer.K() is used unchanged and
                // cast to () -> Unit for ErrorPanel, so it must be of that type.
                @Suppress("UNCHECKED_CAST")
                ScreenComponents.ErrorPanel(currentError, onRetry as () -> Unit, null, composer, 0, 4)
                composer.p(false)
            } else {
                composer.V(-692017763)
                val str = if (openState.value) {
                    "No comments yet. Start the conversation."
                } else {
                    "Comments are closed."
                }
                val style = CommunityComposables.bodyTextStyle()
                l0.k5_2.b(str, a_2.l(companion, 0.0f, 30f, 1), 0L, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65532)
                composer.p(false)
            }
            composer.p(true)
        }
        return Unit
    }
}
