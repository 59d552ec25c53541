// R8 names of androidx.lifecycle (lifecycle-runtime 2.8.7) that the decompiled code uses, joined to the real library.
package a5

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry

typealias d_2 = LifecycleRegistry

/** LifecycleRegistry's field `state` (= getCurrentState()). */
val LifecycleRegistry.d: Lifecycle.State
    get() = currentState

/** Lifecycle.addObserver. */
fun Lifecycle.d(observer: LifecycleObserver) = addObserver(observer)

/** Lifecycle.removeObserver. */
fun Lifecycle.F(observer: LifecycleObserver) = removeObserver(observer)

/** Lifecycle.getCurrentState(). */
fun Lifecycle.v(): Lifecycle.State = currentState
