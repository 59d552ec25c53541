// The asset links of a stylesheet text, as k0_2 kind 5 (the offline page prefetch) names AssetPrefetcher's reader.
package app.news

object LinkExtractor {
    fun extract(css: String, base: String): List<String> = AssetPrefetcher.resolveCssUrls(css, base)
}
