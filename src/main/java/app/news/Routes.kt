/*
 * Builds the app's JSON screens (navigation, front page, story, author, search, static pages and
 * URL routing) from WordPress REST responses fetched through Api.get. Categories are loaded once
 * into two shared concurrent maps, one keyed by id and one by slug. Most routes call
 * loadCategories first, because section filtering, slug-to-id queries and the primary category in
 * toStory all read those maps. Posts are reshaped into one fixed story object by toStories and
 * toStory, with image URLs picked by imageSource and HTML removed by stripHtml. Optional
 * sub-requests are wrapped in try/catch, so their failure yields empty arrays instead of failing
 * the whole screen.
 */
package app.news

import android.net.Uri
import android.text.Html
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton route handlers whose only mutable state is the two category maps, shared by every
 * caller and coroutine.
 */
internal object Routes {

    /**
     * Category objects from wp/v2/categories keyed by numeric id, filled only by loadCategories
     * and never cleared here; toStory resolves a post's category ids through it.
     */
    @JvmField
    val categoriesById = ConcurrentHashMap<Int, JSONObject>()

    /**
     * The same category objects keyed by slug; used to decide which configured sections exist and
     * to turn a section slug into a category id for post queries.
     */
    @JvmField
    val categoriesBySlug = ConcurrentHashMap<String, JSONObject>()

    // Sections with their display title and layout kind.
    @JvmField
    val frontPageSections: List<Triple<String, String, String>> = listOf(
        Triple("politics", "Power & Policy", "lead"),
        Triple("world", "Around the world", "lead"),
        Triple("investigations", "Example Investigates", "deep"),
        Triple("health", "Medicine & Science", "lead"),
        Triple("law-justice", "Courts & Crime", "rows"),
        Triple("business", "Money & Markets", "lead"),
        Triple("climate", "Planet & Discovery", "rows"),
        Triple("opinion", "Perspectives", "opinion"),
        Triple("video", "Example Video", "video")
    )

    // Navigation sections: slug, name and sub-sections (slug to name).
    @JvmField
    val sectionTree: List<Triple<String, String, List<Pair<String, String>>>> = listOf(
        Triple("world", "World", listOf(
            "europe" to "Europe", "asia-pacific" to "Asia-Pacific",
            "americas" to "Americas", "middle-east" to "Middle East", "africa" to "Africa")),
        Triple("politics", "Politics", listOf(
            "elections" to "Elections", "congress" to "Congress",
            "policy" to "Policy", "global-politics" to "Global Politics")),
        Triple("health", "Health", listOf(
            "medicine" to "Medicine", "public-health" to "Public Health",
            "mental-health" to "Mental Health", "wellness" to "Wellness")),
        Triple("law-justice", "Law & Justice", listOf(
            "courts" to "Courts", "crime" to "Crime",
            "international-law" to "International Law", "privacy" to "Privacy")),
        Triple("business", "Business", listOf(
            "economy" to "Economy", "markets" to "Markets",
            "energy" to "Energy", "tech" to "Tech")),
        Triple("climate", "Climate", listOf(
            "diplomacy" to "Diplomacy", "energy-transition" to "Energy Transition",
            "extreme-weather" to "Extreme Weather")),
        Triple("science", "Science", emptyList()),
        Triple("investigations", "Investigations", emptyList()),
        Triple("opinion", "Opinion", listOf(
            "columnists" to "Columnists", "editorial-board" to "Editorial Board", "letters" to "Letters")),
        Triple("video", "Video", listOf(
            "explainers" to "Explainers", "on-the-ground" to "On the Ground",
            "documentaries" to "Documentaries"))
    )

    /**
     * Restricts post responses through _fields. _embedded stays in, so image() still finds
     * featured media. Only content.protected is kept, so content has no rendered key and toStory
     * reports 0 minutes for posts fetched with these fields.
     */
    @JvmField
    val postFields =
        "id,title,link,date_gmt,categories,meta,content.protected,featured_media,_links,_embedded"

    // ---- Navigation ---------------------------------------------------

    suspend fun getNavigation(): JSONObject {
        // Loaded first so sections and sub-sections whose slug is not a real category can be
        // skipped below.
        loadCategories()
        val sections = JSONArray()
        for (s in sectionTree) {
            // A configured section missing from the site is dropped together with all its
            // sub-sections, even if some of those exist.
            if (!categoriesBySlug.containsKey(s.first)) continue
            val subs = JSONArray()
            for (c in s.third) {
                if (!categoriesBySlug.containsKey(c.first)) continue
                subs.put(JSONObject().put("slug", c.first).put("name", c.second))
            }
            sections.put(
                JSONObject().put("slug", s.first).put("name", s.second).put("subs", subs)
            )
        }
        // Output order follows this list, not the API order, because results are looked up by slug
        // in the loop below.
        val pageSlugs = listOf(
            "about", "contact", "privacy-policy", "terms-of-service", "editorial-standards",
            "corrections", "ethics-policy", "ai-use-policy", "accessibility", "careers", "advertise"
        )
        val pages = JSONArray()
        try {
            // One request covers all slugs via a comma-joined list; per_page 50 is above the 11
            // slugs, so a single page is enough.
            val list = Api.get(
                "wp/v2/pages",
                mapOf(
                    "slug" to pageSlugs.joinToString(","),
                    "per_page" to 50,
                    "_fields" to "slug,title"
                )
            ) as? JSONArray
            // A non-array reply gives an empty map; if two pages share a slug, associateBy keeps
            // the last one.
            val bySlug = list?.objects()?.associateBy { it.str("slug") } ?: emptyMap()
            for (slug in pageSlugs) {
                val p = bySlug[slug] ?: continue
                pages.put(
                    JSONObject()
                        .put("slug", slug)
                        .put("title", stripHtml(p.optJSONObject("title")?.str("rendered") ?: ""))
                )
            }
        } catch (_: Exception) {
            // keep the pages collected so far
        }
        // Apart from sections and pages, every field here is a fixed value.
        return JSONObject()
            .put("name", "Example Daily")
            .put("home", Api.baseUrl + "/")
            .put("legacy", true)
            .put("sections", sections)
            .put("trending", JSONArray())
            .put("newsletters", JSONArray())
            .put("pages", pages)
            .put(
                "signin",
                JSONObject().put("password", true).put("google", false).put("passkeys", false)
            )
            .put("prices", JSONObject())
            .put("flash", JSONObject.NULL)
            .put("imprint", "")
    }

    // ---- Front page ---------------------------------------------------

    suspend fun getFrontPage(): JSONObject = supervisorScope {
        // Latest posts and every section's posts are fetched concurrently. supervisorScope keeps
        // one failed async from cancelling its siblings, so failures only surface at await, where
        // they are caught.
        val latestD = async { fetchPosts(mapOf("per_page" to 10)) }
        // The category maps are read here without calling loadCategories, so section fetches start
        // only after another route has filled them; with an empty cache, only latest is returned.
        val catD: Map<String, Deferred<JSONArray>> = frontPageSections
            .filter { categoriesBySlug.containsKey(it.first) }
            .associate { s ->
                s.first to async {
                    fetchPosts(
                        mapOf(
                            "categories" to (categoriesBySlug[s.first]!!.optInt("id")),
                            "per_page" to 5
                        )
                    )
                }
            }

        // A failed latest fetch becomes an empty list instead of failing the page.
        val latest = try {
            toStories(latestD.await())
        } catch (_: Exception) {
            JSONArray()
        }
        val sections = JSONArray()
        // The loop runs over the configured list again to keep its order, and applies the same
        // containsKey filter used to build catD.
        for (s in frontPageSections) {
            if (!categoriesBySlug.containsKey(s.first)) continue
            val posts = try {
                toStories(catD[s.first]!!.await())
            } catch (_: Exception) {
                JSONArray()
            }
            // A section with no stories is omitted, including when toStories filtered out every
            // post.
            if (posts.length() == 0) continue
            sections.put(
                JSONObject()
                    .put("slug", s.first)
                    .put("name", s.second)
                    .put("kind", s.third)
                    .put(
                        "kicker",
                        categoriesBySlug[s.first]?.str("name").orEmpty()
                    )
                    .put("sub", "")
                    .put("children", JSONArray())
                    .put("stories", posts)
            )
        }
        JSONObject().put("latest", latest).put("sections", sections)
    }

    /** GET wp/v2/posts with the caller's params merged over the embed and page-size defaults. */
    suspend fun fetchPosts(params: Map<String, Any?>): JSONArray {
        val q = HashMap<String, Any?>()
        q["_embed"] = "wp:featuredmedia,wp:term"
        q["per_page"] = 20
        // Caller params are applied after the defaults, so they override them; for example,
        // per_page 5 replaces 20.
        q.putAll(params)
        // Any non-array reply is treated as no posts.
        return Api.get("wp/v2/posts", q) as? JSONArray ?: JSONArray()
    }

    // ---- Story --------------------------------------------------------

    suspend fun getStory(id: Int): JSONObject {
        // Needed so toStory can resolve the primary category of this post.
        loadCategories()
        // A reply that is not a JSON object is reported as 404.
        val post = Api.get(
            "wp/v2/posts/$id",
            mapOf("_embed" to "wp:featuredmedia,wp:term")
        ) as? JSONObject
            ?: throw RoaxException(404, "roax_not_found", "Story not found.", null)
        val story = toStory(post)
        val content = post.optJSONObject("content") ?: JSONObject()
        val protectedPost = content.optBoolean("protected")
        // A protected post with blank rendered content is refused. A protected post that does have
        // content is returned, marked exclusive and locked.
        if (protectedPost && content.str("rendered").isBlank()) {
            throw RoaxException(
                403, "roax_protected",
                "This story is protected with a password. Open it on the website.", null
            )
        }
        if (protectedPost) story.put("exclusive", true)

        val next: JSONArray = try {
            // Related stories come from the post's first category and exclude the post itself. For
            // categories [7,3], up to 4 posts from category 7 are fetched; with no categories,
            // catId is 0.
            val cats = post.optJSONArray("categories")
            val catId = cats?.optInt(0) ?: 0
            toStories(
                fetchPosts(
                    mapOf(
                        "categories" to catId, "exclude" to id,
                        "per_page" to 4, "_fields" to postFields
                    )
                )
            )
        } catch (_: Exception) {
            JSONArray()
        }

        // dek is empty for protected posts, otherwise the excerpt with HTML removed, cut to 300
        // characters. modified gets a Z suffix so the GMT timestamp reads as UTC, and stays blank
        // when absent.
        return story
            .put("dek", if (protectedPost) "" else stripHtml(
                post.optJSONObject("excerpt")?.str("rendered") ?: ""
            ).take(300))
            .put("modified", post.str("modified_gmt").let { if (it.isBlank()) "" else "${it}Z" })
            .put("authors", JSONArray())
            .put("html", content.str("rendered"))
            .put("locked", protectedPost)
            .put("points", JSONArray())
            .put("audio", JSONObject.NULL)
            .put("correction", "")
            .put("tags", JSONArray())
            .put(
                "comments",
                JSONObject().put("open", post.str("comment_status") == "open").put("count", 0)
            )
            .put("next", next)
            .put("pick", JSONObject.NULL)
            .put(
                "css",
                JSONArray(
                    listOf("roax", "fonts-anthropic", "article")
                        .map { "${Api.baseUrl}/wp-content/themes/roax/assets/css/$it.min.css" }
                )
            )
    }

    // ---- Listings / search / author ----------------------------------

    suspend fun getAuthor(id: Int): JSONObject {
        // There is no pagination: count is only the number of posts returned in this one request
        // (default per_page 20), and pages is fixed at 1.
        val posts = fetchPosts(mapOf("author" to id, "_fields" to postFields))
        return JSONObject()
            .put("id", id)
            .put("name", "Example Daily reporter")
            .put("title", "")
            .put("bio", "")
            .put("avatar", "")
            .put("url", "")
            .put("count", posts.length())
            .put("pages", 1)
            .put("following", false)
            .put("stories", toStories(posts))
    }

    suspend fun searchStories(params: Map<String, Any?>): JSONObject {
        loadCategories()
        // Missing or unparsable pages become 1, and the result is clamped to 1..200; "0" gives 1
        // and "500" gives 200.
        val page = (params["page"]?.toString()?.toIntOrNull() ?: 1).coerceIn(1, 200)
        val q = HashMap<String, Any?>()
        q["page"] = page
        q["per_page"] = 20
        q["_fields"] = postFields

        val section = params["section"]?.toString()
        if (!section.isNullOrBlank()) {
            // An unknown section slug is a 404, rather than falling back to an unfiltered search.
            val cat = categoriesBySlug[section]
                ?: throw RoaxException(404, "roax_not_found", "Section not found.", null)
            q["categories"] = cat.optInt("id")
        }
        val tag = params["tag"]?.toString()
        if (!tag.isNullOrBlank()) {
            // The tag slug is turned into an id with a separate request, and the first match is
            // used.
            val tags = Api.get("wp/v2/tags", mapOf("slug" to tag, "_fields" to "id")) as? JSONArray
            val tagObj = tags?.optJSONObject(0)
                ?: throw RoaxException(404, "roax_not_found", "Topic not found.", null)
            q["tags"] = tagObj.optInt("id")
        }
        val search = params["search"]?.toString()
        // Search text is cut to 120 characters before it is sent.
        if (!search.isNullOrBlank()) q["search"] = search.take(120)
        val author = params["author"]?.toString()?.toIntOrNull()
        // Only a positive numeric author id is applied; anything else is ignored.
        if (author != null && author > 0) q["author"] = author

        // Explicit ids are returned in the given order, up to 50 per page.
        val ids = params["ids"]?.toString()
        // include takes the raw comma-separated string, and orderby include keeps the given order.
        if (!ids.isNullOrBlank()) {
            q["include"] = ids
            q["orderby"] = "include"
            q["per_page"] = 50
        }

        val posts = try {
            fetchPosts(q)
        } catch (e: RoaxException) {
            // A page beyond the last one yields an empty result instead of an error; any other
            // RoaxException propagates.
            if (e.code == "rest_post_invalid_page_number") JSONArray() else throw e
        }
        // per_page is always an Int here, either 20 or 50, so the cast holds.
        val perPage = q["per_page"] as Int
        // A full page suggests there may be another. On page 3, 20 results give pages 4, while 7
        // results give pages 3.
        val pages = if (posts.length() < perPage) page else page + 1
        return JSONObject()
            .put("page", page)
            .put("pages", pages)
            .put("total", posts.length())
            .put("stories", toStories(posts))
    }

    // ---- Static pages -------------------------------------------------

    suspend fun getPageBySlug(slug: String): JSONObject {
        // The page is looked up by slug, and the first match is used.
        val pages = Api.get(
            "wp/v2/pages",
            mapOf("slug" to slug, "_fields" to "title,content,link")
        ) as? JSONArray
        val page = pages?.optJSONObject(0)
            ?: throw RoaxException(404, "roax_not_found", "Page not found.", null)
        // The title is returned as plain text, while html keeps the rendered markup.
        return JSONObject()
            .put("title", stripHtml(page.optJSONObject("title")?.str("rendered") ?: ""))
            .put("html", page.optJSONObject("content")?.str("rendered").orEmpty())
            .put("url", page.str("link"))
            .put(
                "css",
                JSONArray(
                    listOf("roax", "info")
                        .map { "${Api.baseUrl}/wp-content/themes/roax/assets/css/$it.min.css" }
                )
            )
    }

    // ---- URL resolution -----------------------------------------------

    suspend fun resolveUrl(url: String): JSONObject {
        val u = Uri.parse(url)
        val siteHost = Uri.parse(Api.baseUrl).host?.removePrefix("www.")
        val host = u.host?.removePrefix("www.")
        if (host != siteHost) return JSONObject().put("type", "external").put("url", url)

        // Path segments without empty parts; "/world/europe/" becomes [world, europe].
        val segs = (u.path ?: "").trim('/').split('/').filter { it.isNotBlank() }
        val search = u.getQueryParameter("s")
        // ?s= counts as a search only on the root path.
        if (search != null && segs.isEmpty()) {
            return JSONObject().put("type", "search").put("q", search)
        }
        if (segs.isEmpty()) return JSONObject().put("type", "home")
        if (segs[0] == "latest") return JSONObject().put("type", "latest")

        loadCategories()
        // /category/world/europe resolves to section europe, the last segment.
        if (segs[0] == "category" && segs.size > 1) {
            return JSONObject().put("type", "section").put("slug", segs.last())
        }
        if (segs[0] == "tag" && segs.size > 1) {
            // Here the second segment is the slug, not the last one.
            return JSONObject().put("type", "tag").put("slug", segs[1])
        }
        // One or two segments where the first and last are both categories: /world/europe gives
        // section europe, and /world gives section world.
        if (segs.size <= 2 && categoriesBySlug.containsKey(segs.last()) &&
            categoriesBySlug.containsKey(segs[0])
        ) {
            return JSONObject().put("type", "section").put("slug", segs.last())
        }
        if (segs[0] in setOf("account", "my-account")) {
            return JSONObject().put("type", "account")
        }
        if (segs[0] == "subscribe") return JSONObject().put("type", "subscribe")
        if (segs[0] == "newsletters") return JSONObject().put("type", "newsletters")

        // Any other path is tried as a post slug by its last segment, then as a page slug, then
        // falls back to web.
        val slug = segs.last()
        val posts = Api.get("wp/v2/posts", mapOf("slug" to slug, "_fields" to "id")) as? JSONArray
        posts?.optJSONObject(0)?.let {
            return JSONObject().put("type", "post").put("id", it.optInt("id"))
        }
        val pages = Api.get("wp/v2/pages", mapOf("slug" to slug, "_fields" to "slug")) as? JSONArray
        if (pages != null && pages.optJSONObject(0) != null) {
            return JSONObject().put("type", "page").put("slug", slug)
        }
        return JSONObject().put("type", "web").put("url", url)
    }

    // ---- Mapping helpers ----------------------------------------------

    internal suspend fun loadCategories() {
        // The cache is filled only once; any stored category skips the reload.
        if (categoriesById.isNotEmpty()) return
        var page = 1
        // At most 5 pages of 100, so up to 500 categories. A non-array reply stops loading and
        // keeps what was already stored.
        while (page <= 5) {
            val list = Api.get(
                "wp/v2/categories",
                mapOf("per_page" to 100, "page" to page, "_fields" to "id,name,slug,parent,count")
            ) as? JSONArray ?: return
            for (c in list.objects()) {
                categoriesById[c.optInt("id")] = c
                categoriesBySlug[c.str("slug")] = c
            }
            // A page shorter than 100 is the last one.
            if (list.length() < 100) break
            page++
        }
    }

    internal fun toStories(posts: JSONArray): JSONArray {
        val out = JSONArray()
        posts.objects()
            .filter {
                // Protected posts are dropped unless their meta flag _roax_exclusive is true.
                !(it.optJSONObject("content")?.optBoolean("protected") == true &&
                        it.optJSONObject("meta")?.optBoolean("_roax_exclusive") != true)
            }
            .forEach { out.put(toStory(it)) }
        return out
    }

    private fun toStory(post: JSONObject): JSONObject {
        val catIds = post.optJSONArray("categories")
            ?.let { arr -> (0 until arr.length()).map { arr.optInt(it) } }
            ?: emptyList()
        val terms = catIds.mapNotNull { categoriesById[it] }
        // The primary category is the first known one that is not "uncategorized". Otherwise the
        // category of the last id is used, which is null if unknown. For [1 uncategorized, 5
        // world], the result is world.
        val primary = terms.firstOrNull { it.str("slug") != "uncategorized" }
            ?: catIds.lastOrNull()?.let { categoriesById[it] }
        val meta = post.optJSONObject("meta")
        val contentObj = post.optJSONObject("content")
        val contentRendered = contentObj?.str("rendered")
        // Splitting text that is empty after stripping still gives one element.
        val words = stripHtml(contentRendered.orEmpty()).split(Regex("\\s+")).size
        // reading time at 230 words a minute, rounded
        val minutes = if (contentObj != null && contentObj.has("rendered")) {
            // Adding 115 rounds to the nearest minute: 345 words gives 460/230 = 2, and 100 words
            // gives 0, which is raised to 1.
            maxOf(1, (words + 115) / 230)
        } else 0
        // The primary slug also decides the video flag below.
        val section = primary?.str("slug")

        return JSONObject()
            .put("id", post.optInt("id"))
            .put("title", stripHtml(post.optJSONObject("title")?.str("rendered").orEmpty()))
            .put("url", post.str("link"))
            .put("kicker", primary?.let { stripHtml(it.str("name")) } ?: "")
            .put("sub", "")
            .put("section", primary?.str("slug").orEmpty())
            .put("date", post.str("date_gmt").let { if (it.isBlank()) "" else "${it}Z" })
            .put("minutes", minutes)
            .put("exclusive", meta?.optBoolean("_roax_exclusive") == true)
            .put("live", false)
            .put(
                "video",
                section in setOf("video", "explainers", "on-the-ground", "documentaries")
            )
            .put("duration", "")
            .put("authors", JSONArray())
            .put("image", image(post) ?: JSONObject.NULL)
    }

    private fun image(post: JSONObject): JSONObject? {
        // Only the first embedded featured-media entry is used.
        val m = post.optJSONObject("_embedded")?.optJSONArray("wp:featuredmedia")
            ?.optJSONObject(0) ?: return null
        // A media entry carrying a code field is treated as no image.
        if (m.has("code")) return null
        val sizes = m.optJSONObject("media_details")?.optJSONObject("sizes")
        // Each size tries its names in order, then the media's own source_url; card, for example,
        // checks roax-card, then medium_large, then large.
        return JSONObject()
            .put("thumb", imageSource(sizes, m, "roax-thumb", "thumbnail", "medium"))
            .put("card", imageSource(sizes, m, "roax-card", "medium_large", "large"))
            .put("wide", imageSource(sizes, m, "roax-wide", "large", "full"))
            .put("w", m.optJSONObject("media_details")?.optInt("width") ?: 0)
            .put("h", m.optJSONObject("media_details")?.optInt("height") ?: 0)
            .put("alt", m.str("alt_text"))
            .put(
                "caption",
                stripHtml(m.optJSONObject("caption")?.str("rendered").orEmpty())
            )
            .put("credit", "")
    }

    /** First non-blank source of the named sizes, else the media's own source. */
    private fun imageSource(sizes: JSONObject?, media: JSONObject, vararg names: String): String {
        for (name in names) {
            val s = sizes?.optJSONObject(name)?.str("source_url")
            if (!s.isNullOrBlank()) return s
        }
        return media.str("source_url")
    }

    /**
     * Legacy-mode fromHtml removes tags and decodes entities, and trim removes the whitespace left
     * at the ends.
     */
    private fun stripHtml(s: String): String =
        Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY).toString().trim()
}
