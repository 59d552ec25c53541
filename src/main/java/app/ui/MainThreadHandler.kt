/*
 * Creates asynchronous handlers for a looper, using createAsync from API 28 on and the hidden
 * three-argument constructor before that, and falls back to a plain Handler if that constructor is
 * absent. One main-looper handler is built when the object loads.
 */
package app.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {
    @JvmField
    val FLAGS: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure to build the main-thread context is ignored.
        try {
            RepliesCallback(createHandler(Looper.getMainLooper()))
        } catch (t: Throwable) {
        }
    }

    // Creates an asynchronous handler, through the hidden constructor before API 28.
    fun createHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= 28 -> Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler

            else -> try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    java.lang.Boolean.TYPE
                ).newInstance(looper, null, true)
            } catch (nse: NoSuchMethodException) {
                // A handler made here is not asynchronous.
                Handler(looper)
            }
        }
    }
}
