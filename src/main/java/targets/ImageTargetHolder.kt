// ActivityResultContract.SynchronousResult (activity 1.9.3) under the readable name of the decompiled PostRunnable,
// joined to the real library.
package targets

import androidx.activity.result.contract.ActivityResultContract

typealias ImageTargetHolder = ActivityResultContract.SynchronousResult<*>

/** SynchronousResult.getValue(). */
val ActivityResultContract.SynchronousResult<*>.result: Any?
    get() = value
