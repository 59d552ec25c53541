/*
 * Runs an open-ended polling loop as a resumable state machine: wait, require prefs to be true,
 * request "roax/v1/home-version", then use the JSON answer to reset the intervals and the update
 * states. stage2 marks where j resumes (0 at start, 1 after the wait, 2 after the request).
 * pollMillis, idleMillis, awayMillis, elapsed and delay carry the loop's locals across each
 * suspension, so they are written before every call that may return COROUTINE_SUSPENDED. A usable
 * answer schedules the next poll after poll; any other outcome backs off.
 */
package app.feed

import app.news.ApiClient
import org.json.JSONObject
import p0.u0_2
import status.StatusSnapshot
import status.StatusStore
import p0.f
import p0.g
import m9.f
import m9.g

class VersionPollCoroutine(
    val appId: String,
    val everyMillis: Long,
    val rateTracker: RateTracker,
    val stage: p0.z0_2,
    val prefs: u0_2<Any?>,
    val enabled: u0_2<Any?>,
    val updateAvailable: u0_2<Any?>,
    val serverVersion: u0_2<Any?>,
    val threshold: Float,
    val notifier: na.c_2,
    val onUpdate: u0_2<Any?>,
    val onStateChanged: w.r_2,
    val installedVersion: u0_2<Any?>,
    completion: q9.c_2?
) : s9.i_2(2, completion), y9.e_2 {

    /**
     * Saved copies of the locals poll, idle, away, elapsedNow and wait, read back when j resumes
     * at stage 1 or 2.
     */
    var pollMillis: Long = 0
    var idleMillis: Long = 0
    var awayMillis: Long = 0
    var elapsed: Long = 0
    var delay: Long = 0
    var stage2: Int = 0

    override fun f(value: Any?, completion: q9.c_2): q9.c_2 {
        return VersionPollCoroutine(
            appId, everyMillis, rateTracker, stage, prefs, enabled, updateAvailable,
            serverVersion, threshold, notifier, onUpdate, onStateChanged, installedVersion,
            completion
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (f(p1 as ia.a0_2, p2 as q9.c_2) as VersionPollCoroutine).j(m9.o_2.a)
        // COROUTINE_SUSPENDED is returned whatever j itself returned.
        return r9.a_2.COROUTINE_SUSPENDED
    }

    override fun j(o1: Any?): Any? {
        val suspended = r9.a_2.COROUTINE_SUSPENDED
        val label = stage2
        var idle = 0L
        var elapsedNow = 0L
        var wait = 0L
        var poll = 0L
        var away = 0L
        var savedWait = 0L
        var savedElapsed = 0L
        var savedAway = 0L
        var savedIdle = 0L
        var savedPoll = 0L
        var response: Any? = null
        var step = 0
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // resumed after the version request
                savedWait = delay
                // After the request, values go into the saved set rather than the working locals,
                // matching what step 1 does after a call that did not suspend.
                savedElapsed = elapsed
                savedAway = awayMillis
                savedIdle = idleMillis
                savedPoll = pollMillis
                try {
                    s1.c_2.Q(o1)
                    response = o1
                    step = 2
                } catch (ex: Exception) {
                    // Step 3 has no branch in the loop, so it falls through to the back-off.
                    step = 3
                }
            } else {
                // resumed after a delay
                wait = delay
                elapsedNow = elapsed
                away = awayMillis
                idle = idleMillis
                poll = pollMillis
                s1.c_2.Q(o1)
                step = 1
            }
        } else {
            s1.c_2.Q(o1)
            // A positive stage.f() skips the first wait, so the first request is immediate;
            // otherwise the first wait is 120000.
            elapsedNow = stage.f()
            if (elapsedNow > 0L) {
                wait = 0L
            } else {
                // the override is 0, so the default first delay applies
                val initialOverride: Long? = 0L.let { if (it <= 0L) null else it }
                wait = initialOverride ?: 120000L
            }
            // Defaults until the first usable answer: idle 1200000, poll 120000 and away 300000.
            idle = 1200000L
            poll = 120000L
            away = 300000L
            step = 0
        }

        while (true) {
            var json: JSONObject? = null
            when (step) {
                0 -> {
                    if (wait > 0L) {
                        pollMillis = poll
                        idleMillis = idle
                        awayMillis = away
                        elapsed = elapsedNow
                        delay = wait
                        stage2 = 1
                        // If ia.d0_2.j does not return COROUTINE_SUSPENDED, the loop goes straight
                        // on to step 1 without leaving j.
                        if (ia.d0_2.j(wait, this) === suspended) {
                            return suspended
                        }
                    }
                    step = 1
                    continue
                }
                1 -> {
                    // While prefs is false, the loop checks again after a wait of 1000 and makes
                    // no request.
                    if (!(prefs.value as Boolean)) {
                        wait = 1000L
                        step = 0
                        continue
                    }
                    var failed = false
                    try {
                        pollMillis = poll
                        idleMillis = idle
                        awayMillis = away
                        elapsed = elapsedNow
                        delay = wait
                        stage2 = 2
                        // A throw sets failed, which leaves the when with json null and leads to
                        // the back-off.
                        response = ApiClient.getJson("roax/v1/home-version", this, 2)
                    } catch (ex: Exception) {
                        failed = true
                    }
                    if (!failed && response === suspended) {
                        return suspended
                    }
                    savedWait = wait
                    savedIdle = idle
                    savedElapsed = elapsedNow
                    savedPoll = poll
                    savedAway = away
                    if (!failed) {
                        step = 2
                        continue
                    }
                }
                2 -> {
                    try {
                        json = response as JSONObject?
                    } catch (ex: Exception) {
                        step = 3
                        continue
                    }
                }
            }

            elapsedNow = savedElapsed
            // The next wait if the answer is rejected; it also stays as the ceiling when the
            // doubled back-off exceeds 900000.
            wait = 900000L
            if (json != null) {
                val version = json.optString("v")
                // The answer is used only when ga.j_2.C0 reports false for the "v" field;
                // otherwise it is handled like a failure.
                if (!ga.j_2.C0(version)) {
                    // the overrides are 0, so the server values apply
                    val pollOverride: Long? = 0L.let { if (it <= 0L) null else it }
                    // The "every" value (default 120) goes through u5.a_2.r with 60 and 900 and is
                    // scaled by 1000; "idle" and "away" are scaled by 60000.
                    poll = pollOverride ?: (u5.a_2.r(json.optInt("every", 120), 60, 900) * 1000L)
                    idle = u5.a_2.r(json.optInt("idle", 20), 5, 240) * 60000L
                    val awayOverride: Long? = 0L.let { if (it <= 0L) null else it }
                    away = awayOverride ?: (u5.a_2.r(json.optInt("away", 5), 1, 120) * 60000L)
                    // With "on" false, UpdateChecks.setUpdatePending gets false and the next poll
                    // waits 900000, skipping the version handling.
                    if (!json.optBoolean("on", true)) {
                        UpdateChecks.setUpdatePending(enabled, false)
                        wait = 900000L
                        step = 0
                        continue
                    }
                    val latest = json.optString("v")
                    if (latest != updateAvailable.value as String?) {
                        updateAvailable.value = latest
                        UpdateChecks.setUpdatePending(enabled, false)
                    }
                    if (updateAvailable.value as String? != appId) {
                        val now = System.currentTimeMillis()
                        var applied = false
                        // The update path opens when elapsedNow reaches away (already taken from
                        // the answer), or when everyMillis and the tracker's last event time are
                        // both at least idle in the past. elapsedNow keeps its stage.f() value
                        // until a normal or back-off pass resets it to 0; for example, 400000
                        // against an away of 300000 opens the path at once.
                        if (elapsedNow >= away || now - everyMillis >= idle && now - rateTracker.lastEventTime >= idle) {
                            if (!(serverVersion.value as Boolean) && !(StatusStore.current.value as StatusSnapshot).paused) {
                                // sum of the activity recorded during the last minute
                                val busy = synchronized(rateTracker) {
                                    // Removal stops at the first entry whose f is not before the
                                    // cutoff, so only a leading run of older entries is dropped.
                                    val cutoff = System.currentTimeMillis() - 60000
                                    while (!rateTracker.events.isEmpty() && ((rateTracker.events.first() as m9.g_2).f as Number).toLong() < cutoff) {
                                        rateTracker.events.removeFirst()
                                    }
                                    val iterator = rateTracker.events.iterator()
                                    var total = 0.0
                                    while (iterator.hasNext()) {
                                        total += ((iterator.next() as m9.g_2).g as Number).toFloat().toDouble()
                                    }
                                    // busy is true only when the sum is strictly above threshold,
                                    // so a sum exactly equal to it still lets the update go ahead.
                                    total > threshold
                                }
                                if (!busy) {
                                    UpdateChecks.applyUpdate(notifier, onUpdate, enabled, onStateChanged)
                                    applied = true
                                }
                            }
                        }
                        // If no update was applied, the pending flag is set only while
                        // installedVersion differs from the announced version.
                        if (!applied && installedVersion.value != updateAvailable.value) {
                            UpdateChecks.setUpdatePending(enabled, true)
                        }
                    }
                    elapsedNow = 0L
                    wait = poll
                    step = 0
                    continue
                }
            }

            // failed or empty answer: back off, up to 15 minutes
            idle = savedIdle
            // Doubles the larger of the saved poll and the saved wait. For example, poll 120000
            // and wait 120000 give 240000, then 480000, then 960000; that exceeds 900000, so the
            // wait stays 900000 from then on.
            var backoff = savedPoll * 2
            if (savedWait >= backoff) {
                backoff = savedWait * 2
            }
            if (backoff <= 900000L) {
                wait = backoff
            }
            away = savedAway
            poll = savedPoll
            elapsedNow = 0L
            step = 0
        }
    }
}
