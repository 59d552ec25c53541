/*
 * Keeps the signed-in account's token in an encrypted preferences file and exposes the session
 * state as flows. clearSession() sweeps the data tied to the account across other stores and
 * files: preference files, the in-memory cache, the story cache, the cache directory, reminders,
 * the journey state and membership flags. openPrefs() must produce prefs, and appCtx must be set,
 * before clearSession() runs. getToken() alone tolerates uninitialised prefs.
 */
package app.news

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.security.crypto.MasterKeys
import app.journey.JourneyProgress
import app.background.ReminderManager
import com.norlator.app.RoaxApp
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

// Session storage; clearSession() wipes the signed-in account's local data.
object SessionStore {
    /**
     * Both are assigned from outside this object. Touching either before assignment throws, except
     * in getToken(), which checks first.
     */
    lateinit var prefs: SharedPreferences
    lateinit var appCtx: Context

    /**
     * This is the writable source behind sessionActive and sessionActiveState. Both expose it
     * read-only.
     */
    val signedIn = MutableStateFlow(false)

    // Whether a session is active.
    val sessionActive: StateFlow<Boolean> = signedIn

    val countState = MutableStateFlow(0)

    /**
     * It clears the session prefs and drops signedIn first, so observers see the account signed
     * out before the slower cleanup below finishes.
     */
    fun clearSession() {
        prefs.edit().clear().apply()
        signedIn.value = false
        CacheMap.map.clear()
        CaptureState.setCaptureProtected(false)
        appCtx.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE)
            .edit().remove("saved").apply()
        val ctx = appCtx.applicationContext.applicationContext
        // The sync runs later on AppScope, so it may finish after this method has returned.
        AppScope.launch { Surfaces.sync(ctx, null) }
        appCtx.getSharedPreferences("roax_surfaces", Context.MODE_PRIVATE)
            .edit().remove("continue").apply()
        AppData.updateShortcuts(appCtx)
        StoryCache.clear(appCtx)
        // Only the top-level entries of the cache directory are deleted. Nothing happens if
        // cacheDir is null.
        AppData.cacheDir?.listFiles()?.forEach { it.delete() }
        appCtx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
            .edit().remove("searches").apply()
        val seen = File(appCtx.filesDir, "seen")
        seen.mkdirs()
        seen.deleteRecursively()
        // Reset membership state.
        MembershipChecker.memberFlowRef.value = false
        // Cancel and forget saved reminders.
        val r = ReminderManager
        // Reminders are read back and cancelled one by one before their preference file is
        // cleared. This order matters, because the ids are no longer available once the file is
        // cleared.
        r.loadReminders(appCtx).forEach { r.removeReminder(appCtx, it.id) }
        appCtx.getSharedPreferences("roax_reminders", Context.MODE_PRIVATE)
            .edit().clear().apply()
        appCtx.getSharedPreferences("roax_notices", Context.MODE_PRIVATE)
            .edit().remove("since").remove("account_since").apply()
        // The whole taste file is cleared while holding FeedStore's lock, and its "seen" key is
        // removed under AppData's lock, so code guarded by either lock does not see a half-edited
        // file.
        synchronized(FeedStore.lock) {
            appCtx.getSharedPreferences("roax_taste", Context.MODE_PRIVATE)
                .edit().clear().apply()
        }
        synchronized(AppData.lock) {
            appCtx.getSharedPreferences("roax_taste", Context.MODE_PRIVATE)
                .edit().remove("seen").apply()
        }
        // The in-memory cache, dirty flag, file on disk and published progress are reset together
        // under one lock, so a concurrent save cannot write stale journey data back.
        synchronized(JourneyStore.lock) {
            JourneyStore.cache = JSONObject()
            JourneyStore.dirty = false
            File(appCtx.filesDir, "journey.json").delete()
            JourneyState.flow.value = JourneyProgress.EMPTY
        }
    }

    /**
     * Reads the token stored under "t". It returns null if prefs has not been assigned yet.
     */
    fun getToken(): String? = if (::prefs.isInitialized) prefs.getString("t", null) else null
    // The stored token as a property (its JVM getter is renamed so it does not clash with getToken()).
    val token: String? @JvmName("currentToken") get() = getToken()

    // ---- The same under the other names callers use ----
    val sessionActiveState: StateFlow<Boolean> get() = signedIn
    /** Bumped each time the server ends the session (ContentLoader). */
    val sessionExpiredCount: MutableStateFlow<Int> get() = countState
    fun clear() = clearSession()

    /**
     * Creates or reuses a 256-bit AES-GCM key under the default master alias in the Android
     * keystore. It opens the "roax_session" file with keys encrypted by AES-SIV and values
     * encrypted by AES-GCM.
     */
    fun openPrefs(app: RoaxApp): SharedPreferences {
        val ctx = app.applicationContext
        val spec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
            .build()
        val alias = MasterKeys.getOrCreate(spec)
        val name = "roax_session"
        return EncryptedSharedPreferences.create(
            name, alias, ctx,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    }
}
