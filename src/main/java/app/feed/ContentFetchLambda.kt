/*
 * Turns a numeric case index into one suspending request: indexes 0 and 10 go to
 * ApiClient.getObject, 1 through 9 go to FeedStore.fetch, and any other index throws
 * NullPointerException.
 */
package app.feed

import app.news.ApiClient
import app.news.FeedStore

class ContentFetchLambda(val caseIndex: Int) {
    /**
     * The result is typed Any?, so each caller must cast it to whatever its chosen request yields.
     */
    suspend operator fun invoke(): Any? = when (caseIndex) {
        0 -> ApiClient.getObject("roax/v1/me/newsletters")
        1 -> FeedStore.fetch("roax/v1/app/config")
        2 -> FeedStore.fetch("roax/v1/app/config")
        3 -> FeedStore.fetch("roax/v1/app/config")
        4 -> FeedStore.fetch("roax/v1/app/config")
        5 -> FeedStore.fetch("roax/v1/app/config")
        6 -> FeedStore.fetch("roax/v1/app/page", mapOf(Pair("slug", "contact")))
        7 -> FeedStore.fetch("roax/v1/app/config")
        8 -> FeedStore.fetch("roax/v1/app/config")
        9 -> FeedStore.fetch("roax/v1/app/config")
        10 -> ApiClient.getObject("roax/v1/topics")
        else -> throw NullPointerException()
    }
}
