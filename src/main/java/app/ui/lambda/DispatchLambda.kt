/*
 * Runs one of many small no-argument actions chosen by kind, each applied to the single target
 * object captured with it. invoke casts target to the type its branch expects, so a kind paired
 * with the wrong target throws ClassCastException. Branches cover counter and flag updates,
 * hash-table walks, input-method services, database and file setup, certificate copying and
 * node-tree searches. Any kind outside 0 to 28 falls through to the last branch. What is returned
 * depends on the branch: Unit, true, or a built object.
 */
package app.ui.lambda

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import p0.a
import p0.b
import p0.c
import p0.D
import p0.d
import p0.e
import p0.f
import p0.g
import p0.getValue
import p0.h
import p0.k
import p0.l
import p0.m
import p0.p
import p0.s
import p0.t
import h1.a
import h1.e
import v2.z
import ia.i

class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(0), () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // kind is fixed at construction, so each instance always takes the same branch.
        when (kind) {
            0 -> return (target as v2.b_2).z(125)

            1 -> {
                target as s4_2
                target.j.getValue() as Boolean
                return Unit
            }

            2 -> {
                target as u4_2
                // Returns true after target.a() completes, whatever a() produced.
                target.a()
                return true
            }

            3 -> {
                target as o.q0_2
                target.d()
                return Unit
            }

            4 -> {
                target as o.z0_2
                val map = target.n
                val keys = map.b
                val values = map.c
                val metadata = map.a
                // lastIndex is metadata.size - 2, so with fewer than two words the walk is skipped
                // and nothing is visited.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var groupIndex = 0
                    // Walks the control bytes eight slots at a time, visiting only occupied slots.
                    loop@ while (true) {
                        val group = metadata[groupIndex]
                        val hasOccupied =
                            ((group.inv() shl 7) and group and (-9187201950435737472L)) != (-9187201950435737472L)
                        if (hasOccupied) {
                            // slotCount is 8 for every group before lastIndex and 7 at lastIndex:
                            // for groupIndex 2 and lastIndex 2 the difference is 0, its inv() is
                            // -1, and -1 ushr 31 is 1.
                            val slotCount = 8 - (groupIndex - lastIndex).inv().ushr(31)
                            for (slot in 0 until slotCount) {
                                // A slot counts as occupied when its byte, read from the group at
                                // bit offset slot*8, is below 128; the index is groupIndex*8 +
                                // slot, so group 1, slot 3 gives 11.
                                if (((group shr (slot shl 3)) and 255L) < 128L) {
                                    val index = (groupIndex shl 3) + slot
                                    val key = keys[index]
                                    // The walk over the whole map ends as soon as one value's e()
                                    // returns true.
                                    if ((values[index] as o.q0_2).e()) break@loop
                                }
                            }
                            // A group with fewer than 8 slots is the one at lastIndex, so the walk
                            // stops after it.
                            if (slotCount != 8) break@loop
                        }
                        if (groupIndex == lastIndex) break
                        ++groupIndex
                    }
                }
                return Unit
            }

            5 -> {
                target as o1.k0_2
                val version = target.p
                val counter = target.m
                // counter advances to f() + 1 only when target.p matches its current f(): for p =
                // 3 and f() = 3 it calls g(4), and for f() = 4 nothing changes.
                if (version == counter.f()) {
                    counter.g(counter.f() + 1)
                }
                return Unit
            }

            6 -> {
                target as ia.a0_2
                val spec = p.c_2.n(target.h())
                return spec
            }

            7 -> {
                target as p.t0_2
                val animation = target.e
                val duration: Long
                // A null animation gives a duration of 0; otherwise animation.l's value is read as
                // a Number and converted to Long before being stored in target.f.
                if (animation != null) {
                    duration = (animation.l.getValue() as Number).toLong()
                } else {
                    duration = 0L
                }
                target.f = duration
                return Unit
            }

            8 -> {
                target as p0.d1_2
                val entries = target.a
                val grouped = m.z_2(entries.size)
                val size = entries.size
                for (index in 0 until size) {
                    val entry = entries[index] as p0.m0_2
                    var value: Any? = entry
                    val extra = entry.b
                    val id = entry.a
                    // When b is null the key is id alone; otherwise it is p0.l0_2(id, b), so
                    // whether two entries group together depends on that type's equality.
                    val groupKey: Any = if (extra != null) {
                        p0.l0_2(id, entry.b)
                    } else {
                        id
                    }
                    // The code treats a non-negative result as the key's slot and a negative one
                    // as absent, with the insert position encoded as its inverse: a result of -5
                    // stores at index 4.
                    val slot = grouped.d(groupKey)
                    val absent = slot < 0
                    val existing = if (absent) {
                        null
                    } else {
                        grouped.c[slot]
                    }
                    if (existing != null) {
                        // The first entry for a key is stored as it is; a later entry is appended
                        // when the stored value is already a MutableList, and otherwise is
                        // combined with it through e3.d_2.P, whose result replaces the stored
                        // value.
                        value = if (existing is MutableList<*>) {
                            val list = existing as MutableList<Any?>
                            list.add(value)
                            list
                        } else {
                            e3.d_2.P(existing, value)
                        }
                    }
                    if (absent) {
                        val insertIndex = slot.inv()
                        grouped.b[insertIndex] = groupKey
                        grouped.c[insertIndex] = value
                    } else {
                        grouped.c[slot] = value
                    }
                }
                return p0.t0_2(grouped)
            }

            9 -> {
                target as p0.m1_2
                // t() and the state check both run while target.c is held; the pending value is
                // resumed with Unit only after the lock is released.
                val awaiter = synchronized(target.c) {
                    val pending = target.t()
                    // Any state that compares at or below ShuttingDown throws, passing target.e to
                    // ia.d0_2.a along with the message, so no awaiter is resumed in that case.
                    if ((target.s.getValue() as p0.j1_2).compareTo(p0.j1_2.ShuttingDown) <= 0) {
                        throw ia.d0_2.a(
                            "Recomposer shutdown; frame clock awaiter will never resume",
                            target.e
                        )
                    }
                    pending
                }
                if (awaiter != null) {
                    (awaiter as ia.l_2).i(Unit)
                }
                return Unit
            }

            10 -> {
                target as g6.x_2
                val context = (target.g as View).getContext()
                // "input_method" is the platform's input-method service name; if the service is
                // null, the non-null cast throws.
                val service = context.getSystemService("input_method")
                return service as InputMethodManager
            }

            11 -> {
                target as p2.b0_2
                val view = target.a
                // The false argument creates the connection as not a full editor, bound to the
                // view held in target.a.
                val baseInputConnection = BaseInputConnection(view, false)
                return baseInputConnection
            }

            12 -> {
                target as p5.g_2
                val context: Context = target.f
                val name = target.g
                // The database file goes under noBackupFilesDir only when a name exists and
                // target.i is true; otherwise target.g is passed through unchanged, including
                // null.
                val path = if (name != null && target.i) {
                    val noBackupFilesDir = context.noBackupFilesDir
                    File(noBackupFilesDir, name).absolutePath
                } else {
                    target.g
                }
                val dbRef = p5.c_2()
                val callback = target.h
                val option = target.j
                val helper: SQLiteOpenHelper = p5.f_2(context, path, dbRef, callback, option)
                // Write-ahead logging is set from target.l right after construction and before the
                // helper is returned.
                helper.setWriteAheadLoggingEnabled(target.l)
                return helper
            }

            13 -> {
                target as q.d_2
                target.z.invoke()
                return true
            }

            14 -> {
                target as q.t_2
                val action = target.N
                // Returns true even when N is null and nothing runs.
                action?.invoke()
                return true
            }

            15 -> {
                target as q.a0_2
                val node: b1.p_2 = target
                val searchMode = g1.h_2.k
                var current: b1.p_2? = node.f
                var pending: r0.d_2<b1.p_2>? = null
                // result stays false when no g1.s_2 is reached in either phase; otherwise it comes
                // from g1.d_2.i when that node's I0().a is false, or from g1.d_2.B when that is
                // true and B returns non-null.
                var result = false
                // Searches this node's own delegates first, then its children.
                outer@ while (true) {
                    // current becomes null once pending is exhausted; only then does the child
                    // phase run, and it throws unless self.r is true.
                    if (current == null) {
                        val self = node.f
                        if (!self.r) {
                            throw IllegalStateException("visitChildren called on an unattached node")
                        }
                        // branches serves as a stack with initial capacity 16; each pass takes the
                        // element at index h - 1, so the walk goes depth-first.
                        val branches = r0.d_2(arrayOfNulls<b1.p_2>(16))
                        val child = self.k
                        if (child == null) {
                            a2.g_2.b(branches, self)
                        } else {
                            branches.c(child)
                        }
                        children@ while (branches.m()) {
                            val first = branches.o(branches.h - 1) as b1.p_2
                            // A node whose i lacks bit 0x400 is not inspected itself; a2.g_2.b is
                            // called on it and the loop moves to the next entry.
                            if ((first.i and 0x400) == 0) {
                                a2.g_2.b(branches, first)
                                continue
                            }
                            var candidate: b1.p_2? = first
                            while (candidate != null) {
                                // Only the first node along the k chain whose h has bit 0x400 is
                                // expanded; the break after its delegate walk leaves the rest of
                                // that chain unvisited.
                                if ((candidate.h and 0x400) != 0) {
                                    var delegates: r0.d_2<b1.p_2>? = null
                                    var delegate: b1.p_2? = candidate
                                    while (delegate != null) {
                                        if (delegate is g1.s_2) {
                                            if (delegate.I0().a) {
                                                val outcome = g1.d_2.B(delegate, 7)
                                                if (outcome != null) {
                                                    result = outcome
                                                }
                                            } else {
                                                result = g1.d_2.i(delegate, 7, searchMode)
                                            }
                                            // The first g1.s_2 found ends the whole child phase,
                                            // whatever its outcome.
                                            break@children
                                        }
                                        // A delegating a2.o_2 with exactly one flagged delegate is
                                        // followed in place without allocating. With two or more,
                                        // say A and B, A is held first, then on B both are pushed
                                        // onto a lazily created stack of capacity 16 and delegate
                                        // becomes null, so the next node comes from a2.g_2.f.
                                        if ((delegate.h and 0x400) != 0 && delegate is a2.o_2) {
                                            var count = 0
                                            var inner = delegate.t
                                            while (inner != null) {
                                                if ((inner.h and 0x400) != 0) {
                                                    count++
                                                    if (count == 1) {
                                                        delegate = inner
                                                    } else {
                                                        if (delegates == null) {
                                                            delegates = r0.d_2(arrayOfNulls<b1.p_2>(16))
                                                        }
                                                        if (delegate != null) {
                                                            delegates.c(delegate)
                                                            delegate = null
                                                        }
                                                        delegates.c(inner)
                                                    }
                                                }
                                                inner = inner.k
                                            }
                                            if (count == 1) {
                                                continue
                                            }
                                        }
                                        delegate = a2.g_2.f(delegates)
                                    }
                                    break
                                }
                                candidate = candidate.k
                            }
                        }
                        break@outer
                    }
                    if (current !is g1.s_2) {
                        // This is the same single-delegate shortcut as in the child phase, applied
                        // to this node's own delegates using pending as the stack.
                        if ((current.h and 0x400) != 0 && current is a2.o_2) {
                            var count = 0
                            var child = current.t
                            while (child != null) {
                                if ((child.h and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = child
                                    } else {
                                        if (pending == null) {
                                            pending = r0.d_2(arrayOfNulls<b1.p_2>(16))
                                        }
                                        if (current != null) {
                                            pending.c(current)
                                            current = null
                                        }
                                        pending.c(child)
                                    }
                                }
                                child = child.k
                            }
                            if (count == 1) {
                                continue@outer
                            }
                        }
                        // A node that is neither a match nor a single-delegate chain is replaced
                        // by the next pending entry; this call is also reached when pending was
                        // never created.
                        current = a2.g_2.f(pending)
                        continue@outer
                    }
                    val targetNode = current
                    if (!targetNode.I0().a) {
                        result = g1.d_2.i(targetNode, 7, searchMode)
                        break@outer
                    }
                    // A null result from g1.d_2.B leaves result at false rather than overwriting
                    // it.
                    val outcome = g1.d_2.B(targetNode, 7)
                    if (outcome != null) {
                        result = outcome
                    }
                    break@outer
                }
                return result
            }

            16 -> {
                target as e7.h_2
                val c_ = r3.c_2(
                    "Your device doesn't support credential manager" as CharSequence,
                    "androidx.credentials.TYPE_CREATE_CREDENTIAL_UNSUPPORTED_EXCEPTION"
                )
                // Passes an r3.c_2 holding the message and the credential type string to target.i.
                target.i(c_)
                return Unit
            }

            17 -> {
                target as androidx.lifecycle.g0_2
                // Same message as the previous branch, but built as r3.i_2 without a type string.
                val i_ = r3.i_2("Your device doesn't support credential manager")
                target.i(i_)
                return Unit
            }

            18 -> {
                target as r4.f_2
                val now = System.nanoTime()
                val elapsed = Ref.LongRef()
                val period = Ref.LongRef()
                // Both target.j and target.i are read under target.h, and the LongRefs carry the
                // values computed inside the lock to the block created below.
                synchronized(target.h) {
                    elapsed.element = now - target.j
                    // period is one second in nanoseconds divided by target.i using integer
                    // division: a rate of 60 gives 16666666, and a rate of 0 throws
                    // ArithmeticException.
                    period.element = 1000000000L / target.i
                }
                // now is read before the lock is taken, so elapsed is measured from that instant;
                // c0.b2_2 receives both refs, target and now, and is passed to ia.d0_2.v with
                // target.f.
                ia.d0_2.v(target.f, null, null, c0.b2_2(elapsed, period, target, now, null), 3)
                return Unit
            }

            19 -> {
                target as s.h1_2
                val density = a2.g_2.i(target, b2.b2_2.f) as v2.b_2
                val holder = target.G
                val wrapped = androidx.lifecycle.g0_2(density)
                val provider = p.u_2(wrapped)
                // The value from a2.g_2.i is cast to v2.b_2, wrapped twice, and stored in
                // target.G.a, replacing whatever it held.
                holder.a = provider
                return Unit
            }

            20 -> {
                target as t1.d_2
                return target.c
            }

            21 -> {
                target as t1.g_2
                return target.I0()
            }

            22 -> {
                target as t2.b_2
                val state = target.h
                // Returns null when the packed value equals this constant or when h1.f_2.e reports
                // true for it; otherwise the value is passed to target.f.b.
                val result = if ((state.getValue() as h1.f_2).a == 9205357640488583168L ||
                    h1.f_2.e((state.getValue() as h1.f_2).a)
                ) {
                    null
                } else {
                    target.f.b((state.getValue() as h1.f_2).a)
                }
                return result
            }

            23 -> {
                target as va.k_2
                // target.e must be set, or the !! throws NullPointerException.
                val handshake = target.e!!
                val all = handshake.a()
                // Capacity is the collection's size when a() returns a Collection and 10
                // otherwise; every element must be an X509Certificate, or the cast throws.
                val arrayList = ArrayList<X509Certificate>(if (all is Collection<*>) all.size else 10)
                val iterator = all.iterator()
                while (iterator.hasNext()) {
                    val x509Certificate =
                        (iterator.next() as Certificate) as X509Certificate
                    arrayList.add(x509Certificate)
                }
                return arrayList
            }

            24 -> {
                target as y0.j_2
                return x.k0_2(target, n9.u_2.f)
            }

            25 -> {
                target as x3.x_2
                val file = (target.a as () -> Any?).invoke() as File
                val absolutePath = file.absolutePath
                // The check and the add happen under the shared lock x3.x_2.k, so two callers with
                // the same absolute path cannot both pass; paths are compared as absolute path
                // strings, not canonical ones, so two spellings of one file count as different.
                synchronized(x3.x_2.k) {
                    val activeFiles = x3.x_2.j
                    if (activeFiles.contains(absolutePath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " + file +
                                ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                        )
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }

            26 -> {
                target as y0.b_2
                val saver = target.f
                val value = target.i
                // A null target.i throws IllegalArgumentException before saver.f is called with
                // the target and the value.
                if (value == null) throw IllegalArgumentException("Value should be initialized")
                val saved = saver.f(target, value)
                return saved
            }

            27 -> {
                target as y1.d1_2
                val state = target.a()
                val root = state.f
                val childCount = (root.p() as r0.a_2).f.h
                // Only when state.s differs from the root's current child count are all entries of
                // state.k set to d = true; a2.j0.T then runs unless root.D.d is already set.
                if (state.s != childCount) {
                    val iterator = state.k.entries.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next().value as y1.x_2).d = true
                    }
                    if (!root.D.d) {
                        a2.j0.T(root, false, 7)
                    }
                }
                return Unit
            }

            28 -> {
                target as z0.v_2
                // The whole pass repeats while z0.v_2.a(target) returns true, and the lock on
                // target.f is released between passes.
                do {
                    synchronized(target.f) {
                        // target.c blocks re-entry: a nested call during a pass finds it true and
                        // does nothing, and the finally block clears it even when a callback
                        // throws.
                        if (!target.c) {
                            target.c = true
                            try {
                                val observers = target.f
                                val size = observers.h
                                if (size > 0) {
                                    val content = observers.f
                                    var index = 0
                                    do {
                                        val entry = content[index] as z0.u_2
                                        val changedSet = entry.g
                                        val onChanged = entry.a
                                        val elements = changedSet.b
                                        val metadata = changedSet.a
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var groupIndex = 0
                                            // Visits every occupied slot of the set's hash table.
                                            while (true) {
                                                val group = metadata[groupIndex]
                                                val hasOccupied =
                                                    ((group.inv() shl 7) and group and (-9187201950435737472L)) != (-9187201950435737472L)
                                                if (hasOccupied) {
                                                    val slotCount =
                                                        8 - (groupIndex - lastIndex).inv().ushr(31)
                                                    for (slot in 0 until slotCount) {
                                                        if (((group shr (slot shl 3)) and 255L) < 128L) {
                                                            val elementIndex =
                                                                (groupIndex shl 3) + slot
                                                            // onChanged runs for each element while the lock on
                                                            // target.f is held.
                                                            onChanged.invoke(elements[elementIndex])
                                                        }
                                                    }
                                                    if (slotCount != 8) break
                                                }
                                                if (groupIndex == lastIndex) break
                                                ++groupIndex
                                            }
                                        }
                                        // changedSet.b() is called once per observer entry, after
                                        // that entry's elements have been delivered.
                                        changedSet.b()
                                    } while (index.inc().also { index = it } < size)
                                }
                            } finally {
                                target.c = false
                            }
                        }
                    }
                } while (z0.v_2.a(target))
                return Unit
            }

            else -> {
                // Clears target.f first, then walks the vectors in pairs by index, so d must match
                // e, and b must match c, in length and order.
                target as z1.d_2
                val mutableVector = target.c
                val mutableVector2 = target.b
                val mutableVector3 = target.e
                target.f = false
                val set = HashSet<a2.d_2>()
                val layoutNodes = target.d
                val count = layoutNodes.h
                if (count > 0) {
                    val content = layoutNodes.f
                    var index = 0
                    do {
                        val layoutNode = content[index] as a2.j0
                        val info = mutableVector3.f[index] as z1.h_2
                        val head = layoutNode.C.f as b1.p_2
                        // Only nodes whose r is true are passed to z1.d_2.b; the rest are skipped,
                        // yet both vectors are still cleared afterwards.
                        if (head.r) {
                            z1.d_2.b(head, info, set)
                        }
                    } while (index.inc().also { index = it } < count)
                }
                layoutNodes.h()
                mutableVector3.h()
                val count2 = mutableVector2.h
                if (count2 > 0) {
                    val content = mutableVector2.f
                    var index = 0
                    do {
                        val modifierNode: b1.p_2 = content[index] as a2.d_2
                        val info = mutableVector.f[index] as z1.h_2
                        if (modifierNode.r) {
                            z1.d_2.b(modifierNode, info, set)
                        }
                    } while (index.inc().also { index = it } < count2)
                }
                mutableVector2.h()
                mutableVector.h()
                // The HashSet keeps one entry per distinct a2.d_2, so K0() runs once per node, in
                // no set order, after both vector pairs have been cleared.
                for (d_ in set) {
                    d_.K0()
                }
                return Unit
            }
        }
    }
}
