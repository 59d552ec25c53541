// R8 names of androidx.work (work-runtime 2.10.0) that the decompiled code uses, joined to the real library.
// Enum arguments arrive R8-unboxed (ordinal + 1).
package x5

import android.net.NetworkRequest
import android.os.Build
import androidx.work.Configuration
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.Logger
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

/**
 * Each alias puts an R8 name on the real work-runtime type; the builders v_2 and b0_2 build w_2
 * and c0_2 requests, which the two enqueue wrappers below take.
 */
typealias a_2 = Configuration.Provider
typealias g0_2 = WorkManager
typealias m_2 = ForegroundInfo
typealias e_2 = Constraints
typealias v_2 = OneTimeWorkRequest.Builder
typealias b0_2 = PeriodicWorkRequest.Builder
typealias w_2 = OneTimeWorkRequest
typealias c0_2 = PeriodicWorkRequest

/** WorkManager.enqueueUniqueWork(name, ExistingWorkPolicy, OneTimeWorkRequest). */
fun WorkManager.n(uniqueWorkName: String, existingWorkPolicy: Int, work: OneTimeWorkRequest): Operation =
    enqueueUniqueWork(uniqueWorkName, ExistingWorkPolicy.entries[existingWorkPolicy - 1], work)

/** WorkManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy, PeriodicWorkRequest). */
fun WorkManager.I(uniqueWorkName: String, existingPeriodicWorkPolicy: Int, work: PeriodicWorkRequest): Operation =
    enqueueUniquePeriodicWork(uniqueWorkName, ExistingPeriodicWorkPolicy.entries[existingPeriodicWorkPolicy - 1], work)

/** androidx.work.Logger's statics. */
object u_2 {
    /** Logger.get(). */
    @JvmStatic
    fun d(): Logger = Logger.get()
}

/** Logger.info(tag, message). */
fun Logger.e(tag: String, message: String) = info(tag, message)

/** Logger.debug(tag, message). */
fun Logger.a(tag: String, message: String) = debug(tag, message)

/** Constraints.getRequiredNetworkRequest(). */
fun Constraints.a(): NetworkRequest? = requiredNetworkRequest

/**
 * The full Constraints constructor (requiredNetworkRequestCompat, requiredNetworkType, requiresCharging,
 * requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, contentTriggerUpdateDelayMillis,
 * contentTriggerMaxDelayMillis, contentUriTriggers); NetworkRequestCompat is internal to work-runtime, so a
 * request it wraps goes through Constraints.Builder.setRequiredNetworkRequest.
 */
fun e_2(
    networkRequest: h6.d_2, requiredNetworkType: Int, requiresCharging: Boolean, requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean, requiresStorageNotLow: Boolean, contentTriggerUpdateDelayMillis: Long,
    contentTriggerMaxDelayMillis: Long, contentUriTriggers: Set<Constraints.ContentUriTrigger>,
): Constraints {
    // The type arrives as ordinal + 1, so 1 gives NetworkType.entries[0] (NOT_REQUIRED) and 2
    // gives CONNECTED; 0, or a number past the entry count, throws IndexOutOfBoundsException.
    val type = NetworkType.entries[requiredNetworkType - 1]
    // The cast is to a nullable NetworkRequest, so null passes but a wrapped value of any other
    // type throws ClassCastException; null, or an API level below 28, takes the constructor path
    // at the end.
    val request = networkRequest.wrapped as NetworkRequest?
    if (request != null && Build.VERSION.SDK_INT >= 28) {
        // The constructor below has no parameter for a request, so when there is one the same
        // values are rebuilt through the builder, which accepts a NetworkRequest only from API 28,
        // and each flag is copied one to one.
        val builder = Constraints.Builder()
            .setRequiredNetworkRequest(request, type)
            .setRequiresCharging(requiresCharging)
            .setRequiresDeviceIdle(requiresDeviceIdle)
            .setRequiresBatteryNotLow(requiresBatteryNotLow)
            .setRequiresStorageNotLow(requiresStorageNotLow)
        // A negative delay leaves the builder's own default in place: -1 skips the call, while 0
        // sets a delay of zero milliseconds.
        if (contentTriggerUpdateDelayMillis >= 0) builder.setTriggerContentUpdateDelay(contentTriggerUpdateDelayMillis, TimeUnit.MILLISECONDS)
        if (contentTriggerMaxDelayMillis >= 0) builder.setTriggerContentMaxDelay(contentTriggerMaxDelayMillis, TimeUnit.MILLISECONDS)
        // The builder takes triggers one at a time, so each is added again from its uri and its
        // descendants flag; an empty set adds none.
        for (trigger in contentUriTriggers) builder.addContentUriTrigger(trigger.uri, trigger.isTriggeredForDescendants)
        return builder.build()
    }
    // Without a request, or below API 28, the same values go to the constructor in the same order,
    // minus the request, so only the network type limits the network.
    return Constraints(
        type, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow,
        contentTriggerUpdateDelayMillis, contentTriggerMaxDelayMillis, contentUriTriggers,
    )
}
