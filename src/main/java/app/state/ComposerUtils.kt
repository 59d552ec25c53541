// Made-up names of androidx.compose.runtime state factories (mutableStateOf, mutableIntStateOf, the structural
// equality policy) that the decompiled code uses, joined to the real library.
package app.state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object ComposerUtils {
    /** mutableStateOf(value, policy) */
    @JvmStatic fun <T> stateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    /** mutableIntStateOf(value) */
    @JvmStatic fun intStateOf(value: Int): MutableIntState = mutableIntStateOf(value)
}

/** The structural equality policy (StructuralEqualityPolicy, an internal object). */
object EmptyMarker2 {
    @JvmField val policy: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** The made-up state names that DispatchAction and SwitchTask use. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
/** A minutes counter (the morning time, the live-update badge): MutableIntState. */
typealias CounterState = androidx.compose.runtime.MutableIntState
/** A float offset state (swipe and scroll offsets): MutableFloatState. */
typealias StateHolder = androidx.compose.runtime.MutableFloatState
