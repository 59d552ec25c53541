// R8 names of androidx.media3.common.util (media3 1.5.1) that the decompiled code uses, joined to the real library.
@file:OptIn(UnstableApi::class)

package c5

import android.os.Handler
import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util

/** media3 Log. */
object b_2 {
    /** Log.w(tag, message). */
    @JvmStatic
    fun n(tag: String, message: String) = Log.w(tag, message)
}

/** media3 Util. */
object o_2 {
    /** Util.postOrRun(handler, runnable). */
    @JvmStatic
    fun e(handler: Handler, runnable: Runnable): Boolean = Util.postOrRun(handler, runnable)
}
