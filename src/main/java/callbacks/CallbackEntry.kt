// ActivityResultRegistry.CallbackAndContract (activity 1.9.3, a private class) under the readable name of the
// decompiled PostRunnable, wrapping the registry's own instance.
package callbacks

import androidx.activity.result.ActivityResultCallback

class CallbackEntry(private val real: Any) {
    /** CallbackAndContract.callback. */
    @Suppress("UNCHECKED_CAST")
    val callback: ActivityResultCallback<Any?>?
        get() = real.javaClass.getDeclaredMethod("getCallback").apply { isAccessible = true }
            .invoke(real) as ActivityResultCallback<Any?>?
}
