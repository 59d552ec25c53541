// The pieces of androidx.activity.result.ActivityResultRegistry.register(key, lifecycleOwner, contract, callback)
// (activity 1.9.3) that the decompiled MainActivity inlines, under its readable names, joined to the real
// registry. LifecycleContainer, keyToLifecycleContainers and the register observer are private in the library,
// so they are reached by reflection.
package result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** ActivityResultRegistry.LifecycleContainer (a private class): wraps the registry's own instance. */
class LifecycleContainer internal constructor(internal val real: Any) {
    constructor(lifecycle: Lifecycle) : this(constructor.newInstance(lifecycle))

    val lifecycle: Lifecycle
        get() = getLifecycle.invoke(real) as Lifecycle

    @Suppress("UNCHECKED_CAST")
    val observers: MutableList<LifecycleEventObserver>
        get() = observersField.get(real) as MutableList<LifecycleEventObserver>

    internal companion object {
        val type: Class<*> = Class.forName("androidx.activity.result.ActivityResultRegistry\$LifecycleContainer")
        val constructor = type.getDeclaredConstructor(Lifecycle::class.java).apply { isAccessible = true }
        val getLifecycle = type.getDeclaredMethod("getLifecycle").apply { isAccessible = true }
        val observersField = type.getDeclaredField("observers").apply { isAccessible = true }
    }
}

/** The registry's private map keyToLifecycleContainers, read and written through LifecycleContainer. */
class ContainerMap(private val registry: ActivityResultRegistry) {
    @Suppress("UNCHECKED_CAST")
    private val map: MutableMap<String, Any>
        get() = mapField.get(registry) as MutableMap<String, Any>

    operator fun get(key: String): LifecycleContainer? = map[key]?.let { LifecycleContainer(it) }

    operator fun set(key: String, container: LifecycleContainer) {
        map[key] = container.real
    }

    private companion object {
        val mapField = ActivityResultRegistry::class.java.getDeclaredField("keyToLifecycleContainers")
            .apply { isAccessible = true }
    }
}

/**
 * The LifecycleEventObserver that register() adds: on ON_START it binds callback and contract to the key and
 * delivers a pending result, on ON_STOP it unbinds, on ON_DESTROY it unregisters (the library's own
 * register$lambda$1).
 */
class RegistrationObserver(
    private val registry: ActivityResultRegistry,
    private val key: String,
    private val callback: ActivityResultCallback<*>,
    private val contract: ActivityResultContract<*, *>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        body.invoke(null, registry, key, callback, contract, source, event)
    }

    private companion object {
        val body = ActivityResultRegistry::class.java.getDeclaredMethod(
            "register\$lambda\$1", ActivityResultRegistry::class.java, String::class.java,
            ActivityResultCallback::class.java, ActivityResultContract::class.java,
            LifecycleOwner::class.java, Lifecycle.Event::class.java,
        ).apply { isAccessible = true }
    }
}

/**
 * The launcher that register() returns. In the decompiled code it is built without the registry, key and contract
 * (R8 dropped those fields because nothing ever launches it), so it cannot launch.
 */
class ResultLauncher : ActivityResultLauncher<Any?>() {
    override val contract: ActivityResultContract<Any?, *>
        get() = throw UnsupportedOperationException("This launcher was never given its contract")

    override fun launch(input: Any?, options: ActivityOptionsCompat?) {
        throw UnsupportedOperationException("This launcher was never given its registry key")
    }

    override fun unregister() {}
}

/** ActivityResultRegistry's private `keyToLifecycleContainers`. */
val ActivityResultRegistry.containers: ContainerMap
    get() = ContainerMap(this)

/** ActivityResultRegistry's private `registerKey(key)`: binds the key to a fresh request code once. */
fun ActivityResultRegistry.registerKey(key: String) {
    registerKeyMethod.invoke(this, key)
}

private val registerKeyMethod = ActivityResultRegistry::class.java
    .getDeclaredMethod("registerKey", String::class.java).apply { isAccessible = true }
