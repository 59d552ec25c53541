/*
 * Suspend helpers for feed actions: one posts a search click as JSON and ignores any failure, the
 * other passes n - 1, floored at zero (n = 0 gives 0), to w.r_2.i.
 */
package app.feed

import app.news.ApiClient
import p0.a
import p0.c
import p0.d
import p0.e
import p0.f
import p0.g
import p0.k
import p0.m
import p0.t
import a2.k

internal suspend fun sendSearchClick(query: String, id: Int) {
    try {
        ApiClient.postJson("roax/v1/app/search/click", mapOf("q" to query, "id" to id))
    } catch (e: Exception) {
        // A failed click report is ignored.
    }
}

internal suspend fun pageBack(pagerState: w.r_2, n: Int) {
    w.r_2.i(pagerState, maxOf(n - 1, 0))
}
