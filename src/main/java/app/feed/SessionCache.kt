// SessionCache: the cached roax/v1/me profile of this session; the invite redeem (androidx.lifecycle.k0_2 kind 10)
// clears it so the next read fetches the account again.
package app.feed

import org.json.JSONObject

object SessionCache {
    @JvmField var cachedProfile: JSONObject? = null
}
