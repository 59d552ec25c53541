/*
 * Runs one of two onboarding actions, chosen by caseIndex. Case 0 either asks for an email or
 * starts a "reset" auth action through AppScreens.runAuthAction. Case 1 either saves the picked
 * topics or launches a coroutine. Saving turns the selected ids into Pick values by matching them
 * against the "topics" array and keeps at most ten. It then publishes them to IdSync.pickedTopics,
 * stores them as JSON in shared preferences, shows a message and navigates. As in the feed
 * callbacks, the fields hold different types per constructor and are cast back in run0 and run1.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.IdSync
import app.news.MapUtils
import app.news.Pick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import z0.c
import z0.k

internal class OnboardingAction : Function0<Unit> {
    var caseIndex: Int = 0

    /**
     * Chooses between the two paths inside each case.
     */
    private var confirmed: Boolean = false
    private var pickState: MutableState<Any?>? = null
    private var topicsState: Any? = null
    private var resultState: Any? = null
    private var host: ScreenHost? = null
    private var scope: CoroutineScope? = null

    constructor(
        confirmed: Boolean,
        i: MutableState<Any?>,
        h: ScreenHost,
        j: MutableState<Any?>,
        l: CoroutineScope,
        k: MutableState<Any?>,

        ) {
        this.caseIndex = 0
        this.confirmed = confirmed
        this.pickState = i
        this.host = h
        this.topicsState = j

        this.scope = l
        this.resultState = k
    }

    constructor(confirmed: Boolean, j: JSONObject, k: z0.q_2<Any?>, h: ScreenHost, l: CoroutineScope, i: MutableState<Any?>) {
        this.caseIndex = 1
        this.confirmed = confirmed

        this.topicsState = j
        this.resultState = k

        this.host = h
        this.scope = l

        this.pickState = i
    }

    override fun invoke() {
        when (caseIndex) {
            0 -> run0()
            else -> run1()
        }
    }


    private fun run0() {
        // In case 0 topicsState holds the email state and resultState holds the busy state.
        val emailState = topicsState as MutableState<Any?>
        val busyState = resultState as MutableState<Any?>
        val messageState = pickState!!
        if (!confirmed) {
            messageState.value = "Enter your email address first."
        } else {
            val h = host!!
            AppScreens.runAuthAction(scope!!, busyState, messageState, "reset", PasswordResetTask(h, emailState, null))
        }

    }

    private fun run1() {
        val object1 = topicsState as JSONObject
        val q = resultState as z0.q_2<Any?>
        var h = host!!

        if (confirmed) {
            val input = q.k().c
            val topics = MapUtils.optObjectList(object1, "topics")
            // associateBy keeps the last topic for a repeated id. A topic with no "id" is filed
            // under 0.
            val mappedCount = topics.associateBy { topic -> topic.optInt("id") }

            val b = h.context

            val sections = buildList {
                // Ids with no matching topic are skipped, and picks keep the order of input. For
                // example, input [3, 7, 3] with topics 3 and 5 gives two picks for 3, which
                // distinctBy reduces to one.
                input.forEach { id ->
                    mappedCount[id]?.let { topic ->
                        Pick(id as Int, topic.optString("name"), topic.optString("slug"), topic.optString("type") == "section")
                    }?.let { m -> add(m) }
                }
            }
            // One pick per id, at most ten
            val limited = sections.distinctBy { pick -> pick.id }.take(10)
            // The picks are published in memory before they are written to preferences.
            IdSync.pickedTopics.value = limited

            val arrayJson = JSONArray(
                limited
                    .map { pick ->
                        JSONObject()
                            .put("id", pick.id)
                            .put("name", pick.name)
                            .put("section", pick.section)
                            .put("slug", pick.slug)
                    }
            ).toString()


            b.getSharedPreferences("roax_wellbeing", 0)
                .edit()
                .putString("picks", arrayJson)
                .apply()

            // The message depends on whether input is empty, not on how many ids matched. Input
            // [9] with no topic 9 still shows the "Done" text.
            h.showMessage(
                if(input.isEmpty()) "No topics picked. For you follows what you read."
                else "Done. For you now puts your topics first.")
            h.navigateReplace(NavigationActions(h, 9))
        } else {
            var c1 = q.k().c
            var b = true
            var i = pickState!!
            // The state is set to true before launch, so the UI sees it before the coroutine runs.
            i.value = b

            scope!!.launch(block = androidx.lifecycle.l0_2(c1, h, i, null, 24))
        }
    }


}
