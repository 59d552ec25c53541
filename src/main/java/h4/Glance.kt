// R8 names of androidx.glance (glance 1.1.1) that the decompiled code uses, joined to the real library.
package h4

import androidx.glance.AndroidResourceImageProvider
import androidx.glance.Applier
import androidx.glance.EmittableWithChildren
import androidx.glance.GlanceModifier

typealias m_2 = GlanceModifier
typealias a_2 = AndroidResourceImageProvider
typealias b_2 = Applier
typealias j_2 = EmittableWithChildren

/** GlanceModifier.Companion. */
object k_2 {
    /** The Companion instance: the empty GlanceModifier. */
    @JvmField
    val a: GlanceModifier = GlanceModifier
}
