// R8 names in package y5 that the decompiled code uses (work-runtime 2.10.0 internals and an R8-merged class of
// statics from glance, compose-ui and work-runtime), joined to the real libraries.
package y5

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.text.Text
import androidx.glance.text.TextDefaults
import androidx.glance.text.TextStyle
import androidx.work.Logger
import androidx.work.WorkManager
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.generationalId

typealias c0_2 = WorkerWrapper

/** androidx.work.impl.Processor's statics. */
object e_2 {
    /** Processor.TAG. */
    @JvmField
    val l: String = Logger.tagWithPrefix("Processor")
}

/** WorkManagerImpl's statics. */
object p_2 {
    /** WorkManager.getInstance(context). */
    @JvmStatic
    fun J(context: Context): WorkManager = WorkManager.getInstance(context)
}

object r_2 {
    /** glance Text(text, modifier, style, maxLines); `default` bits: 2 modifier, 4 style, 8 maxLines. */
    @JvmStatic
    fun g(text: String, modifier: GlanceModifier?, style: TextStyle?, maxLines: Int, composer: Composer, changed: Int, default: Int) {
        val block: @Composable () -> Unit = {
            Text(
                text,
                if (default and 2 != 0 || modifier == null) GlanceModifier else modifier,
                if (default and 4 != 0 || style == null) TextDefaults.defaultTextStyle else style,
                if (default and 8 != 0) Int.MAX_VALUE else maxLines,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /** GlanceModifier.clickable(onClick). */
    @JvmStatic
    fun i(modifier: GlanceModifier, onClick: Action): GlanceModifier = modifier.clickable(onClick)

    /** Modifier.clip(shape). */
    @JvmStatic
    fun j(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * GlanceAppWidget.provideContent(content): the library reads only the coroutine context's ContentReceiver,
     * never its receiver, so R8 dropped the receiver.
     */
    @JvmStatic
    suspend fun C(content: Function2<*, *, *>): Nothing {
        @Suppress("UNCHECKED_CAST")
        ContentOnly.provideContent(content as @Composable () -> Unit)
    }

    /** GlanceAppWidget.updateAll(context). */
    @JvmStatic
    suspend fun E(widget: GlanceAppWidget, context: Context) = widget.updateAll(context)

    /**
     * compose-ui-text's getAndroidTypefaceStyle(fontWeight, fontStyle) (Typeface.NORMAL/BOLD/ITALIC/BOLD_ITALIC;
     * internal there, so called by its JVM name).
     */
    @JvmStatic
    fun s(fontStyle: Int, fontWeight: FontWeight): Int = typefaceStyle.invoke(null, fontWeight, fontStyle) as Int

    private val typefaceStyle = Class.forName("androidx.compose.ui.text.font.AndroidFontUtils_androidKt")
        .getMethod("getAndroidTypefaceStyle-FO1MlWM", FontWeight::class.java, Int::class.javaPrimitiveType)

    /** WorkSpec.generationalId(). */
    @JvmStatic
    fun q(spec: WorkSpec): WorkGenerationalId = spec.generationalId()

    /** The receiver provideContent ignores. */
    private object ContentOnly : GlanceAppWidget() {
        override suspend fun provideGlance(context: Context, id: GlanceId) = Unit
    }
}
