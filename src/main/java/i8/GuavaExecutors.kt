// R8 name of Guava's DirectExecutor (a package-private enum) that the decompiled code uses, joined to the real library.
package i8

import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.Executor

object q_2 {
    /** DirectExecutor.INSTANCE (MoreExecutors.directExecutor()). */
    @JvmField
    val INSTANCE: Executor = MoreExecutors.directExecutor()
}
