// R8 name of work-runtime 2.10.0's SystemForegroundDispatcher statics that the decompiled code uses, joined to the
// real library.
package f6

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundDispatcher
import androidx.work.impl.model.WorkGenerationalId

object a_2 {
    /** SystemForegroundDispatcher.createStartForegroundIntent(context, id, info). */
    @JvmStatic
    fun a(context: Context, id: WorkGenerationalId, info: ForegroundInfo): Intent =
        SystemForegroundDispatcher.createStartForegroundIntent(context, id, info)
}
