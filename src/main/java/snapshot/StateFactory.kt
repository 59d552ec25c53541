// Made-up readable names of androidx.compose.runtime snapshot state (mutableStateOf, policies), joined to the real library.
@file:Suppress("unused")

package snapshot

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/** SnapshotStateKt.mutableStateOf. */
object StateFactory {
    fun <T> create(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
}

/** The SnapshotMutationPolicy singletons. */
object EqualityPolicies {
    /** structuralEqualityPolicy(). */
    val standard: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
