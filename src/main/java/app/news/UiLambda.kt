/*
 * Implements one single-argument function that switches on kind and reads a captured context. The
 * branches cover map-entry filtering, URL extraction from regex matches, starting narration
 * playback, accessibility descriptions, navigation options, secure-window flags, self-safe
 * toString pieces and finishing a task. Both context and argument are cast per branch without
 * checks. Kinds with no branch of their own, including 13 and 16, fall to the task-finishing
 * branch.
 */
package app.news

import android.app.Activity
import app.feed.CommentsNote
import app.feed.MultiLambda
import app.feed.SecureScreens
import app.listen.Narration
import app.news.ui.ScreenLambda
import app.widget.ui.OneLine
import collect.FrozenList
import collect.FrozenMap
import effects.DisposeLambda
import graphics.LayerScope
import items.Clip
import items.ClipBuilder
import items.Item
import items.ItemMetadata
import items.LiveBuilder
import items.LiveConfig
import items.RequestMeta
import items.id
import lambdas.ComposableBlock
import lists.ListScope
import logging.Logs
import navigation.NavigateOptions
import navigation.inclusive
import navigation.saveState
import navigation.singleTop
import playback.Controller
import playback.checkThread
import playback.currentItem
import playback.impl
import playback.playbackState
import playback.seekToStart
import semantics.PropertyReceiver
import semantics.Semantics
import state.ReadState
import state.ValueHolder
import tasks.TaskHandle
import tasks.TaskSource
import web.Url
import web.UrlBuilder
import widgets.WidgetDescriptions
import widgets.WidgetSemantics
import java.util.Collections
import kotlin.jvm.internal.Ref

class UiLambda(
    val kind: Int,
    val context: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val unit = kotlin.Unit
        when (kind) {
            0 -> {
                // This keeps an entry only when its value is not in the context set.
                return !(context as Set<*>).contains((p1 as Map.Entry<*, *>).value)
            }
            1 -> {
                val base = context as Url
                val match = p1 as MatchResult
                // Group 1 is trimmed before use. Values starting with "data:" are skipped and give
                // null.
                val s = match.groupValues[1].trim()
                if (!s.startsWith("data:")) {
                    val r = try {
                        UrlBuilder().apply {
                            parse(base, s)
                        }
                    } catch (_: IllegalArgumentException) { null }
                    return r?.build()?.text
                } else {
                    return null
                }
            }
            2 -> {
                val narration = context as Narration
                val id = narration.id
                val controller = p1 as Controller
                val current = controller.currentItem()
                // The clip is reloaded when nothing is playing (a null current item makes the test
                // true), when the current id differs from the narration id as a string, or when
                // the state is 1.
                if (current?.id?.equals(id.toString()) != true || controller.playbackState() == 1) {
                    val clipBuilder = ClipBuilder()
                    val emptyMap = FrozenMap.EMPTY
                    val emptyList = FrozenList.EMPTY
                    val empty = Collections.emptyList<Any>()
                    val liveBuilder = LiveBuilder()
                    val requestMeta = RequestMeta.EMPTY
                    val mediaId = id.toString()
                    val item = Item(mediaId, Clip(clipBuilder), null, LiveConfig(liveBuilder), ItemMetadata.EMPTY, requestMeta)
                    controller.checkThread()
                    val impl = controller.impl
                    // When the controller is disconnected, the item is not set, but prepare still
                    // runs.
                    if (!impl.isConnected()) {
                        Logs.warn("MediaController", "The controller is not connected. Ignoring setMediaItem().")
                    } else {
                        impl.setItem(item)
                    }
                    controller.prepare()
                }
                // In state 4, playback restarts from the beginning before play.
                if (controller.playbackState() == 4) {
                    controller.seekToStart()
                }
                controller.play()
                return unit
            }
            3 -> {
                val ad = context as Ad
                Semantics.setDescription(
                    p1 as PropertyReceiver,
                    "Advertisement" + (if (!ad.alt.isBlank()) ": " + ad.alt else "")
                )
                return unit
            }
            4 -> {
                (context as ValueHolder<Int?>).set(p1 as Int?)
                return unit
            }
            5 -> {
                val target = context as Int?
                val options = p1 as NavigateOptions
                // Pop-up options apply only when a target is given. singleTop is set in every
                // case.
                if (target != null) {
                    options.popUpTo = target
                    options.inclusive = false
                    options.inclusive = true
                    options.saveState = false
                }
                options.singleTop = true
                return unit
            }
            6 -> {
                (context as Ref.FloatRef).element = 0f
                return unit
            }
            7 -> {
                // A missing or null mapping falls back to the key split on '-', with each part
                // passed through MultiLambda(2) and the parts joined by spaces. For example,
                // "world-news" becomes two transformed parts separated by a space.
                return (context as Map<*, *>)[p1 as String] as String?
                    ?: p1.split('-').joinToString(" ", transform = MultiLambda(2) as (String) -> CharSequence)
            }
            8 -> {
                val badge = context as Badge
                Semantics.setDescription(
                    p1 as PropertyReceiver,
                    badge.title + (if (badge.earned) ", earned" else ", not yet. " + badge.how)
                )
                return unit
            }
            9 -> {
                val progress = context as ReadState<*>
                val layer = p1 as LayerScope
                // The state value must be a Number, or the cast throws.
                layer.setLayerValue((progress.value as Number).toFloat())
                return unit
            }
            10 -> {
                val note = context as CommentsNote
                val scope = p1 as ListScope
                val content = ScreenLambda(
                    10,
                    note
                )
                // Hands the scope, the key "note" and a block wrapping ScreenLambda(10, note) to
                // w.T.
                w.T(scope, "note", ComposableBlock(-1075730367, content, true), 2)
                return unit
            }
            11 -> {
                // With a null activity, nothing changes and the count is not incremented.
                // Otherwise the secure flag is set when capture is not allowed and cleared when it
                // is. The returned DisposeLambda(7, activity) is given the same activity.
                val activity = (context as Activity?)
                // 8192 is WindowManager.LayoutParams.FLAG_SECURE
                activity?.let { if (++SecureScreens.count > 0 && !(CaptureState.captureAllowed.value as Boolean)) {
                    it.window.setFlags(
                        8192,
                        8192
                    )
                } else {
                    it.window.clearFlags(
                        8192
                    )
                }
                }
                return DisposeLambda(7, activity)
            }
            12 -> {
                val line = context as OneLine?
                val receiver = p1 as WidgetSemantics
                // With no line, the description falls back to "Example Daily". Otherwise it reads
                // "label: text".
                WidgetDescriptions.set(receiver, line?.let {
                    line.label + ": " + line.text
                } ?: "Example Daily")
                return unit
            }
            14 -> {
                // A collection that contains itself prints "(this Collection)" instead of
                // recursing into its own toString.
                return if (p1 === (context as AbstractCollection<*>)) "(this Collection)" else p1.toString()
            }
            15 -> {
                // Builds "key=value", and either side that is the map itself prints as "(this
                // Map)", which avoids endless recursion.
                return (context as AbstractMap<*, *>).let { map ->
                    (p1 as Map.Entry<*, *>).let { entry ->
                        "${
                            if (entry.key === map) "(this Map)" else entry.key
                        }=${
                            if (entry.value !== map) entry.value else "(this Map)"
                        }"
                    }
                }
            }
            else -> {
                (context as TaskHandle).finish(null)
                return unit
            }
        }
    }

    /**
     * Creates kind 16, which reaches the else branch, so invoking it finishes the handle with null
     * whatever the argument.
     */
    constructor(handle: TaskHandle, source: TaskSource) : this(16, handle)
}
