// Made-up names of androidx.compose.ui (Modifier.Companion, ComposedModifierKt, Alignment.Companion) that the decompiled
// code uses, joined to the real library.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Modifier.Companion. */
object ModifierCompanion {
    @JvmField val INSTANCE: Modifier.Companion = Modifier
}

/** ComposedModifierKt: composed(modifier, factory) and Composer.materializeModifier(modifier). */
object ComposedModifiers {
    @JvmStatic fun composed(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier = b1.a_2.a(modifier, factory)

    @JvmStatic fun materializeModifier(modifier: Modifier, composer: Composer): Modifier = b1.a_2.c(modifier, composer)
}

/** Alignment.Companion. */
typealias Alignments = Alignment.Companion
