// R8 names of Tink's TinkFipsUtil (com.google.crypto.tink.config.internal) that the decompiled code uses, joined to the real library.
package o8

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger

object a_2 {
    /** TinkFipsUtil.useOnlyFips(). */
    @JvmStatic fun a(): Boolean = TinkFipsUtil.useOnlyFips()

    /** TinkFipsUtil's (private) logger: the same Logger, by its class name. */
    @JvmField val a: Logger = Logger.getLogger(TinkFipsUtil::class.java.name)
}
