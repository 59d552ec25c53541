// ActionComposables.promoBand as SettingsItemLambda (a home column item) calls it: the home's promo band, when it has one.
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.news.ListModel

/** The promo band of the front page; nothing when the page carries no promo. */
@Composable
fun ActionComposables.promoBand(promo: ListModel?, modifier: Modifier) {
    if (promo != null) app.feed.promoBand(promo, modifier)
}
