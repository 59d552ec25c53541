package app.news

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Network connectivity monitor singleton.
 * Tracks network availability, the connection type and backend reachability.
 */
object NetworkMonitor {
    var connectivityManager: ConnectivityManager? = null

    @Volatile
    var activeNetwork: Network? = null

    @Volatile
    var lastNetworkChange: Long = 0

    /** Fast network availability - updated instantly by callbacks */
    @Volatile
    var networkAvailable = true

    /** Backoff refresh coroutine */
    @Volatile
    private var backonJob: Job? = null

    private val reachabilityFlow = MutableStateFlow(true)
    val onlineFlow: StateFlow<Boolean> = reachabilityFlow.asStateFlow()

    private val accessFlow = MutableStateFlow(ConnectionType.None)
    val connectionTypeFlow: StateFlow<ConnectionType> = accessFlow.asStateFlow()

    internal val lastUpdateFlow = MutableSharedFlow<Long>(extraBufferCapacity = 4)
    val statusFlow: SharedFlow<Long> = lastUpdateFlow.asSharedFlow()

    /**
     * Records the latest network availability.
     * On disconnection the backoff refresh is started; on reconnection the data
     * is refreshed unless it was already known to be online.
     */
    fun setOnline(state: Boolean) {
        // The previous value is read before it is overwritten to decide whether a reconnect needs
        // a refresh.
        val previousState = networkAvailable
        networkAvailable = state

        if (!state) {
            // Disconnected - start backoff refresh
            setConnectionType(ConnectionType.Phone)
            ensureBackonRunning()
        } else {
            // Reconnected - refresh data unless it was already online
            if (previousState && reachabilityFlow.value) {
                return
            }
            AppScope.launch { TavsRepository.refresh() }
        }
    }

    /**
     * Reports offline only if the backend is unreachable and, while the network
     * is reported available, still unreachable on a second check 1.5 s later.
     */
    suspend fun checkOffline(): Boolean {
        // A live backend counts as online even if callbacks report no network.
        if (withContext(Dispatchers.IO) { TavsRepository.isFeedAlive() }) return false
        if (!networkAvailable) return true
        // The second probe is made only while the network is reported up. With no network, offline
        // is reported at once.
        delay(1500)
        return !withContext(Dispatchers.IO) { TavsRepository.isFeedAlive() }
    }

    fun resetStatus() {
        val wasOnline = reachabilityFlow.value
        accessFlow.value = ConnectionType.None
        reachabilityFlow.value = true

        // Coming back from offline: publish the reconnection time.
        if (!wasOnline) {
            // tryEmit never suspends. The flow has no replay, so with no collectors the timestamp
            // is not kept.
            lastUpdateFlow.tryEmit(System.currentTimeMillis())
        }
    }

    fun isNetworkAvailable(context: ConnectivityManager): Boolean {
        return try {
            val network = context.activeNetwork
            if (network != null) {
                val capabilities = context.getNetworkCapabilities(network)
                // Null capabilities count as available.
                if (capabilities == null || capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return true
                }
            }
            @Suppress("DEPRECATION")
            val activeInfo = context.activeNetworkInfo
            @Suppress("DEPRECATION")
            activeInfo?.isConnected == true
        } catch (e: Exception) {
            // Any exception reports the network as available, so a failing query never marks the
            // app offline.
            true
        }
    }

    /** After a short wait, switches to the phone connection if the network is still down. */
    suspend fun watch(cm: ConnectivityManager) {
        delay(1500)
        // A network that came up during the wait is kept.
        if (!isNetworkAvailable(cm) && activeNetwork == null) setOnline(false)
    }

    fun setConnectionType(type: ConnectionType) {
        accessFlow.value = type
        // Every call marks the backend unreachable; only resetStatus sets it back to true.
        reachabilityFlow.value = false
    }

    // ---- The same under the other names callers use ----
    val onlineStateFlow: StateFlow<Boolean> get() = onlineFlow
    val online: StateFlow<Boolean> get() = onlineFlow
    fun markOnline() = resetStatus()
    fun ensureRefreshJob() = ensureBackonRunning()
    /** After a failed request: back online, or mark how we are cut off and keep retrying. */
    suspend fun check() = kotlinx.coroutines.coroutineScope { refreshConnectionStatus() }

    /** Starts the backoff reachability check unless it is already running. */
    private fun ensureBackonRunning() {
        // Only one backoff loop runs at a time, so repeated disconnects do not stack loops.
        if (backonJob?.isActive == true) return

        backonJob = AppScope.launch {
            val backoff = longArrayOf(60_000, 120_000, 180_000, 240_000, 300_000)
            var attempt = 0L
            while (true) {
                // The delays are 1, 2, 3, 4 and 5 minutes, then 5 minutes for every later attempt
                // (attempt 7 waits 300000 ms).
                val delayMs = backoff.getOrElse(attempt.toInt()) { 300_000L }
                delay(delayMs)
                attempt++

                // Check if we can reach the API
                if (withContext(Dispatchers.IO) { TavsRepository.isFeedAlive() }) {
                    // Reconnected: reset status, then refresh
                    resetStatus()

                    // The refresh runs in AppScope rather than as a child, so backonJob completes
                    // and a later disconnect can start a new loop.
                    AppScope.launch {
                        TavsRepository.refresh()
                    }

                    // The loop ends only once the backend answers, or when the job is cancelled.
                    return@launch
                }
            }
        }
    }
}
