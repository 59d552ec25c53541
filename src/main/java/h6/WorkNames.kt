// R8 names in package h6 that the decompiled code uses: work-runtime 2.10.0 internals (NetworkRequestCompat,
// WakeLocks, WorkForegroundUpdater and the Processor / WorkerWrapper / WorkSpec members its foreground lambda
// reads), joined to the real library. Private fields are reached by reflection. NetworkRequestCompat is internal
// to work-runtime, so d_2 only carries the request it wraps into x5.e_2 (Constraints).
package h6

import android.app.Notification
import android.content.Context
import android.os.PowerManager
import androidx.work.ForegroundInfo
import androidx.work.WorkInfo
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao
import androidx.work.impl.utils.WorkForegroundUpdater

/** androidx.work.impl.utils.NetworkRequestCompat(wrapped: NetworkRequest?). */
class d_2(val wrapped: Any?) {
    companion object {
        /** The class's static Companion reference (a no-op read in Constraints.Builder's inlined constructor). */
        val b: Companion get() = this
    }
}

/** androidx.work.impl.utils.WakeLocks. */
object i_2 {
    /** WakeLocks.newWakeLock(context, tag) (internal to work-runtime, so called by its JVM name). */
    @JvmStatic
    fun a(context: Context, tag: String): PowerManager.WakeLock =
        Class.forName("androidx.work.impl.utils.WakeLocks")
            .getMethod("newWakeLock", Context::class.java, String::class.java)
            .invoke(null, context, tag) as PowerManager.WakeLock
}

typealias m_2 = WorkForegroundUpdater

/** WorkForegroundUpdater.mForegroundProcessor (package-private; the Processor). */
val WorkForegroundUpdater.b: Processor
    get() = field(WorkForegroundUpdater::class.java, "mForegroundProcessor").get(this) as Processor

/** WorkForegroundUpdater.mWorkSpecDao (package-private). */
val WorkForegroundUpdater.c: WorkSpecDao
    get() = field(WorkForegroundUpdater::class.java, "mWorkSpecDao").get(this) as WorkSpecDao

/** WorkSpecDao.getWorkSpec(id). */
fun WorkSpecDao.j(id: String): WorkSpec? = getWorkSpec(id)

/** WorkSpec.state. */
val WorkSpec.b: WorkInfo.State get() = state

/** WorkInfo.State.isFinished(). */
fun WorkInfo.State.a(): Boolean = isFinished

/** Processor.mForegroundLock (private). */
var Processor.a: PowerManager.WakeLock?
    get() = field(Processor::class.java, "mForegroundLock").get(this) as PowerManager.WakeLock?
    set(value) = field(Processor::class.java, "mForegroundLock").set(this, value)

/** Processor.mAppContext (private). */
val Processor.b: Context
    get() = field(Processor::class.java, "mAppContext").get(this) as Context

/** Processor.mForegroundWorkMap (private). */
@Suppress("UNCHECKED_CAST")
val Processor.f: MutableMap<String, WorkerWrapper>
    get() = field(Processor::class.java, "mForegroundWorkMap").get(this) as MutableMap<String, WorkerWrapper>

/** Processor.mEnqueuedWorkMap (private). */
@Suppress("UNCHECKED_CAST")
val Processor.g: MutableMap<String, WorkerWrapper>
    get() = field(Processor::class.java, "mEnqueuedWorkMap").get(this) as MutableMap<String, WorkerWrapper>

/** Processor.mLock (private). */
val Processor.k: Any
    get() = field(Processor::class.java, "mLock").get(this)!!

/** WorkerWrapper.getWorkSpec(). */
val WorkerWrapper.a: WorkSpec get() = workSpec

/** WorkGenerationalId.workSpecId. */
val WorkGenerationalId.a: String get() = workSpecId

/** WorkGenerationalId.generation. */
val WorkGenerationalId.b: Int get() = generation

/** ForegroundInfo.getNotificationId(). */
val ForegroundInfo.a: Int get() = notificationId

/** ForegroundInfo.getForegroundServiceType(). */
val ForegroundInfo.b: Int get() = foregroundServiceType

/** ForegroundInfo.getNotification(). */
val ForegroundInfo.c: Notification get() = notification

private fun field(type: Class<*>, name: String): java.lang.reflect.Field =
    type.getDeclaredField(name).apply { isAccessible = true }
