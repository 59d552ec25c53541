/*
 * Sets up process-wide state when the app process starts. It restores saved settings from several
 * SharedPreferences files into singleton state holders, builds the shared OkHttp client that image
 * loading also uses, starts network monitoring, creates a notification channel and schedules
 * background reminders. Most parse or setup failures fall back to defaults instead of stopping
 * startup. Font loading, parser setup and story-cache pruning run afterwards as coroutines on
 * AppScope.scope, so onCreate does not wait for them.
 */
package com.norlator.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.work.Configuration
import app.background.HabitReminderScheduler
import app.background.NoticesNotifier
import app.background.ReminderManager
import app.feed.FontSettings
import app.feed.PaperTheme
import app.feed.ThemeHelper
import app.network.ConnectivityCallback
import app.news.ApiClient
import app.news.ApiRequestInterceptor
import app.news.AppData
import app.news.AppScope
import app.news.AssetPrefetcher
import app.news.CaptureState
import app.news.InMemoryPreferences
import app.news.LanguageSettings
import app.news.NetworkMonitor
import app.news.NetworkRestrictions
import app.news.Pick
import app.news.IdSync
import app.news.SessionStore
import app.news.SnoozeStore
import app.news.StoryCache
import app.news.WhyOffStore
import app.tasks.ImageUrlMapper
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import x5.a_2

/**
 * Because it implements ImageLoaderFactory, Coil asks this class for its image loader through
 * newImageLoader.
 */
class RoaxApp : Application(), ImageLoaderFactory, a_2 {
    // WorkManager starts on demand with the default configuration.
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * The call factory lambda uses ApiClient.client with !!, so onCreate must assign the client
     * before any image request. Images then share that client's timeouts and interceptors. String
     * data goes through ImageUrlMapper, and image files use their own disk cache directory,
     * separate from the http cache.
     */
    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(this)
        .callFactory { ApiClient.client!! }
        .components { add(ImageUrlMapper(), String::class.java) }
        .memoryCache { MemoryCache.Builder(this).build() }
        .diskCache { DiskCache.Builder().directory(cacheDir.resolve("image_cache")).build() }
        .crossfade(100)
        .build()

    override fun onCreate() {
        super.onCreate()
        // The application context is stored before openPrefs is called, so it is already set when
        // the session store opens.
        SessionStore.appCtx = applicationContext
        // Retry once on a cleared store, then fall back to an in-memory one.
        val sessionPrefs: SharedPreferences = try {
            SessionStore.openPrefs(this)
        } catch (e: Exception) {
            // If opening fails, the stored file is deleted and opening is tried once more. If that
            // also fails, an InMemoryPreferences object is used in its place.
            deleteSharedPreferences("roax_session")
            try {
                SessionStore.openPrefs(this)
            } catch (e: Exception) {
                InMemoryPreferences()
            }
        }
        SessionStore.prefs = sessionPrefs
        // signedIn is true at startup only when getToken returns a non-null token.
        SessionStore.signedIn.value = SessionStore.getToken() != null
        // The client built next is the one newImageLoader reuses. Its HTTP cache in cacheDir/http
        // is capped at 10L * 1024 * 1024 = 10,485,760 bytes. One ApiRequestInterceptor is added at
        // application level and another at network level.
        ApiClient.appContext = applicationContext
        // Redirects are not followed.
        ApiClient.client = OkHttpClient.Builder()
            .cache(Cache(File(cacheDir, "http"), 10L * 1024 * 1024))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .followRedirects(false)
            .followSslRedirects(false)
            .addInterceptor(ApiRequestInterceptor(0))
            .addNetworkInterceptor(ApiRequestInterceptor(1))
            .build()
        // One directory holds families.json and the offline page files.
        // Load the family → file name manifest from it.
        AssetPrefetcher.cacheDir = File(filesDir, "offline-assets").also { it.mkdirs() }
        // A missing families.json is skipped. An unreadable or malformed file is ignored and
        // leaves fileNamesByUrl as it was.
        try {
            File(AssetPrefetcher.cacheDir, "families.json").takeIf { it.exists() }?.let { file ->
                val j = JSONObject(file.readText())
                j.keys().forEach { key -> AssetPrefetcher.fileNamesByUrl[key] = j.getString(key) }
            }
        } catch (_: Exception) { }
        // Directory for saved article snapshots.
        AppData.cacheDir = File(filesDir, "snapshots").also { it.mkdirs() }
        // The loaded flag is set before reading, so cached ids are read only while the flag was
        // still false.
        if (!StoryCache.loaded) {
            StoryCache.loaded = true
            StoryCache.ids.value = StoryCache.cachedIds(this)
        }
        // This setup runs only when no manager is stored yet. If the network is down at startup, a
        // watcher coroutine is launched. Failures while registering the default-network callback
        // are ignored.
        if (NetworkMonitor.connectivityManager == null) {
            val systemService = getSystemService(ConnectivityManager::class.java)
            if (systemService != null) {
                NetworkMonitor.connectivityManager = systemService
                NetworkMonitor.networkAvailable = NetworkMonitor.isNetworkAvailable(systemService)
                if (!NetworkMonitor.networkAvailable) {
                    AppScope.scope.launch { NetworkMonitor.watch(systemService) }
                }
                try {
                    systemService.registerDefaultNetworkCallback(ConnectivityCallback(1, systemService))
                } catch (_: Exception) { }
            }
        }
        NetworkRestrictions.appContext = applicationContext
        // The stored level is clamped, so a stored 5 becomes 2 and -1 becomes 0. The default is 0.
        NetworkRestrictions.dataSaverMode.value = NetworkRestrictions.appContext
            .getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
            .getInt("data_saver", 0)
            .coerceIn(0, 2)
        val languageContext = applicationContext
        LanguageSettings.context = languageContext
        val languagePrefs = languageContext?.getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
        if (languagePrefs != null) {
            // An unsupported or missing language falls back to "".
            LanguageSettings.readLanguage.value =
                languagePrefs.getString("read_lang", "")?.takeIf { LanguageSettings.isSupported(it) } ?: ""
            // Entries are separated by newlines and hold two fields split by '|'. For
            // "en|English\nxx|a|b", only the first entry can survive, and only if "en" is
            // supported. Entries without exactly two fields, with an unsupported first field or
            // with a blank second field are dropped. An empty stored value splits into [""], which
            // gives an empty list.
            LanguageSettings.readLanguages.value = languagePrefs.getString("read_langs", "")!!
                .split('\n')
                .mapNotNull { entry ->
                    entry.split('|')
                        .takeIf { it.size == 2 && LanguageSettings.isSupported(it[0]) && !it[1].isBlank() }
                        ?.let { Pair(it[0], it[1]) }
                }
        }
        // Malformed JSON becomes an empty object, so no snoozes are restored.
        val snoozeJson = try {
            JSONObject(getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE).getString("snooze", "{}")!!)
        } catch (e: Exception) {
            JSONObject()
        }
        val now = SnoozeStore.clock()
        // An entry is kept only if its key parses as an Int and its "until" is later than now. A
        // missing "until" reads as 0. Each id maps to the pair (name, until).
        SnoozeStore.snoozeMap.value = snoozeJson.keys().asSequence()
            .mapNotNull { key -> snoozeJson.optJSONObject(key)?.takeIf { it.optLong("until") > now }?.let { o -> key.toIntOrNull()?.let { it to (o.optString("name") to o.optLong("until")) } } }
            .toMap()
        val whyOffJson = try {
            JSONObject(getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE).getString("whyoff", "{}")!!)
        } catch (e: Exception) {
            JSONObject()
        }
        // Each key maps to optString of its value. A null value gives "".
        WhyOffStore.store.value = whyOffJson.keys().asSequence().associateWith { whyOffJson.optString(it) }
        val picksJson = try {
            JSONArray(getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE).getString("picks", "[]")!!)
        } catch (e: Exception) {
            JSONArray()
        }
        // Only object items with an id above 0 are kept, and missing name or slug read as "".
        // take(10) applies after filtering, so at most ten valid picks are restored.
        IdSync.idsFlow.value = (0 until picksJson.length()).mapNotNull { index ->
            picksJson.optJSONObject(index)?.let { item ->
                item.optInt("id").takeIf { it > 0 }?.let { id ->
                    val name = item.optString("name")
                    val section = item.optBoolean("section")
                    val slug = item.optString("slug")
                    Pick(id, name, slug, section)
                }
            }
        }.take(10)
        CaptureState.ctx = applicationContext
        // captureOk is true only when a token exists and capture_ok was saved as true.
        // checkCapture runs after this value is set.
        CaptureState.captureOkState.value = SessionStore.getToken() != null &&
            CaptureState.ctx.getSharedPreferences("roax_settings", Context.MODE_PRIVATE).getBoolean("capture_ok", false)
        CaptureState.checkCapture()
        val settingsPrefs = getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
        PaperTheme.prefs = settingsPrefs
        // Any tone other than "white" or "paper" falls back to "white".
        PaperTheme.tone.value =
            settingsPrefs?.getString("story_tone", "white")?.takeIf { it in setOf("white", "paper") } ?: "white"
        AppData.parser = ArticleParser()
        AppScope.scope.launch { AppData.initFonts(this@RoaxApp) }
        val typePrefs = getSharedPreferences("roax_type", Context.MODE_PRIVATE)
        FontSettings.prefs = typePrefs
        // Font settings are applied only when a "key" string was saved.
        typePrefs?.getString("key", null)?.let { FontSettings.applyFontSettings(it) }
        ThemeHelper.updateNightMode(this)
        val lookPrefs = getSharedPreferences("roax_look", Context.MODE_PRIVATE)
        ThemeHelper.prefs = lookPrefs
        // The theme mode is limited to "auto", "light" or "dark", with "auto" as the default.
        ThemeHelper.themeMode.value =
            lookPrefs?.getString("mode", "auto")?.takeIf { it in setOf("auto", "light", "dark") } ?: "auto"
        AppScope.scope.launch { AppData.initParsers(this@RoaxApp) }
        // Channel for breaking-news notifications.
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel("breaking", "Breaking news", NotificationManager.IMPORTANCE_HIGH)
                .apply { description = "Major stories as they break" }
        )
        // Reminder and notification setup; each step is best-effort.
        try { ReminderManager.scheduleMorning(this, false) } catch (_: Exception) { }
        // Each call has its own try, so one failure does not stop the calls after it.
        try { NoticesNotifier.scheduleNoticesWorker(this) } catch (_: Exception) { }
        try { ReminderManager.scheduleBreaking(this) } catch (_: Exception) { }
        try { NoticesNotifier.createChannels(this) } catch (_: Exception) { }
        try { ReminderManager.rescheduleAll(this) } catch (_: Exception) { }
        try { HabitReminderScheduler.scheduleReminder(this) } catch (_: Exception) { }
        // Pruning runs in the background as the last startup step.
        AppScope.scope.launch { StoryCache.prune(this@RoaxApp) }
    }

    companion object {
        const val ZERO = 0
    }
}
