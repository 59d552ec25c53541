// R8-merged lambdas of androidx.compose.foundation that the decompiled code builds, joined to the real library.
package c0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Kind 7: the composed factory of Modifier.consumeWindowInsets(paddingValues) (WindowInsetsPaddingKt$consumeWindowInsets$4). */
class l2_2(private val kind: Int, private val paddingValues: PaddingValues) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier = Modifier.consumeWindowInsets(paddingValues)
}
