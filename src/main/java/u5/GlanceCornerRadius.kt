// glance-appwidget 1.1.1's GlanceModifier.cornerRadius, behind u5.a_2.A (MergedStatics.kt).
package u5

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius

/**
 * Turns the plain Float radius into dp for Glance's cornerRadius, so 12f gives 12.dp, the same as
 * a_2.A.
 */
internal fun glanceCornerRadius(modifier: GlanceModifier, radius: Float): GlanceModifier = modifier.cornerRadius(radius.dp)
