/*
 * Bundles nine click and gesture handlers into one callable, and the kind fixed by the chosen
 * constructor picks the branch that invoke runs. Each constructor writes its arguments into the
 * five generic slots in its own order, and the matching branch casts them back from those slots,
 * so a constructor and its branch must be edited together. Kinds 0, 1, 3, 8 and the default branch
 * wire captured values into a block handed with a scope to ia.d0_2.v. Kinds 2, 4, 5, 6 and 7 do
 * their work in place, and kind 3 and the default branch first set a state flag.
 */
package app.feed

import android.media.AudioAttributes
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.core.FeedItem
import app.core.FeedPage
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.jvm.internal.Ref
import p0.a
import p0.B
import p0.f
import p0.i0
import q1.a
import u1.B

// Click and gesture callbacks; [kind] selects the action and the fields hold its captures.
@Suppress("UNCHECKED_CAST")
class DeferredAction2 private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : () -> Any? {

    /**
     * Builds kind 1, where extra lands in the fifth slot, the slot branch 1 reads it from.
     */
    constructor(
        scope: CoroutineScope,
        payload: JSONObject,
        navigator: AppNavigator,
        state: MutableState<*>,
        extra: p0.y0_2,
    ) : this(1, scope, payload, navigator, state, extra)

    /**
     * Builds kind 0, where the key goes to the fifth slot, so branches 0 and 1 read different
     * types from that same slot.
     */
    constructor(
        scope: CoroutineScope,
        payload: JSONObject,
        key: String,
        navigator: AppNavigator,
        state: MutableState<*>,
    ) : this(0, scope, payload, navigator, state, key)

    /**
     * The only constructor that takes the kind from the caller, so kind 3 and any kind above 8 can
     * only be built here; slots one to five receive scope, second, navigator, state and fifth in
     * that order.
     */
    constructor(
        scope: CoroutineScope,
        state: MutableState<*>,
        second: Any?,
        navigator: AppNavigator,
        fifth: Any?,
        kind: Int,
    ) : this(kind, scope, second, navigator, state, fifth)

    /**
     * Builds kind 6, with the callback stored in the fourth slot and the selection key in the
     * fifth.
     */
    constructor(
        navigator: AppNavigator,
        ids: List<*>,
        item: FeedItem,
        selectionKey: Any?,
        onSelect: Function1<FeedItem, *>,
    ) : this(6, ids, item, navigator, onSelect, selectionKey)

    /**
     * Builds kind 5; haptics goes to the fourth slot and the page to the fifth, the reverse of
     * their argument order.
     */
    constructor(
        dragOffset: Ref.FloatRef,
        layout: u1.b0_2,
        navigator: AppNavigator,
        page: FeedPage,
        haptics: q1.a_2,
    ) : this(5, dragOffset, layout, navigator, haptics, page)

    /**
     * Builds kind 4; player is stored in the fourth slot and loading in the first, so argument
     * order here differs from slot order.
     */
    constructor(
        player: MutableState<*>,
        loading: MutableState<*>,
        url: String,
        playing: MutableState<*>,
        progress: p0.x0_2,
    ) : this(4, loading, playing, progress, player, url)

    /**
     * Builds kind 7: the three fields go to the first, second and fifth slots, and dialogVisible
     * goes to the fourth.
     */
    constructor(
        dialogVisible: MutableState<*>,
        firstField: MutableState<*>,
        secondField: MutableState<*>,
        thirdField: MutableState<*>,
        values: MutableState<*>,
    ) : this(7, firstField, secondField, values, dialogVisible, thirdField)

    /**
     * Builds kind 2, storing target in the second slot and the scroll state in the fifth.
     */
    constructor(
        target: p0.x0_2,
        scope: CoroutineScope,
        scrollState: q.m1_2,
        density: v2.b_2,
        offset: p0.x0_2,
    ) : this(2, scope, target, density, offset, scrollState)

    constructor(
        haptics: q1.a_2,
        scope: na.c_2,
        request: g6.i_2,
        busy: MutableState<*>,
        status: MutableState<*>,
    ) : this(8, haptics, scope, status, busy, request)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val payload = second as JSONObject
                val key = fifth as String
                val navigator = third as AppNavigator
                val state = fourth as MutableState<*>
                // Kinds 0, 1 and the default branch differ only in the arguments packed into
                // androidx.lifecycle.i0 and its trailing literal (20, 19 and 23), so a copied
                // branch must keep its own literal.
                ia.d0_2.v(scope, null, null, androidx.lifecycle.i0(payload, key, navigator, state, null, 20), 3)
            }
            1 -> {
                val scope = first as CoroutineScope
                val payload = second as JSONObject
                val navigator = third as AppNavigator
                val state = fourth as MutableState<*>
                val extra = fifth as p0.y0_2
                ia.d0_2.v(scope, null, null, androidx.lifecycle.i0(payload, navigator, state, extra, null, 19), 3)
            }
            2 -> {
                val target = second as p0.x0_2
                // target.f() is read each time the action runs, so the scroll uses the value held
                // at click time, not at construction.
                FeedComponents.animateScroll(
                    first as CoroutineScope,
                    fifth as q.m1_2,
                    third as v2.b_2,
                    fourth as p0.x0_2,
                    target.f(),
                )
            }
            3 -> {
                val scope = first as CoroutineScope
                val state = fourth as MutableState<Any?>
                val payload = second as JSONObject
                val navigator = third as AppNavigator
                val onDone = fifth as Function0<*>
                // The flag is cleared before the block is handed off, so it is false whatever the
                // block later does.
                state.value = false
                ia.d0_2.v(scope, null, null, androidx.lifecycle.l0_2(payload, navigator, onDone, null, 18), 3)
            }
            4 -> {
                // Starts playback on first use, afterwards toggles pause/resume.
                val player = fourth as MutableState<Any?>
                val loading = first as MutableState<Any?>
                val url = fifth as String
                val playing = second as MutableState<Any?>
                val progress = third as p0.x0_2
                // A null player means none has been created yet, and any non-null player is reused
                // for every later tap.
                val current = player.value as MediaPlayer?
                if (current == null) {
                    // Loading is raised before the player is built, and the else-if below ignores
                    // taps while it is true, so a double tap during preparation never calls start
                    // or pause.
                    loading.value = true
                    val mediaPlayer = MediaPlayer()
                    mediaPlayer.setAudioAttributes(
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .build()
                    )
                    mediaPlayer.setDataSource(url)
                    mediaPlayer.setOnPreparedListener(AudioPreparedListener(loading, playing))
                    mediaPlayer.setOnCompletionListener(AudioCompletionListener(playing, progress))
                    mediaPlayer.setOnErrorListener(AudioErrorListener(loading, playing))
                    // prepareAsync returns at once and the player becomes ready later, so this
                    // branch does not call start itself.
                    mediaPlayer.prepareAsync()
                    // The player is stored so that the next tap takes the toggle path instead of
                    // creating a second player.
                    player.value = mediaPlayer
                } else if (loading.value != true) {
                    val nowPlaying: Boolean
                    // Example: playing true pauses and stores false; playing false starts and
                    // stores true.
                    if (playing.value as Boolean) {
                        current.pause()
                        nowPlaying = false
                    } else {
                        current.start()
                        nowPlaying = true
                    }
                    playing.value = nowPlaying
                }
                return Unit
            }
            5 -> {
                // Swipe past 30% of the width moves to the neighbouring page.
                val dragOffset = first as Ref.FloatRef
                val layout = second as u1.b0_2
                val navigator = third as AppNavigator
                val page = fifth as FeedPage
                val haptics = fourth as q1.a_2
                // The threshold is 0.3 times the upper 32 bits of layout.B. If that value is 1000,
                // a drag of -350 navigates with 1, a drag of 350 navigates with -1, and a drag of
                // 250 either way does nothing.
                if (Math.abs(dragOffset.element) > (layout.B shr 32).toInt() * 0.3f) {
                    FeedComponents.navigateBySwipe(navigator, page, haptics, if (dragOffset.element < 0f) 1 else -1)
                }
                return Unit
            }
            6 -> {
                val navigator = third as AppNavigator
                val ids = first as List<*>
                val item = second as FeedItem
                val selectionKey = fifth
                val onSelect = fourth as Function1<FeedItem, *>
                // For ids [1, 2, 3], tapping id 2 keeps [1, 2, 3], while tapping id 9 stores an
                // empty list.
                val list = if (!ids.contains(item.id)) emptyList<Any?>() else ids
                navigator.visibleIds = list
                // Visible ids and selection are written to the navigator before onSelect runs, so
                // the callback already finds the new selection there.
                val selected = SelectedItem(item.id, selectionKey)
                navigator.selection.value = selected
                onSelect.invoke(item)
            }
            7 -> {
                val dialogVisible = fourth as MutableState<Any?>
                val firstField = first as MutableState<Any?>
                val secondField = second as MutableState<Any?>
                val thirdField = fifth as MutableState<Any?>
                val values = third as MutableState<Any?>
                // The dialog is hidden first, then the three fields are emptied and values is
                // reset to n9.v_2.f.
                dialogVisible.value = false
                firstField.value = ""
                secondField.value = ""
                thirdField.value = ""
                values.value = n9.v_2.f
            }
            8 -> {
                val haptics = first as q1.a_2
                val scope = second as na.c_2
                val request = fifth as g6.i_2
                val busy = fourth as MutableState<*>
                val status = third as MutableState<*>
                (haptics as q1.b_2).a(0)
                ia.d0_2.v(scope, null, null, c0.b2_2(request, busy, status, null), 3)
            }
            else -> {
                val scope = first as na.c_2
                val busy = fourth as MutableState<Any?>
                val snapshot = second as z0.q_2<*>
                val navigator = third as AppNavigator
                val status = fifth as MutableState<*>
                // busy is set to true before the hand-off, the opposite of kind 3, which clears
                // its flag; the block also receives busy.
                busy.value = true
                ia.d0_2.v(scope, null, null, androidx.lifecycle.i0(snapshot, navigator, status, busy, null, 23), 3)
            }
        }
        return Unit
    }
}
