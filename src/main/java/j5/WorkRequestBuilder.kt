// R8 name of work-runtime 2.10.0's WorkRequest.Builder that the decompiled code uses, joined to the real library.
package j5

import androidx.work.WorkRequest
import androidx.work.impl.model.WorkSpec

typealias s_2 = WorkRequest.Builder<*, *>

/** WorkRequest.Builder.workSpec (internal to work-runtime, so called by its JVM name). */
val WorkRequest.Builder<*, *>.b: WorkSpec
    get() = WorkRequest.Builder::class.java.getMethod("getWorkSpec\$work_runtime_release").invoke(this) as WorkSpec

/** WorkRequest.Builder.build(). */
fun WorkRequest.Builder<*, *>.b(): WorkRequest = build()
