// The composite-key-hash step of inlined layouts (an R8 outline of Updater.set(compositeKeyHash, SetCompositeKeyHash))
// under the made-up name the decompiled code imports; written from its callers.
package util

import androidx.compose.runtime.Composer

object NodeHashes {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) {
        composer.updateRememberedValue(keyHash)
        composer.apply<Int, Any?>(hash, setter as Any?.(Int) -> Unit)
    }
}
