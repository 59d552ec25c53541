/*
 * Runs one suspending job chosen by kind and casts target to the type that job needs, so a target
 * of the wrong type throws ClassCastException. The jobs schedule widget updates, refresh the
 * capture flag, fall back to the phone connection type, prefetch page resources, or invoke
 * callbacks. Any unlisted kind goes to the last branch.
 */
package app.offline

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.feed.ObserverFlag
import app.feed.SuspendingActionLambda
import app.feed.SuspendingToggle
import app.news.ApiClient
import app.news.CaptureState as CaptureSettings
import app.news.ConnectionType
import app.news.NetworkMonitor
import app.news.AssetPrefetcher as PagePrefetcher
import app.widget.WidgetUpdater
import com.norlator.app.RoaxApp
import com.norlator.app.widget.LineWorker
import com.norlator.app.widget.WidgetWorker
import kotlin.coroutines.coroutineContext
import org.json.JSONObject
import p0.a
import p0.b
import p0.c
import p0.D
import p0.d
import p0.e
import p0.s
import p0.t
import u1.v
import la.b

// Suspending blocks selected by kind; target is the object each block works on.
class ResumableTask(
    val kind: Int,
    val target: Any?,
) {
    suspend fun run(): Any? = when (kind) {
        1 -> {
            with(target as RoaxApp) {
                // Each worker is scheduled only if it has widget instances, and then gets both a
                // periodic and a one-time update.
                if (WidgetWorker.hasWidgetInstances(this)) {
                    WidgetWorker.schedulePeriodicWidgetUpdate(this)
                    WidgetWorker.scheduleOneTimeWidgetUpdate(this)
                }
                if (LineWorker.hasWidgetInstances(this)) {
                    LineWorker.schedulePeriodicWidgetUpdate(this)
                    LineWorker.scheduleOneTimeWidgetUpdate(this)
                }
                Unit
            }
        }
        2 -> { WidgetUpdater.update(target as Context); Unit }
        3 -> {
            try {
                val obj = ApiClient.getObject("roax/v1/me")
                // A missing capture field reads as false; if the request or parsing throws, the
                // capture setting is left unchanged.
                CaptureSettings.setCaptureOk(obj.optBoolean("capture", false))
            } catch (e: Exception) {
                // request or parse errors are ignored
            }
            Unit
        }
        4 -> {
            // After a short wait, switch to the phone connection if still offline
            ia.d0_2.j(1500L)
            val connMgr = target as ConnectivityManager
            // Both checks must agree before anything changes: the monitor reports no network and
            // has no active network.
            if (!NetworkMonitor.isNetworkAvailable(connMgr) && NetworkMonitor.activeNetwork == null) {
                NetworkMonitor.networkAvailable = false
                NetworkMonitor.setConnectionType(ConnectionType.Phone)
                NetworkMonitor.ensureRefreshJob()
            }
            Unit
        }
        5 -> {
            try {
                PagePrefetcher.prefetchPageResources(target as JSONObject)
            } catch (e: Exception) {
            }
            Unit
        }
        7 -> {
            la.h0.j(p0.d_2.a0(ObserverFlag(target as g6.i_2, 2)), SuspendingToggle(2, null, 0))
        }
        10 -> {
            target as la.r_2
            target.b(ma.s_2.f)
            Unit
        }
        13 -> {
            ia.d0_2.j(16L)
            @Suppress("UNCHECKED_CAST")
            val onFrame = target as (Long) -> Any?
            onFrame.invoke(System.nanoTime())
        }
        17 -> {
            target as SuspendingActionLambda
            target.invoke()
            Unit
        }
        else -> {
            // Any kind not matched above, such as 6 or 8, lands here and passes the node to its
            // own v.
            val node = target as u1.b0_2
            node.v.invoke(node)
            Unit
        }
    }
}
