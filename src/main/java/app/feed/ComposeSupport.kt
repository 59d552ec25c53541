// ComposeSupport: the composite-key-hash step of inlined layouts (Updater.set(compositeKeyHash, SetCompositeKeyHash))
// under the name StoryListContent and SettingsScreenContent2 use; the same outline as KeyHashOutlines' objects.
package app.feed

import androidx.compose.runtime.Composer

object ComposeSupport {
    @JvmStatic fun updateKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}
