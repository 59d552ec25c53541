/*
 * Acts as the saved state of DownloadAllWorker.doWork between suspensions. Its public JVM fields
 * carry values across a suspension, and invokeSuspend stores the resumed result and calls doWork
 * again with this same object so that work can continue.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE", "VIRTUAL_MEMBER_HIDDEN") // invokeSuspend takes the raw JVM shape of the real one (see continuations); the field `context` is not the getter

package app.background

import android.content.Context
import com.norlator.app.work.DownloadAllWorker
import continuations.ContinuationImpl
import download.JobHandle
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class DownloadAllWorkerContinuation(
    @JvmField val worker: DownloadAllWorker,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var context: Context? = null
    @JvmField var json: JSONObject? = null
    @JvmField var map: LinkedHashMap<*, *>? = null
    @JvmField var items: List<*>? = null
    @JvmField var collected: ArrayList<*>? = null
    @JvmField var firstRef: Ref.ObjectRef<*>? = null
    @JvmField var secondRef: Ref.ObjectRef<*>? = null
    @JvmField var firstFlag: AtomicBoolean? = null
    @JvmField var secondFlag: AtomicBoolean? = null
    @JvmField var job: JobHandle? = null
    @JvmField var index: Int = 0
    @JvmField var count: Int = 0
    @JvmField var result: Any? = null
    /**
     * This holds the step doWork resumes at. OR-ing in the sign bit below leaves the other bits
     * unchanged, so the step number survives.
     */
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // marks the call as a resumption
        label = label or Int.MIN_VALUE
        // Passing this object, not a new one, lets doWork reach its saved fields and the stored
        // result. Whatever doWork returns is handed back unchanged.
        return worker.doWork(this)
    }
}
