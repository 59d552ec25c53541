// Names HomeItemLambda (the home column's ad banner item) calls: the full-width modifier, the key-hash outline and AdBanner.
package app.feed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.news.Ad

/** modifier.fillMaxWidth(). */
fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

/** Updater.set(compositeKeyHash, SetCompositeKeyHash), the same outline as NodeUpdates.updateKeyHash. */
fun updateKeyHash(keyHash: Int, composer: Composer, hash: Int, setter: Any) =
    CommonUtils.setCompositeKeyHash(keyHash, composer, hash, setter)

/** An ad's image at its own aspect ratio, opening the ad's link on a tap; [tag] is its test tag. A null modifier is Modifier. */
fun AdBanner(ad: Ad, modifier: Modifier?, tag: String, composer: Composer, changed: Int) = runWith(composer) {
    val navigator = LocalNewsViewModel.current
    val ratio = if (ad.w > 0 && ad.h > 0) ad.w.toFloat() / ad.h else 1f
    coil.compose.AsyncImage(
        model = ad.img,
        contentDescription = ad.alt,
        modifier = fillMaxWidth(modifier ?: Modifier).aspectRatio(ratio)
            .clickable(enabled = ad.url.isNotEmpty()) { navigator.openUrl(ad.url) }.testTag(tag),
    )
}
