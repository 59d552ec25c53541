// R8 names of androidx.glance.layout (glance 1.1.1) that the decompiled code uses, joined to the real library.
package p4

import androidx.glance.layout.Alignment

typealias h_2 = androidx.glance.layout.ColumnScope
typealias r_2 = androidx.glance.layout.RowScope
/** WidthModifier(Dimension.Expand) is what RowScope's GlanceModifier.defaultWeight() adds. */
typealias t_2 = androidx.glance.layout.WidthModifier
/** HeightModifier(Dimension.Expand) is what ColumnScope's GlanceModifier.defaultWeight() adds. */
typealias n_2 = androidx.glance.layout.HeightModifier

/** glance Alignment.Companion. */
object c_2 {
    /** Alignment.Center. */
    @JvmField
    val e: Alignment = Alignment.Center
}
