/*
 * Adds API headers to outgoing OkHttp requests or rewrites caching on responses, depending on
 * kind. Kind 0 copies the request, sets identification and Accept headers, adds a bearer token for
 * the API host and a device id for its react endpoint, then returns the response untouched. Any
 * other kind passes the request on unchanged and marks successful anonymous GET feed responses as
 * cacheable. getDeviceId reads or creates the stored id under a lock on ApiClient.
 */
package app.news

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.security.SecureRandom

class ApiRequestInterceptor(val kind: Int) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        when (kind) {
            0 -> {
                val request = chain.request().newBuilder().apply {
                    header("User-Agent", ApiClient.userAgent)
                    header("X-Roax", "1")
                    header("X-Roax-App", "1")
                    header("Accept", "application/json")

                    // The session token is only sent to the API host.
                    SessionStore.getToken()?.let { token ->
                        val isBackend = chain.request().url.host == ApiClient.baseUrl.toHttpUrl().host
                        if (isBackend) header("Authorization", "Bearer $token")
                    }

                    // Anonymous device identity: a random 128-bit hex id kept in
                    // SharedPreferences (not the hardware ANDROID_ID), sent only to the
                    // API host's react endpoint.
                    val isBackendCall = chain.request().url.host == ApiClient.baseUrl.toHttpUrl().host
                    if (isBackendCall && chain.request().url.encodedPath.contains("/wp-json/roax/v1/react/")) {
                        header("X-Roax-Device", getDeviceId())
                    }
                }.build()
                return chain.proceed(request)
            }
        }
        // Successful anonymous GETs of the public feed endpoints may be cached for a minute.
        val request = chain.request()
        var response = chain.proceed(request)
        val url = request.url
        // Non-GET requests, requests carrying an Authorization header, other paths and failed
        // responses keep the server's headers.
        if (request.method == "GET" && request.headers["Authorization"] == null &&
            (url.encodedPath.contains("/wp-json/roax/v1/app/") || url.encodedPath.contains("/wp-json/wp/v2/")) &&
            response.isSuccessful
        ) {
            response = response.newBuilder()
                .header("Cache-Control", "public, max-age=60")
                .removeHeader("Pragma")
                .removeHeader("Expires")
                .build()
        }
        return response
    }

    private fun getDeviceId(): String {
        // The lock stops concurrent calls from each generating and storing a different id;
        // appContext must be set first or !! throws.
        synchronized(ApiClient) {
            val prefs = ApiClient.appContext!!.getSharedPreferences("roax_device", Context.MODE_PRIVATE)
            prefs.getString("id", null)?.takeIf { it.matches(Regex("[a-f0-9]{32}")) }?.let { return it }
            val bytes = ByteArray(16).also { SecureRandom().nextBytes(it) }
            // Each byte becomes two lowercase hex digits, negative bytes included (-1 gives ff),
            // so 16 bytes yield the 32 characters the check above requires.
            val id = bytes.joinToString("") { "%02x".format(it) }
            prefs.edit().putString("id", id).apply()
            return id
        }
    }
}
