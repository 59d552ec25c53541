/*
 * Supplies the content for one index of items, and kind chooses the row type. Kind 0 shows a JSON
 * setting as a toggle row, and its checked state comes from the readStates map. Kind 1 registers
 * an effect for a Post and wraps the post's content in a value provided from the entries list.
 * Both kinds build a dirty mask from p4 and the composer before deciding whether to skip. Both
 * keep their callback or effect through composer.K and composer.f0, and rebuild it only when a
 * dependency check reports a change.
 */
package app.feed

import app.api.JsonUtils
import app.api.Post
import org.json.JSONObject
import p0.a
import p0.B
import p0.d
import p0.f
import p0.f0
import p0.getValue
import p0.h
import p0.K
import p0.O
import p0.p
import p0.V

class ItemRowContent2 private constructor(
    val kind: Int,
    val items: List<*>,
    val host: AppController,
    val extra: Any?,
    val readStates: p0.u0_2<Any?>,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds kind 1; extra holds the entries list, which invoke casts back to ArrayList.
     */
    constructor(items: List<*>, host: AppController, entries: ArrayList<*>, readStates: p0.u0_2<Any?>) :
        this(1, items, host, entries, readStates)

    /**
     * Builds kind 0; extra holds tags, which invoke casts back to na.c_2.
     */
    constructor(items: List<*>, readStates: p0.u0_2<Any?>, tags: na.c_2, host: AppController) :
        this(0, items, host, tags, readStates)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as w.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as p0.q_2
                val changed = (p4 as Number).toInt()
                val tags = extra as na.c_2
                // If the bits 6 of p4 are clear, 4 or 2 is added from composer.f(itemScope); if
                // the bits 0x30 are clear, 32 or 16 is added from composer.d(index). Skipping
                // needs dirty and 0x93 to equal 146. For example, with p4 = 128 and both checks
                // false, dirty = 128 or 2 or 16 = 146, so composer.B() decides.
                var dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val item = items[index] as JSONObject
                    composer.V(1624010868)
                    Widgets.SectionDivider(null, 0L, composer, 0, 3)
                    val label = JsonUtils.getString(item, "name") +
                        (if (item.optBoolean("rplus")) "  \u00b7  R+" else "")
                    val subtitle = JsonUtils.getString(item, "desc") + " \u00b7 " + JsonUtils.getString(item, "when")
                    val mutableState = readStates
                    // The row is checked only when the map value under the item's key is exactly
                    // true; a missing key or any other value gives false.
                    val checked = (mutableState.getValue() as Map<*, *>)[JsonUtils.getString(item, "key")] == true
                    // The non-short-circuit or calls composer.h for all three values every time,
                    // and any true result rebuilds the toggle callback.
                    val depsChanged = composer.h(item) or composer.h(tags) or composer.h(host)
                    var onToggle = composer.K()
                    if (depsChanged || onToggle === p0.m_2.a) {
                        onToggle = SettingToggleCallback(item, mutableState, tags, host)
                        composer.f0(onToggle)
                    }
                    Widgets.ToggleRow(
                        label,
                        subtitle,
                        checked,
                        onToggle as (Boolean) -> Unit,
                        false,
                        null,
                        composer,
                        0,
                        48,
                    )
                    composer.p(false)
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as w.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as p0.q_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) (if (composer.f(itemScope)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.d(index)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.B()) {
                    composer.O()
                } else {
                    val post = items[index] as Post
                    composer.V(-1012032970)
                    val postId = post.id
                    val depsChanged = composer.h(host) or composer.h(post)
                    var effect = composer.K()
                    if (depsChanged || effect === p0.m_2.a) {
                        // PostEffect is rebuilt when composer.h reports host or post as changed,
                        // and p0.d_2.h receives it with postId as its key argument.
                        effect = PostEffect(host, post, null, 1)
                        composer.f0(effect)
                    }
                    p0.d_2.h(postId, composer, effect as Function2<Any?, Any?, Any?>)
                    p0.d_2.a(
                        Widgets.LocalEntries.a(extra as ArrayList<*>),
                        x0.b_2.c(-1849745022, PostItemContent(post, host, index, readStates), composer),
                        composer,
                        56,
                    )
                    composer.p(false)
                }
                return Unit
            }
        }
    }
}
