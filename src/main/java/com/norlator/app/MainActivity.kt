/*
 * Hosts the app's single screen: it takes a URL from the launching intent, keeps it in urlState
 * for the composed content, and styles the system bars from the saved theme setting. Construction
 * registers a result callback with the activity's registry, which has to happen before the
 * lifecycle reaches STARTED. onCreate installs the splash, styles the bars, attaches the content
 * host and obtains a lifecycle-bound coroutine scope. onStart and onStop read and write timestamps
 * in shared preferences for visit tracking, and onStart also prunes expired snooze entries. Only
 * URLs accepted by isAppLink ever reach the state.
 */
package com.norlator.app

import activity.BarStyle
import activity.DarkModeCheck
import activity.HostActivity
import activity.SystemBarsSetup
import activity.SystemBarsSetup28
import activity.SystemBarsSetup29
import activity.SystemBarsSetup30
import activity.detectDarkMode
import activity.lifecycleRegistry
import activity.nextRequestCode
import activity.resultRegistry
import a5.d
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.g0_2
import androidx.lifecycle.o_2
import androidx.lifecycle.p_2
import androidx.lifecycle.q_2
import androidx.lifecycle.scopeRef
import androidx.lifecycle.t0_2
import callbacks.SwitchCallback
import composition.ContentBlock
import contexts.ContextOps
import contracts.SwitchContract
import hostview.ContentHostView
import layout.DefaultLayout
import main.MainContent
import app.tasks.ActivityCleanupCoroutine
import mainthread.MainDispatch
import app.news.SnoozeStore
import result.LifecycleContainer
import result.RegistrationObserver
import result.ResultLauncher
import result.containers
import result.registerKey
import app.feed.ThemeHelper
import snapshot.EqualityPolicies
import snapshot.StateFactory
import splash.ModernSplash
import app.news.AppScope
import state.DeepLinks
import state.StartupSync
import state.SyncTask
import state.VisitTracker
import tasks.Coroutines
import windowing.ViewTreeOwners
import windowing.WindowHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * Single-Activity app. The URL to show arrives either as a "url" extra,
 * as an app deep link or as an https link to the site.
 * It's held in state and handed to the web view, which navigates there.
 */
class MainActivity : HostActivity() {

    /**
     * Starts as null and is only assigned values returned by urlFromIntent, so an unaccepted link
     * never becomes the loaded URL.
     */
    val urlState = StateFactory.create(null, EqualityPolicies.standard)
    val launcher: ResultLauncher

    /**
     * Runs during construction, while the lifecycle is still below STARTED, so the check below
     * passes for normal creation.
     */
    init {
        val contract = SwitchContract(6)
        val callback = SwitchCallback(23)
        val registry = resultRegistry
        // The counter is read and advanced in one getAndIncrement call, so each registration gets
        // a distinct key, e.g. activity_rq#0 and then activity_rq#1.
        val key = "activity_rq#" + nextRequestCode.getAndIncrement()
        val containers = registry.containers
        val lifecycle = lifecycleRegistry
        // Registration is only allowed before the activity is started.
        if (lifecycle.d.compareTo(o_2.STARTED) >= 0) {
            throw IllegalStateException(
                "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.d +
                    ". LifecycleOwners must call register before they are STARTED."
            )
        }
        registry.registerKey(key)
        // An existing container for the key is reused so observers added earlier stay in its list;
        // otherwise a new one is bound to this activity's lifecycle.
        var container = containers[key]
        if (container == null) {
            container = LifecycleContainer(lifecycle)
        }
        // The observer is attached to the container's lifecycle and also kept in the container's
        // list, and the container is then stored back under the key.
        val observer = RegistrationObserver(registry, key, callback, contract)
        container.lifecycle.d(observer)
        container.observers.add(observer)
        containers[key] = container
        launcher = ResultLauncher()
    }

    /**
     * Only the night mode is re-applied here; the bar styles chosen in onCreate are not
     * recomputed.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ThemeHelper.updateNightMode(this)
    }

    override fun onCreate(bundle: Bundle?) {
        val lightCheck = DarkModeCheck.LIGHT
        val darkCheck = DarkModeCheck.DARK
        val sdkInt = Build.VERSION.SDK_INT
        (if (sdkInt >= 31) ModernSplash(this) else g0_2(this)).u()
        super.onCreate(bundle)
        // Night mode is applied right after super.onCreate and before themeMode is read for the
        // bar styles below.
        ThemeHelper.updateNightMode(this)

        // Explicit theme setting wins; otherwise follow the system night mode.
        val themeMode = ThemeHelper.themeMode.value
        // For example, "light" gives dark=false whatever the system says, while any value other
        // than "dark" or "light" falls back to the uiMode check.
        val dark = themeMode == "dark" ||
            (themeMode != "light" && (resources.configuration.uiMode and 0x30) == 32)
        // Both status bar styles pass 0 for their first two arguments; the navigation bar styles
        // below differ from each other in all four.
        val statusBarStyle = if (dark) BarStyle(0, 0, 2, darkCheck) else BarStyle(0, 0, 1, lightCheck)
        val navigationBarStyle = if (dark) {
            BarStyle(-15461356, -15461356, 2, darkCheck)
        } else {
            BarStyle(-1, -1, 1, lightCheck)
        }
        val decorView = window.decorView
        // Each style resolves its own dark flag from the decor view's resources, and both flags go
        // to applyBarStyles next to the styles.
        val statusBarDark = statusBarStyle.detectDarkMode(decorView.resources)
        val navigationBarDark = navigationBarStyle.detectDarkMode(decorView.resources)
        // The highest matching threshold wins, e.g. SDK 29 uses SystemBarsSetup29 and SDK 27 the
        // base setup.
        val barsSetup: SystemBarsSetup = if (sdkInt >= 30) {
            SystemBarsSetup30()
        } else if (sdkInt >= 29) {
            SystemBarsSetup29()
        } else if (sdkInt >= 28) {
            SystemBarsSetup28()
        } else {
            SystemBarsSetup()
        }
        barsSetup.applyBarStyles(statusBarStyle, navigationBarStyle, window, decorView, statusBarDark, navigationBarDark)
        barsSetup.configureWindow(window)
        if (sdkInt >= 29) {
            WindowHelper.adjustForApi29(window)
        }
        // On recreation with a saved bundle, the intent is not read again here.
        if (bundle == null) {
            urlState.value = urlFromIntent(intent)
        }

        val content = ContentBlock(766783035, MainContent(0, this), true)
        // If the content view's first child is already a ContentHostView, its content is replaced
        // in place instead of adding a second host.
        val existing = window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ContentHostView
        if (existing != null) {
            existing.setParentCompositionContext(null)
            existing.setContent(content)
        } else {
            val hostView = ContentHostView(this)
            hostView.setParentCompositionContext(null)
            hostView.setContent(content)
            val decor = window.decorView
            // Each of the three owner lookups installs this activity only when it finds none, so
            // owners already set on the decor are kept.
            if (t0_2.f(decor) == null) {
                t0_2.i(decor, this)
            }
            if (t0_2.g(decor) == null) {
                decor.setTag(R.id.view_tree_view_model_store_owner, this)
            }
            if (ViewTreeOwners.findSavedStateOwner(decor) == null) {
                decor.setTag(R.id.view_tree_saved_state_registry_owner, this)
            }
            setContentView(hostView, DefaultLayout.params)
        }

        // Reuse the lifecycle's coroutine scope, creating and publishing it once if missing.
        val lifecycle = lifecycleRegistry
        @Suppress("UNCHECKED_CAST")
        val scopeRef = lifecycle.scopeRef as AtomicReference<q_2?>
        var scope: q_2
        // If the shared reference already holds a scope it is reused. Otherwise a supervisor job
        // plus the immediate main dispatcher forms a new scope that is published with
        // compareAndSet. Only the successful publisher starts the p_2 coroutine; if another thread
        // published first, the inner loop exits and the next outer pass adopts that scope.
        outer@ while (true) {
            val existingScope = scopeRef.get()
            if (existingScope != null) {
                scope = existingScope
                break
            }
            val job = Coroutines.newSupervisor()
            val context = ContextOps.combine(job, MainDispatch.dispatcher.immediate)
            scope = q_2(lifecycle, context)
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    Coroutines.start(scope, MainDispatch.dispatcher.immediate, null, p_2(scope, null, 0), 2)
                    break@outer
                }
            } while (scopeRef.get() == null)
        }
        // Runs once the scope is settled, whether it was reused or newly published.
        Coroutines.start(scope, null, null, ActivityCleanupCoroutine(this, 1), 3)
    }

    /**
     * A new intent while already running (tap another notification).
     * The new URL replaces whatever is loaded.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A null result keeps the URL already loaded instead of clearing it.
        val url = urlFromIntent(intent)
        if (url != null) {
            urlState.value = url
        }
    }

    // Habit triggers on start: opening the app, expiring stored items and visit tracking.
    override fun onStart() {
        super.onStart()
        // The sync runs on the app-wide scope, and only while the startup status reports not
        // loaded.
        if (!(StartupSync.status.isLoaded.value as Boolean)) {
            Coroutines.start(AppScope.scope, null, null, SyncTask(2, null, 3), 3)
        }
        getSharedPreferences("roax_habits", 0).edit().putLong("opened", System.currentTimeMillis()).apply()
        // now is read once and used for both the expiry check and the filter, so both see the same
        // cut-off.
        val now = (SnoozeStore.clock.invoke() as Number).toLong()
        val items = SnoozeStore.snoozeMap.value as Map<*, *>
        // Drop entries whose expiry time has passed.
        if (items.isNotEmpty() && items.values.any { ((it as Pair<*, *>).second as Number).toLong() <= now }) {
            val itemsFlow = SnoozeStore.snoozeMap
            val current = itemsFlow.value as Map<*, *>
            // kept preserves the current iteration order; the whole map is replaced in one call
            // and then saved.
            val kept = LinkedHashMap<Any?, Any?>()
            for ((key, entry) in current) {
                if (((entry as Pair<*, *>).second as Number).toLong() > now) {
                    kept[key] = entry
                }
            }
            itemsFlow.replace(null, kept)
            SnoozeStore.saveSnoozes(this)
        }

        // A last of 0 means onStop has not stored a time yet; lastVisit is reset and the method
        // returns before prev is written.
        val last = getSharedPreferences("roax_visits", 0).getLong("last", 0L)
        if (last == 0L) {
            VisitTracker.lastVisit.replace(null, 0L)
            return
        }
        // A gap of 20 minutes or more starts a new visit.
        if ((VisitTracker.clock.invoke() as Number).toLong() - last >= 1200000L) {
            // For example, a stop at 1,000,000 ms and a clock of 2,200,000 ms gives exactly
            // 1,200,000, so lastVisit becomes the stop time.
            VisitTracker.lastVisit.replace(null, last)
        } else {
            val lastVisit = VisitTracker.lastVisit
            // On a quick return, a lastVisit still at 0 is restored from prev rather than staying
            // zero.
            if ((lastVisit.value as Number).toLong() == 0L) {
                lastVisit.replace(null, getSharedPreferences("roax_visits", 0).getLong("prev", 0L))
            }
        }
        // prev is saved on both branches so a later quick return can restore it.
        getSharedPreferences("roax_visits", 0).edit()
            .putLong("prev", (VisitTracker.lastVisit.value as Number).toLong()).apply()
    }

    override fun onStop() {
        // The stop time is stored before super.onStop and compared with the clock in the next
        // onStart.
        getSharedPreferences("roax_visits", 0).edit()
            .putLong("last", (VisitTracker.clock.invoke() as Number).toLong()).apply()
        super.onStop()
    }

    companion object {
        @JvmStatic
        fun urlFromIntent(intent: Intent?): String? {
            if (intent != null) {
                val extraUrl = intent.getStringExtra("url")
                if (extraUrl != null && isAppLink(Uri.parse(extraUrl))) {
                    return extraUrl
                }
                val data = intent.data
                if (data != null && isAppLink(data)) {
                    return data.toString()
                }
            }
            return null
        }

        private fun isAppLink(uri: Uri): Boolean {
            // news-app links count only when DeepLinks.parse accepts the full string.
            if (uri.scheme == "news-app") {
                return DeepLinks.parse(uri.toString()) != null
            }
            // The site's own links (ApiClient.baseUrl: story urls in notifications and widgets) count too.
            val site = Uri.parse(app.news.ApiClient.baseUrl)
            return (uri.scheme == "https" || uri.scheme == site.scheme) &&
                (uri.host == "news.example" || uri.host == "www.news.example" || uri.host?.removePrefix("www.") == site.host?.removePrefix("www."))
        }
    }
}
