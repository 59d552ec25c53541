/*
 * Implements four coroutine bodies in one class, selected by caseIndex from 2 to 5. invoke asks f
 * for a fresh instance bound to the new completion and runs that instance's body through j(Unit).
 * f copies result, firstArg and secondArg into the new instance, except in case 2, where the value
 * passed to f becomes result. j casts the captured values back to the types f used. Case 2 adds a
 * named entry to a copy of the preferences, case 3 starts playback of a pending story, case 4
 * reacts to a pressed flag, and case 5 loads interest ids from JSON into two holders.
 */
package app.offline

import a4.a
import a4.b
import a4.c
import app.feed.FeedContent
import feed.ScreenHost
import app.listen.PlaybackController
import app.news.Article
import app.news.Story
import app.widget2.PreferenceKeyFactory
import app.widget2.PreferenceKeys
import java.util.Collections
import org.json.JSONObject
import p0.a
import p0.b
import p0.c
import p0.getValue
import p0.setValue
import q1.a

class SuspendTaskLambda(
    var result: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    continuation: q9.c_2?,
    val caseIndex: Int
) : s9.i_2(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Leaves result null; case 2 of f fills it in afterwards.
     */
    constructor(firstArg: Any?, secondArg: Any?, continuation: q9.c_2?, caseIndex: Int) :
        this(null, firstArg, secondArg, continuation, caseIndex)

    override fun f(value: Any?, completion: q9.c_2): q9.c_2 {
        // Any caseIndex other than 2, 3 or 4 builds a case 5 instance, which is why j's else
        // branch holds the case 5 body.
        return when (caseIndex) {
            2 -> {
                val continuation = SuspendTaskLambda(
                    (firstArg as String),
                    (secondArg as String),
                    completion,
                    2
                )
                continuation.result = value
                continuation
            }
            3 -> SuspendTaskLambda(
                (result as ScreenHost),
                (firstArg as Story),
                (secondArg as Article),
                completion,
                3
            )
            4 -> SuspendTaskLambda(
                (result as q1.a_2),
                (firstArg as ScreenHost),
                (secondArg as p0.u0_2<Any?>),
                completion,
                4
            )
            else -> SuspendTaskLambda(
                (result as JSONObject),
                (firstArg as z0.q_2<Any?>),
                (secondArg as p0.u0_2<Any?>),
                completion,
                5
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            // Only case 2 returns j's value; the other cases discard it and return Unit.
            2 -> (f(p1 as a4.b_2, p2 as q9.c_2) as SuspendTaskLambda).j(Unit)
            3 -> {
                (f(p1 as ia.a0_2, p2 as q9.c_2) as SuspendTaskLambda).j(Unit)
                Unit
            }
            4 -> {
                (f(p1 as ia.a0_2, p2 as q9.c_2) as SuspendTaskLambda).j(Unit)
                Unit
            }
            else -> {
                (f(p1 as ia.a0_2, p2 as q9.c_2) as SuspendTaskLambda).j(Unit)
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun j(outcome: Any?): Any? {
        return when (caseIndex) {
            2 -> {
                s1.c_2.Q(outcome)
                // The receiver's map is copied into a new a4.b_2, and all edits go to that copy.
                val preferences = (result as a4.b_2)
                val map = Collections.unmodifiableMap(
                    preferences.a
                )
                val updated = a4.b_2(LinkedHashMap(map), false)
                val stringName = (firstArg as String)
                val stringData = (secondArg as String)
                val namesKey = PreferenceKeys.namesKey
                // A missing names set counts as empty, and adding a name that is already present
                // leaves the set unchanged. The value entry for that name is still overwritten.
                val set = preferences.a(namesKey) as Set<String>?
                updated.b(
                    namesKey,
                    (set ?: emptySet()) + stringName
                )
                updated.b(PreferenceKeyFactory.keyFor(PreferenceKeys.valueKeyPrefix, stringName), stringData)
                updated.c()
            }
            3 -> {
                s1.c_2.Q(outcome)
                val controller = result as ScreenHost
                // The body acts only while the pending id still matches the story id; for example,
                // pending 7 and story 42 does nothing. The pending id is reset to 0 before either
                // the message or playback.
                if (controller.pendingStoryId == (firstArg as Story).id) {
                    controller.pendingStoryId = 0
                    val article = (secondArg as Article)
                    if (article.locked) {
                        controller.showMessage("This story is for R+ members. Subscribe to listen to it.")
                    } else {
                        PlaybackController.play(
                            controller.player,
                            FeedContent.toPlayable(article)
                        )
                    }
                }
                Unit
            }
            4 -> {
                s1.c_2.Q(outcome)
                val pressed = secondArg as p0.u0_2<Any?>
                // Nothing happens unless the pressed state holds true. When it does, q1.b_2.a(9)
                // runs first, and then the message host's current value, if non-null, gets a().
                if (pressed.getValue() as Boolean) {
                    ((result as q1.a_2) as q1.b_2).a(9)
                    val current = (firstArg as ScreenHost).messageHost.b.getValue() as l0.u4_2?
                    current?.a()
                }
                Unit
            }
            else -> {
                val selected = firstArg as z0.q_2<Any?>
                s1.c_2.Q(outcome)
                // A missing or non-array "interests" field makes optJSONArray return null, which
                // yields an empty list.
                val json = (result as JSONObject).optJSONArray("interests")
                val list: Collection<Int>
                if (json != null) {
                    val indices = u5.a_2.e0(0, json.length()) as Iterable<*>
                    val destination = ArrayList<Int>(n9.n_2.e0(indices, 10))
                    val iterator = indices.iterator()
                    while (iterator.hasNext()) {
                        // optInt gives 0 for elements that are not numbers, so [3,"x",5] becomes
                        // [3,0,5].
                        val optInt = json.optInt((iterator as n9.x_2).nextInt())
                        destination.add(optInt)
                    }
                    list = destination
                } else {
                    list = emptyList()
                }
                (secondArg as p0.u0_2<Any?>).setValue(list)
                selected.clear()
                selected.addAll(list)
                Unit
            }
        }
    }
}
