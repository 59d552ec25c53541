/*
 * Fetches account and feed data from the API as suspend functions, and turns the home payload into
 * a Home model. Most account loaders check signedIn first and return null or an empty list without
 * making a request when it is false. loadHome reads the home payload, possibly through the offline
 * fallback, and updates homeVersion, Defaults.emptyFlow and fonts along the way. It then parses
 * each feed block into a Home object and pairs it with an offline timestamp when one is present.
 */
package app.feed

import androidx.compose.runtime.MutableState
import app.news.Ad
import app.news.ApiClient
import app.news.AppData
import app.news.Defaults
import app.news.FeedStore
import app.news.Home
import app.news.Info
import app.news.ItemModel
import app.news.ListModel
import app.news.Newsletter
import app.news.Story
import org.json.JSONObject

/**
 * This is the shared gate for the plain GET loaders: signedIn.value is read at call time, so being
 * signed out gives null and no request is made.
 */
private suspend fun loadSignedIn(signedIn: MutableState<Boolean>, path: String): JSONObject? =
    if (signedIn.value) ApiClient.getObject(path) else null

suspend fun loadMe(signedIn: MutableState<Boolean>): JSONObject? = loadSignedIn(signedIn, "roax/v1/me")

suspend fun loadGifts(signedIn: MutableState<Boolean>): JSONObject? = loadSignedIn(signedIn, "roax/v1/gifts")

/**
 * The history array is converted to objects and then resolved into Story values through
 * fetchStoriesForPosts.
 */
suspend fun loadHistory(signedIn: MutableState<Boolean>): List<Story> {
    if (!signedIn.value) return emptyList()
    return fetchStoriesForPosts(AppData.toObjectList(ApiClient.fetchArray("roax/v1/history")))
}

suspend fun loadPasskeys(signedIn: MutableState<Boolean>): JSONObject? {
    if (!signedIn.value) return null
    // A failed request gives an empty JSONObject here instead of an exception, so signed-in
    // callers always get a non-null object.
    return try {
        ApiClient.getObject("roax/v1/passkeys")
    } catch (e: Exception) {
        JSONObject()
    }
}

suspend fun loadSecurity(signedIn: MutableState<Boolean>): JSONObject? = loadSignedIn(signedIn, "roax/v1/security")

/**
 * Billing uses fetchObject with a refresh=1 parameter and an extra true argument instead of
 * getObject.
 */
suspend fun loadBilling(signedIn: MutableState<Boolean>): JSONObject? =
    if (signedIn.value) ApiClient.fetchObject("roax/v1/billing", mapOf("refresh" to 1), true) else null

suspend fun loadInvite(signedIn: MutableState<Boolean>): JSONObject? = loadSignedIn(signedIn, "roax/v1/invite")

suspend fun loadCorrections(signedIn: MutableState<Boolean>): List<JSONObject> {
    if (!signedIn.value) return emptyList()
    return AppData.toObjectList(ApiClient.fetchArray("roax/v1/corrections"))
}

/**
 * An ad needs a non-blank img, so a null object or one like {"slot":"a"} with no img gives null.
 * Missing w or h become 0 through optInt.
 */
private fun toAd(o: JSONObject?): Ad? =
    if (o == null || AppData.optStringOrEmpty(o, "img").isBlank()) null else Ad(
        AppData.optStringOrEmpty(o, "slot"),
        AppData.optStringOrEmpty(o, "img"), o.optInt("w"), o.optInt("h"), AppData.optStringOrEmpty(o, "alt"), AppData.optStringOrEmpty(o, "url")
    )

suspend fun loadHome(homeVersion: MutableState<String>): Pair<Home, Long?> {
    // The flag is consumed by the first load only
    val cached = initialized
    initialized = false
    // The captured first-load flag is passed as the third argument, while the field itself has
    // already been reset.
    val root = FeedStore.fetchWithOfflineFallback("roax/v1/app/home", null, cached)
    homeVersion.value = root.optString("home_v")
    // The assignment always runs, so a missing or invalid fest clears any earlier value. A fest
    // counts as valid only with a non-blank key and to > from; for example, from=100 and to=100
    // gives null.
    Defaults.emptyFlow.value = root.optJSONObject("fest")?.let { fest ->
        val key = fest.optString("key")
        if (key.isBlank() || fest.optLong("to") <= fest.optLong("from")) null
        else Info(key, fest.optString("name"), fest.optLong("from"), fest.optLong("to"))
    }
    // This runs only when promo.fonts exists. A missing css key still passes an empty string,
    // because optString returns "" rather than null.
    root.optJSONObject("promo")?.optJSONObject("fonts")?.optString("css")?.let(FontSettings::loadFontsFromCss)

    val lead = AppData.optObject(root, "lead")?.let(FeedStore::parseStory)
    val more = FeedStore.parseStories(root, "more")
    val top = FeedStore.parseStories(root, "top")
    val latest = FeedStore.parseStories(root, "latest")
    val briefing = FeedStore.parseStories(root, "briefing")
    val most = FeedStore.parseStories(root, "most")
    // Each section becomes an ItemModel with missing strings as "", and its stories are parsed
    // with parseStory.
    val sections = AppData.optObjectList(root, "sections").map { s ->
        ItemModel(
            AppData.optStringOrEmpty(s, "slug"), AppData.optStringOrEmpty(s, "title"),
            AppData.optStringOrEmpty(s, "label"), AppData.optStringOrEmpty(s, "style"),
            AppData.optObjectList(s, "stories").map(FeedStore::parseStory)
        )
    }
    val adFree = root.optBoolean("ad_free")
    val ads = AppData.optObject(root, "ads")
    val top1 = toAd(ads?.let { AppData.optObject(it, "top") })
    // Without an ads object, top1 is null and rail is empty. Rail entries without an img are
    // dropped by mapNotNull.
    val rail = ads?.let { ad -> AppData.optObjectList(ad, "rail").mapNotNull(::toAd) } ?: emptyList()

    val nl = AppData.optObject(root, "newsletter")
    // A newsletter is built only when it has a non-blank list value; otherwise it is null.
    val newsletter = if (nl != null && AppData.optStringOrEmpty(nl, "list").isNotBlank())
        Newsletter(
            AppData.optStringOrEmpty(
                nl,
                "list"
            ),
            AppData.optStringOrEmpty(nl, "title"),
            AppData.optStringOrEmpty(nl, "text"),
            AppData.optStringOrEmpty(nl, "email")
        )
    else null

    val promo = AppData.optObject(root, "promo")
    // A missing promo or html gives "", which fails the roaxMorning id check below, so
    // morningPromo stays null.
    val promoHtml = promo?.let { AppData.optStringOrEmpty(it, "html") }.orEmpty()
    // Only links that point at the API host are kept
    val morningPromo = if (promo != null && promoHtml.contains("id=\"roaxMorning\"")) ListModel(
        promoHtml, AppData.optStringOrEmpty(
            promo,
            "css"
        ), AppData.stringList(promo.optJSONArray("links")).filter { it.startsWith("${ApiClient.baseUrl}/") },
        AppData.parseFonts(AppData.optObject(promo, "fonts"))
    ) else null

    // The foryou stories use parseStory, and community entries use parsePost, with null results
    // dropped.
    val home = Home(
        lead, more, top, latest, briefing, most, sections, adFree, top1, rail, newsletter,
        morningPromo, AppData.optObjectList(root, "foryou").map(FeedStore::parseStory),
        AppData.optObjectList(root, "community").mapNotNull(FeedStore::parsePost)
    )
    // optLong gives 0 when the key is absent, so 0 or less becomes null, while 5000 is returned as
    // 5000.
    val offlineAt = root.optLong("_offline_at")
    return home to (if (offlineAt > 0) offlineAt else null)
}

suspend fun loadTopics(signedIn: MutableState<Boolean>): JSONObject? =
    if (signedIn.value) ApiClient.getObject("roax/v1/topics") else null

/**
 * Unlike the account loaders, this call has no signed-in check and always requests the angle for
 * story.id.
 */
suspend fun loadAngle(story: Story): JSONObject? =
    ApiClient.getObject(CommonUtils.concatStringInt("roax/v1/app/angle/", story.id))
