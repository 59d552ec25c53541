// R8 names of androidx.compose.runtime.snapshots that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "unused")

package z0

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

typealias q_2<T> = SnapshotStateList<T>
typealias t_2<K, V> = SnapshotStateMap<K, V>

/** SnapshotStateList.readable (k()): the list's current record, here the list itself; its list (field c) is toList(). */
fun <T> SnapshotStateList<T>.k(): SnapshotStateList<T> = this
val <T> SnapshotStateList<T>.c: List<T> get() = toList()
