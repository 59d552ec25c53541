// The helper objects DeleteOrSortContent calls with (composer, changed), handed on to the app's existing pieces:
// the key-hash outline, ScreenComponents.labeledTextField and FeedComponents.tabChip.
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Helpers {
    @JvmStatic fun updateCompositeKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
        CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)
}

object Widgets {
    /** A labelled text field (value, onValueChange, label, error, password, maxLines, singleLine, counter, keyboardType, modifier). */
    @JvmStatic fun TextInput(
        value: String, onValueChange: (String) -> Unit, label: String, error: String?, password: Boolean, maxLines: Int,
        singleLine: Boolean, counter: String?, keyboardType: Int, modifier: Modifier?, composer: Composer, changed: Int, default: Int,
    ) = ScreenComponents.labeledTextField(value, onValueChange, label, error, password, maxLines, singleLine, counter, keyboardType, modifier, composer, changed, default)
}

object FeedScreens {
    /** A filter or order chip, selected or not. */
    @JvmStatic fun OptionChip(label: String, selected: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        FeedComponents.tabChip(label, selected, onClick, composer, changed)
}
