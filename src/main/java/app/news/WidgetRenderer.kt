package app.news

import android.content.Context
import app.widget.WidgetUpdater
import com.norlator.app.widget.ContinueWidgetReceiver
import com.norlator.app.widget.SavedWidgetReceiver

/** Redraws the widgets drawn from the roax_surfaces snapshot (saved stories, continue reading). */
object WidgetRenderer {
    fun refreshAll(ctx: Context) = WidgetUpdater.update(ctx, SavedWidgetReceiver::class.java, ContinueWidgetReceiver::class.java)
}

/** Brings the surface widgets up to date: a new saved list is stored (and redrawn), null only redraws. */
object Surfaces {
    fun sync(ctx: Context, saved: List<Story>?) {
        if (saved != null) FeedStore.saveSurfaces(ctx, saved) else WidgetRenderer.refreshAll(ctx)
    }

    /** Story [id] is being read: kept as roax_surfaces "continue" (AppData.loadContinueReading), the continue widget and shortcut redrawn. */
    fun reading(ctx: Context, id: Int, post: org.json.JSONObject) {
        val entry = org.json.JSONObject().put("id", id).put("title", post.optString("title")).put("kicker", post.optString("kicker")).put("url", post.optString("url")).put("p", 0)
        ctx.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE).edit().putString("continue", entry.toString()).apply()
        WidgetRenderer.refreshAll(ctx)
        AppData.updateShortcuts(ctx)
    }
}
