// androidx.activity.result.ActivityResultRegistry (activity 1.9.3) under the readable names of the decompiled
// PostRunnable (its copy of dispatchResult(requestCode, result)), joined to the real library. The maps it reads are
// private, so they are reached by reflection.
package registry

import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import callbacks.CallbackEntry

typealias ResultRegistry = ActivityResultRegistry

/** The private rcToKey map. */
@Suppress("UNCHECKED_CAST")
val ActivityResultRegistry.requestCodeToKey: MutableMap<Int, String>
    get() = registryField("rcToKey") as MutableMap<Int, String>

/** The private keyToCallback map, its CallbackAndContract values seen as CallbackEntry. */
val ActivityResultRegistry.keyToCallback: Map<String, CallbackEntry>
    get() = (registryField("keyToCallback") as Map<*, *>).entries
        .associate { (key, value) -> key as String to CallbackEntry(value!!) }

/** The private pendingResults Bundle (results parsed later, when a callback registers). */
val ActivityResultRegistry.parsedResults: Bundle
    get() = registryField("pendingResults") as Bundle

/** The private parsedPendingResults map (results already parsed, waiting for a callback). */
@Suppress("UNCHECKED_CAST")
val ActivityResultRegistry.pendingResults: MutableMap<String, Any?>
    get() = registryField("parsedPendingResults") as MutableMap<String, Any?>

/** The private launchedKeys list. */
@Suppress("UNCHECKED_CAST")
val ActivityResultRegistry.launchedKeys: MutableList<String>
    get() = registryField("launchedKeys") as MutableList<String>

private fun ActivityResultRegistry.registryField(name: String): Any? =
    ActivityResultRegistry::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
