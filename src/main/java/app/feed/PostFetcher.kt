/*
 * Suspend loader in which kind picks the source for the numeric label: a stored entry read through
 * the target's context, a post from an app endpoint, or a community note.
 */
package app.feed

import app.news.ApiException
import app.api.ApiSupport
import app.api.CommunityApi
import app.api.JsonUtils

class PostFetcher private constructor(
    val kind: Int,
    val label: Int,
    val target: AppController?,
) : suspend () -> Any? {

    constructor(label: Int, target: AppController) : this(0, label, target)

    constructor(label: Int, kind: Int) : this(kind, label, null)

    override suspend operator fun invoke(): Any? = when (kind) {
        0 -> FeedScreens.loadEntry(target!!.context, label)
        1 -> ApiSupport.parsePost(ApiSupport.fetchJson(Helpers.concat("roax/v1/app/post/", label)))
        else -> {
            val note = JsonUtils.getObject(
                CommunityApi.getJson(Helpers.concat("roax/v1/app/community/", label)),
                "note"
            )
            // A null parse result becomes a 404 ApiException instead of a null return.
            ApiSupport.parseNote(note)
                ?: throw ApiException(404, "acme_note_missing", "This post is no longer available.", null)
        }
    }
}
