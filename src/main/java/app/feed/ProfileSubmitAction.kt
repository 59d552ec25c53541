/*
 * Acts as a two-argument callback whose behaviour is fixed by the constructor used. Kind 0
 * launches ProfileSubmitCoroutine on the given scope with the two incoming strings. Kind 1 draws
 * StoryComponents.StoryThumbnail inside a composition. Fields are typed Any and recast in invoke,
 * so what each field means depends on kind.
 */
package app.feed

import app.news.ImageInfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ProfileSubmitAction private constructor(
    private val kind: Int,
    private val flags: Int,
    private val scope: Any,
    private val codeState: Any,
    private val nameState: Any,
    private val screen: Any
) : Function2<Any?, Any?, Unit> {
    /**
     * Kind 0 expects the code as the first invoke argument and the name as the second; the fields
     * keep the states, scope and navigator for the coroutine.
     */
    constructor(
        screen: AppNavigator,
        codeState: MutableState<String?>,
        scope: CoroutineScope,
        flags: Int,
        nameState: MutableState<String?>
    ) : this(0, flags, scope, codeState, nameState, screen)

    /**
     * Kind 1 stores the thumbnail inputs in the same fields; the first invoke argument must be the
     * Composer, and the second is ignored.
     */
    constructor(
        image: ImageInfo,
        style: ThumbnailStyle,
        modifier: Modifier,
        scale: y1.o_2,
        flags: Int
    ) : this(1, flags, image, style, modifier, scale)

    override fun invoke(
        first: Any?,
        second: Any?
    ) {
        when (kind) {
            0 -> {
                val code = first as String
                val name = second as String
                // A coroutine is launched only while codeState is still null; once it holds a
                // value, further calls do nothing.
                if ((codeState as MutableState<String?>).value == null) {
                    (scope as CoroutineScope).launch(
                        block = ProfileSubmitCoroutine(
                            name,
                            flags,
                            code,
                            screen as AppNavigator,
                            codeState,
                            nameState as MutableState<String?>
                        )
                    )
                }
            }

            else -> {
                StoryComponents.StoryThumbnail(
                    scope as ImageInfo,
                    codeState as ThumbnailStyle,
                    nameState as Modifier,
                    screen as y1.o_2,
                    first as Composer,
                    p0.d_2.d0(flags or 1)
                )
            }
        }
    }
}
