/*
 * Checks whether a view state's laid-out text equals its current text; kinds 0 and 1 yield false
 * for a null source, while other kinds require one.
 */
package app.offline

import kotlin.jvm.internal.Lambda

class SameValueCheck(
    private val source: ViewState?,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0, 1 -> source?.let { SameValueCheck(it, 2).invoke() as Boolean } ?: false
        // Whether the laid-out text is the current text
        else -> {
            val targetText = source!!.text
            targetText == (source.layoutState.value as j2.f0_2?)?.a?.a
        }
    }
}
