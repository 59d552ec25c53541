// R8 names of androidx.compose.runtime that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName", "ObjectPropertyName", "UNCHECKED_CAST", "unused")
@file:OptIn(InternalComposeApi::class, ExperimentalComposeApi::class)

package p0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Each alias only renames the library type itself, so values flow between alias users and library
 * code with no wrapping.
 */
typealias q_2 = Composer
typealias u0_2<T> = MutableState<T>
typealias d2_2<T> = State<T>
typealias y0_2 = MutableIntState
typealias x0_2 = MutableFloatState
typealias z0_2 = MutableLongState
/** The result of mutableStateOf (SnapshotMutableStateImpl, internal), seen through its public type. */
typealias b1_2 = MutableState<Any?>
/**
 * j1_2 is the lifecycle enum that Recomposer.s emits through its StateFlow.
 */
typealias m1_2 = Recomposer
typealias j1_2 = Recomposer.State
typealias h1_2 = ProvidedValue<*>
typealias f0_2 = DisposableEffectScope
typealias e0_2 = DisposableEffectResult
typealias e1_2 = CompositionLocalMap
/** CompositionScopedCoroutineScopeCanceller (internal to Kotlin), seen through its public supertype. */
typealias x_2 = RememberObserver

// Composer members under their R8 names (ComposerImpl, with the Composer getters inlined to fields).
fun Composer.B(): Boolean = skipping
/**
 * A function O() and a property O can share a name on Composer because they are different kinds of
 * member. O() skips the rest of the current group, while O reports whether the composer is
 * inserting new content.
 */
fun Composer.O() = skipToGroupEnd()
val Composer.O: Boolean get() = inserting
val Composer.P: Int get() = compoundKeyHash
val Composer.a: Applier<*> get() = applier
fun Composer.K(): Any? = rememberedValue()
fun Composer.f0(value: Any?) = updateRememberedValue(value)
/**
 * V and W open different group kinds. A group opened with V is closed by p(false), and it must be
 * closed before its enclosing group ends.
 */
fun Composer.V(key: Int) = startReplaceGroup(key)
fun Composer.W(key: Int) = startReplaceableGroup(key)
/** ComposerImpl.end(isNode): end(false) closes a replace group, end(true) closes a node. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/**
 * h compares by instance identity and f by equality. d, g, c and e are primitive overloads that
 * avoid boxing. Each returns true when the value differs from the one recorded at this position,
 * and it records the new value.
 */
fun Composer.h(value: Any?): Boolean = changedInstance(value)
fun Composer.f(value: Any?): Boolean = changed(value)
fun Composer.d(value: Int): Boolean = changed(value)
fun Composer.g(value: Boolean): Boolean = changed(value)
fun Composer.c(value: Float): Boolean = changed(value)
fun Composer.e(value: Long): Boolean = changed(value)
/**
 * Node calls go in order: T or Z starts the node, then l creates it while inserting or i0 reuses
 * the existing one, and then p(true) closes it.
 */
fun Composer.Z() = startReusableNode()
fun Composer.T() = startNode()
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.i0() = useNode()
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
/**
 * X opens a restart group and t closes it. t returns null when the group needs no restart scope;
 * otherwise, the returned scope's d setter stores how to recompose it.
 */
fun Composer.X(key: Int): Composer = startRestartGroup(key)
fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)
/**
 * b does not run block at once; it queues block to run on the current node with value when the
 * composition's changes are applied.
 */
fun <V, T> Composer.b(value: V, block: T.(V) -> Unit) = apply(value, block)

/** RecomposeScopeImpl.block (field d): writing it is ScopeUpdateScope.updateScope. */
var ScopeUpdateScope.d: Function2<Composer, Int, Any?>?
    get() = null
    set(block) {
        // A null block is ignored. Any other block is cast to a composable restart function of
        // composer and changed flags and handed to updateScope.
        if (block != null) updateScope(block as (Composer, Int) -> Unit)
    }

// State holders under their R8 member names, and the Java getter/setter names the decompiled Kotlin calls.
fun <T> State<T>.getValue(): T = value
/**
 * getValue and setValue give Java-style names for value. f and g read and write the primitive
 * states without boxing; for example, f() on a MutableIntState returns its intValue.
 */
fun <T> MutableState<T>.setValue(value: T) { this.value = value }
fun MutableIntState.f(): Int = intValue
fun MutableIntState.g(value: Int) { intValue = value }
fun MutableFloatState.f(): Float = floatValue
fun MutableFloatState.g(value: Float) { floatValue = value }
fun MutableLongState.f(): Long = longValue
fun MutableLongState.g(value: Long) { longValue = value }

/** ProvidableCompositionLocal.provides (R8 name a). */
infix fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** CompositionScopedCoroutineScopeCanceller.coroutineScope (field f). */
val RememberObserver.f: CoroutineScope get() = RuntimeInternals.coroutineScope(this)

/** Recomposer.currentState (field s). */
val Recomposer.s: StateFlow<Recomposer.State> get() = currentState

/** MonotonicFrameClock.withFrameNanos, suspending and in the decompiled continuation-passing form. */
suspend fun <R> MonotonicFrameClock.D(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
/**
 * The JvmName keeps this apart from the suspend D above, which also takes a Continuation on the
 * JVM. It returns the frame result directly, or the suspension marker when it must wait for a
 * frame, and then resumes continuation later.
 */
@JvmName("DContinuation")
fun <R> MonotonicFrameClock.D(onFrame: (Long) -> R, continuation: Continuation<R>): Any? =
    suspend { withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation)

/** Composer.Companion. */
object m_2 {
    /** Composer.Empty. */
    @JvmField val a: Any = Composer.Empty
}

/** The structural equality policy (StructuralEqualityPolicy, internal object). */
object p0_2 {
    /**
     * With this policy, two values are equal when == holds, so writing an equal value to a state
     * made with it does not notify readers.
     */
    @JvmField val k: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** R8-merged runtime statics (Updater, RecomposeScopeImpl, SnapshotState, CompositionLocal, Effects, ...). */
object d_2 {
    /** Updater.set(value, block) on the composer. */
    @JvmStatic
    fun Z(value: Any?, composer: Composer, block: Function2<Nothing, Nothing, Unit>) {
        // While inserting, the block always runs. Later, it runs only when value differs by equals
        // from the remembered value. For example, with 5 remembered, a new 5 does nothing, while a
        // new 6 stores 6 and queues the block.
        if (composer.inserting || composer.rememberedValue() != value) {
            // The value is remembered before the block is queued, so the next call compares
            // against this new value.
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** updateChangedFlags (RecomposeScopeImpl.kt, internal to Kotlin). */
    @JvmStatic
    fun d0(flags: Int): Int = RuntimeInternals.updateChangedFlags(flags)

    /** mutableStateOf(value, policy). */
    @JvmStatic
    fun <T> P(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** snapshotFlow(block). */
    @JvmStatic
    fun <T> a0(block: () -> T): Flow<T> = snapshotFlow(block)

    /** CoroutineContext.monotonicFrameClock. */
    @JvmStatic
    fun J(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** createCompositionCoroutineScope(EmptyCoroutineContext, composer) (internal to Kotlin). */
    @JvmStatic
    fun B(composer: Composer): CoroutineScope = RuntimeInternals.createCompositionCoroutineScope(composer)

    /** invalidApplier(). */
    @JvmStatic
    fun K() = RuntimeInternals.invalidApplier()

    /** composeRuntimeError(message) (internal to Kotlin); never returns. */
    @JvmStatic
    fun c0(message: String): Nothing {
        // composeRuntimeError throws by itself, because its Java wrapper is declared to return
        // Void. The throw after it only gives this function its Nothing type.
        RuntimeInternals.composeRuntimeError(message)
        throw IllegalStateException(message)
    }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        // content is cast to a composable lambda, so it must be a composer-and-changed function.
        // run passes 1 as changed, so the caller's changed argument is not read.
        val block: @Composable () -> Unit = { CompositionLocalProvider(value, content = content as @Composable () -> Unit) }
        run(block, composer)
    }

    /** CompositionLocalProvider(*values, content). */
    @JvmStatic
    fun b(values: Array<out ProvidedValue<*>>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        // This matches a, except that the spread hands every element of values to
        // CompositionLocalProvider for content.
        val block: @Composable () -> Unit = { CompositionLocalProvider(*values, content = content as @Composable () -> Unit) }
        run(block, composer)
    }

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    fun h(key1: Any?, composer: Composer, block: Function2<Nothing, Nothing, Any?>) {
        // block is cast to a suspend lambda on CoroutineScope. LaunchedEffect starts it when the
        // call enters composition, and it cancels and restarts it whenever key1 changes by
        // equality.
        val effect: @Composable () -> Unit = { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
        run(effect, composer)
    }

    /** DisposableEffect(key1, effect). */
    @JvmStatic
    fun d(key1: Any?, effect: Function1<Nothing, Any?>, composer: Composer) {
        // effect must return the result of onDispose. When key1 changes, that result is disposed
        // and effect runs again.
        val block: @Composable () -> Unit = { DisposableEffect(key1, effect as (DisposableEffectScope) -> DisposableEffectResult) }
        run(block, composer)
    }

    /** SideEffect(effect). */
    @JvmStatic
    fun j(effect: () -> Any?, composer: Composer) {
        // SideEffect runs effect after each composition of this call site that is applied. The
        // cast to () -> Unit means any return value is dropped.
        val block: @Composable () -> Unit = { SideEffect(effect as () -> Unit) }
        run(block, composer)
    }

    /** StateFlow.collectAsState(). */
    @JvmStatic
    fun <T> y(flow: StateFlow<T>, composer: Composer): State<T> {
        // This passes 0 as changed, where run passes 1. collectAsState starts from flow.value and
        // updates the returned State as the flow emits.
        val block: @Composable () -> State<T> = { flow.collectAsState() }
        return (block as (Composer, Int) -> State<T>)(composer, 0)
    }

    /** Runs a composable block with the caller's composer. */
    private fun run(block: @Composable () -> Unit, composer: Composer) {
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
