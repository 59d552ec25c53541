// androidx.media3.common.util.Log (media3 1.5.1) under the readable name of the decompiled UiLambda, joined to the
// real library.
@file:OptIn(UnstableApi::class)

package logging

import androidx.media3.common.util.Log
import androidx.media3.common.util.UnstableApi

object Logs {
    /** Log.w(tag, message). */
    @JvmStatic
    fun warn(tag: String, message: String) = Log.w(tag, message)
}
