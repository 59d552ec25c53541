// R8 names in package androidx.lifecycle (lifecycle 2.8.7, core-splashscreen) that the decompiled code uses,
// joined to the real libraries.
package androidx.lifecycle

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

typealias o_2 = Lifecycle.State
typealias n_2 = Lifecycle.Event
typealias t_2 = LifecycleEventObserver

/**
 * LifecycleCoroutineScopeImpl, the scope behind Lifecycle.coroutineScope / lifecycleScope. The class is internal to
 * lifecycle-common, so the name stands for its public supertype and the constructor is called by reflection.
 */
typealias q_2 = LifecycleCoroutineScope

/** new LifecycleCoroutineScopeImpl(lifecycle, coroutineContext). */
fun q_2(lifecycle: Lifecycle, coroutineContext: CoroutineContext): LifecycleCoroutineScope =
    ScopeImpl.constructor.newInstance(lifecycle, coroutineContext) as LifecycleCoroutineScope

/** LifecycleCoroutineScopeImpl.lifecycle (internal, so called by its JVM name). */
val LifecycleCoroutineScope.f: Lifecycle
    get() = ScopeImpl.lifecycleGetter.invoke(this) as Lifecycle

/** Lifecycle.addObserver(scope): a LifecycleCoroutineScopeImpl is itself a LifecycleEventObserver. */
fun Lifecycle.d(scope: LifecycleCoroutineScope) = addObserver(scope as LifecycleObserver)

private object ScopeImpl {
    val type: Class<*> = Class.forName("androidx.lifecycle.LifecycleCoroutineScopeImpl")
    val constructor: java.lang.reflect.Constructor<*> = type.getConstructor(Lifecycle::class.java, CoroutineContext::class.java)
    val lifecycleGetter: java.lang.reflect.Method = LifecycleCoroutineScope::class.java.getMethod("getLifecycle\$lifecycle_common")
}

/** core-splashscreen's SplashScreen.Impl (the pre-31 one); see splash.ModernSplash. */
typealias g0_2 = splash.SplashImpl

/** ViewTreeLifecycleOwner / ViewTreeViewModelStoreOwner statics. */
object t0_2 {
    /** View.findViewTreeLifecycleOwner(). */
    @JvmStatic
    fun f(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    /** View.findViewTreeViewModelStoreOwner(). */
    @JvmStatic
    fun g(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    /** View.setViewTreeLifecycleOwner(owner). */
    @JvmStatic
    fun i(view: View, owner: LifecycleOwner?) = view.setViewTreeLifecycleOwner(owner)
}

/** Lifecycle.internalScopeRef: the slot that Lifecycle.coroutineScope fills once. */
val Lifecycle.scopeRef: AtomicReference<Any?>
    get() = internalScopeRef
