/*
 * Tests the background work and alarms that post notifications, against the server at the
 * "roax.base" address. Each test enqueues a worker or fires an alarm's PendingIntent, then pumps
 * the main looper with waitUntil until the work finishes or a notification appears. It reads the
 * posted notifications through the shadow NotificationManager: titles, channels, extras and action
 * intents. http queries the server directly, without the app, to set up or check server-side
 * state. freshWorkManager clears WorkManager's static instances before each test, so
 * WorkManager.getInstance binds to that test's application.
 */
package com.norlator.app

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.background.HabitReminderScheduler
import app.background.ReminderManager
import app.news.JourneyStore
import app.news.MembershipChecker
import app.news.StoryCache
import java.io.File
import app.news.SessionStore
import com.norlator.app.work.BreakingWorker
import com.norlator.app.work.HabitWorker
import com.norlator.app.work.NoticesWorker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.HttpURLConnection
import java.net.URL

/** Account notices, the "Save story" action, read-later and habit reminders, breaking news. */
class NotificationsTest : AppTest() {
    /**
     * Fails with a NullPointerException when each test instance is created if the "roax.base"
     * property is not set.
     */
    private val base = System.getProperty("roax.base")!!
    /**
     * A getter, so every use reads the notification manager of the current test's application.
     */
    private val nm get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    /**
     * A notification without a title extra shows up as the string "null" here, because toString is
     * called on the nullable value.
     */
    private fun titles() = nm.allNotifications.map { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() }
    /**
     * Notifications need this runtime permission; the habit test checks what happens before it is
     * granted.
     */
    private fun grant() = shadowOf(app as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    /** WorkManager's instance is static and outlives each test's application: start each test with a fresh one for this app. */
    @Before fun freshWorkManager() {
        // Nulls both static fields, so the next getInstance builds a new WorkManager for this
        // application.
        for (name in listOf("sDelegatedInstance", "sDefaultInstance"))
            androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(name).run { isAccessible = true; set(null, null) }
    }

    @Test fun noticesWorkerPostsTheAccountNoticesThenOnlyNewerOnes() {
        grant()
        signIn("notices@example.com")
        // runWork waits until the request finishes and returns its final WorkInfo.
        assertEquals(WorkInfo.State.SUCCEEDED, runWork(OneTimeWorkRequest.from(NoticesWorker::class.java)).state)
        assertEquals(listOf("Welcome to the Northfield Times"), titles())
        assertEquals("account", nm.allNotifications.single().channelId)
        app.getSystemService(NotificationManager::class.java)!!.cancelAll()
        Thread.sleep(1100)   // the server's cursor is in seconds
        signIn("notices@example.com")   // a second session: the server adds a "New sign-in" notice
        runWork(OneTimeWorkRequest.from(NoticesWorker::class.java))
        // Only the new notice is posted again; the welcome already shown is not repeated.
        assertEquals(listOf("New sign-in"), titles())
    }

    @Test fun breakingNewsPostsTheServersStoryAndItsSaveActionSavesIt() {
        grant()
        signIn("breaking@example.com")
        val token = SessionStore.token
        // Removes the stored "breaking" entry, so the worker starts with no saved value for it.
        app.getSharedPreferences("roax_notices", 0).edit().remove("breaking").commit()
        runWork(OneTimeWorkRequest.from(BreakingWorker::class.java))
        val note = nm.allNotifications.single { it.channelId == "breaking" }
        assertEquals("Trade talks resume after a three-week pause", note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val save = note.actions.single { it.title == "Save story" }
        // The story id is read from the action's saved intent before sending, so the check on the
        // server's saved list has an id to look for.
        val post = shadowOf(save.actionIntent).savedIntent.getIntExtra("post", 0)
        save.actionIntent.send()
        // The breaking notification going away shows the action was handled; only then is the
        // saved list read.
        waitUntil { nm.allNotifications.none { it.channelId == "breaking" } }
        // Uses the token captured after sign-in, so the saved list asked for is the same reader's.
        val saved = http("GET", "roax/v1/saved", null, token)
        assertTrue("saved list $saved holds $post", saved.contains("\"id\":$post"))
    }

    @Test fun aReminderChosenInTheStoryMenuKeepsTheStoryAndFiresANotificationWhichOpensIt() {
        grant()
        signIn("remind@example.com")
        launch("news-app://go/article/1001")
        waitFor("Mara Lindqvist")
        MembershipChecker.memberFlowRef.value = true   // reminders are for members; the billing stand-in answers unpaid
        menuFrames()
        click("More")
        waitFor("Tomorrow morning")
        click("Tomorrow morning")
        waitFor("We’ll remind you tomorrow morning. The story is saved on your phone.")
        MembershipChecker.memberFlowRef.value = false
        // The reminder is expected to keep a copy of the story, so the test waits for that copy's
        // file before going on.
        waitUntil { File(StoryCache.storiesDir(app), "1001.json").exists() }
        val at = ReminderManager.findReminder(app, 1001)!!.at
        // Picks the alarm whose trigger time equals the stored reminder time and fires its
        // PendingIntent at once instead of waiting.
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single { it.triggerAtTime == at }.operation!!.send()
        // Signed in, the account notices may post their welcome too: the reminder is the one on "reminders".
        val reminders = { nm.allNotifications.filter { it.channelId == "reminders" } }
        waitUntil { reminders().isNotEmpty() }
        assertEquals("Trade talks resume after a three-week pause", reminders().single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The tap intent carries the story's address in its "url" extra; launching it must reopen
        // the same story.
        val open = shadowOf(reminders().single().contentIntent).savedIntent
        launch(open.getStringExtra("url"))
        waitFor("Mara Lindqvist")
    }

    @Test fun theHabitReminderPostsOneUnreadStoryAndNoneWithoutTheGrant() {
        val home = JSONObject(http("GET", "roax/v1/app/home", null, null))
        JourneyStore.recordRead(home.getJSONObject("lead").getInt("id"), app, "")   // the lead was read today
        // Stores 24 hourly counts with 30 at index 7 and 0 elsewhere, so the string is
        // 0,…,0,30,0,…,0 and seven o'clock is the busiest hour.
        app.getSharedPreferences("roax_habits", 0).edit().putString("acct", List(24) { if (it == 7) 30 else 0 }.joinToString(",")).commit()
        HabitReminderScheduler.scheduleReminder(app)   // as RoaxApp does at start: arms the alarm of the habit hour (7:00)
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { shadowOf(it.operation).savedIntent.action == "com.norlator.app.HABIT" }.operation!!
        val habits = { nm.allNotifications.filter { it.channelId == "habits" } }
        // WorkManager tags each request with its worker's class name, so this counts the finished
        // HabitWorker runs.
        val runs = { WorkManager.getInstance(app).getWorkInfosByTag(HabitWorker::class.java.name).get().count { it.state.isFinished } }
        alarm.send()
        // The first run happens without the permission, so it must finish and post nothing.
        waitWithNetworkUp { runs() == 1 }
        assertEquals(0, habits().size)   // notifications not granted: nothing posted
        grant()
        alarm.send()
        waitWithNetworkUp { runs() == 2 }
        val note = habits().single()
        // The title names an hour, as in "Your 7 a.m. read", or says noon or midnight.
        assertTrue(Regex("Your (\\d+ [ap]\\.m\\.|noon|midnight) read").matches(note.extras.getCharSequence(Notification.EXTRA_TITLE)!!))
        assertEquals(home.getJSONArray("top").getJSONObject(0).getString("title"), note.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    // ---- helpers ----

    private fun http(method: String, path: String, body: JSONObject?, token: String?): String {
        val c = URL("$base/wp-json/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Statuses of 400 and above are read from the error stream, so the error body is returned
        // as a string instead of throwing.
        return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
    }

    private fun runWork(request: OneTimeWorkRequest): WorkInfo {
        val wm = WorkManager.getInstance(app)
        wm.enqueue(request)
        // getWorkInfoById can give null for an unknown id; the safe calls keep waiting in that
        // case rather than failing.
        waitUntil { wm.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        return wm.getWorkInfoById(request.id).get()!!
    }

    /** Waits for [cond] with a network up: WorkManager's network callbacks, which Robolectric never calls, are told so (as in OfflineTest). */
    private fun waitWithNetworkUp(cond: () -> Boolean) {
        val cm = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The fake network has the internet, validated and not-restricted capabilities.
        val network = ShadowNetwork.newInstance(1)
        val caps = ShadowNetworkCapabilities.newInstance()
        for (c in listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED, NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED))
            shadowOf(caps).addCapability(c)
        cm.setNetworkCapabilities(network, caps)
        // Every round calls all registered callbacks again, so callbacks registered after the
        // first round also hear that the network is up.
        waitUntil { for (cb in cm.networkCallbacks) { cb.onAvailable(network); cb.onCapabilitiesChanged(network, caps) }; cond() }
    }

    private fun waitUntil(maxMs: Long = 30000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (true) {
            // Each round runs the main looper's pending tasks before the check, so results that
            // background threads post to it are seen.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            // Times out after maxMs, listing the current notification titles in the message.
            check(System.currentTimeMillis() < end) { "timed out; notifications ${titles()}" }
            Thread.sleep(100)
        }
    }
}
