// The composite-key-hash step of inlined layouts (an R8 outline of Updater.set(compositeKeyHash, SetCompositeKeyHash))
// under the names the decompiled callers in app.feed use, plus a string-concat outline; written from their callers.
package app.feed

import androidx.compose.runtime.Composer

object NodeUpdates {
    @JvmStatic fun setCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)

    @JvmStatic fun updateKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}

object NodeUpdater {
    @JvmStatic fun setCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}

object ComposeNodes {
    @JvmStatic fun updateCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}

object KeyHashUpdater {
    @JvmStatic fun fill(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}

object ComposeHelpers {
    @JvmStatic fun updateKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)

    /** prefix + number + suffix, e.g. (3, "On. ", " recovery codes left.") gives "On. 3 recovery codes left.". */
    @JvmStatic fun numberText(number: Int, prefix: String, suffix: String): String = prefix + number + suffix
}
