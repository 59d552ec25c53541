/*
 * Emits one lazy-list item from Home by kind: 0 draws the header band, and any other kind draws
 * the promo band pushed down by 30dp of top padding.
 */
package app.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.news.Home

class SettingsItemLambda(private val home: Home, private val kind: Int) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        when (kind) {
            0 -> ActionComposables.headerBand(home.header)
            else -> ActionComposables.promoBand(home.promo, Modifier.padding(top = 30.dp))
        }
    }
}
