package app.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.norlator.app.widget.ContinueWidgetReceiver
import com.norlator.app.widget.LineWidgetReceiver
import com.norlator.app.widget.NewsWidgetReceiver
import com.norlator.app.widget.SavedWidgetReceiver

/**
 * Redraws placed widgets by sending each receiver an APPWIDGET_UPDATE for its own ids, so every
 * widget is drawn by the Glance widget its receiver serves (two widgets share one class in
 * app.widget.ui, told apart only by the receiver).
 */
object WidgetUpdater {
    fun update(ctx: Context) = update(
        ctx, NewsWidgetReceiver::class.java, LineWidgetReceiver::class.java,
        SavedWidgetReceiver::class.java, ContinueWidgetReceiver::class.java,
    )

    fun update(ctx: Context, vararg receivers: Class<*>) {
        val manager = AppWidgetManager.getInstance(ctx) ?: return
        for (receiver in receivers) {
            val component = ComponentName(ctx, receiver)
            val ids = manager.getAppWidgetIds(component)
            if (ids.isEmpty()) continue
            ctx.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(component)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            )
        }
    }
}
