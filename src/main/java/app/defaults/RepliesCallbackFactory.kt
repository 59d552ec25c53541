// The initializer of NoneHolder's NONE-mode lazy: the main-thread Handler, as in accompanist's DrawablePainterKt (MAIN_HANDLER), whose static init is this same lazy.
package app.defaults

import android.os.Handler
import android.os.Looper

object RepliesCallbackFactory : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}
