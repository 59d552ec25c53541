/*
 * Supplies RandomBase with the calling thread's ThreadLocalRandom on every access.
 */
package random

import randombase.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomBase() {
    override val random: Random
        get() = ThreadLocalRandom.current()
}
