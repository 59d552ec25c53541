// R8 names of okhttp3 (okhttp 4.12) classes that the decompiled code uses, joined to the real library
// (their R8 member names are in app/news/OkHttpMembers.kt, next to the callers).
package ra

typealias c0_2 = okhttp3.Response
typealias g_2 = okhttp3.CacheControl
typealias r_2 = okhttp3.HttpUrl.Builder
