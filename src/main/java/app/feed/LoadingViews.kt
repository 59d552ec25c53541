// LoadingViews.spinner, the loading spinner under the name VersionListItem calls (the same as Indicators.loadingSpinner).
package app.feed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LoadingViews {
    /** The loading spinner; bit 1 of [default] leaves the modifier out. */
    fun spinner(modifier: Modifier?, composer: Composer, changed: Int, default: Int) =
        Indicators.loadingSpinner(modifier, composer, changed, default)
}
