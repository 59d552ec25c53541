package app.network

import android.net.ConnectivityManager
import android.net.Network
import app.news.AppScope
import app.news.NetworkMonitor
import kotlinx.coroutines.launch

/**
 * Feeds the default network's changes into NetworkMonitor. [kind] is the selector of the merged
 * callback class; RoaxApp registers kind 1, the default network.
 */
class ConnectivityCallback(val kind: Int, private val cm: ConnectivityManager) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        NetworkMonitor.activeNetwork = network
        NetworkMonitor.lastNetworkChange = System.currentTimeMillis()
        NetworkMonitor.setOnline(true)
    }

    override fun onLost(network: Network) {
        // A network that was replaced by another one is not a loss.
        if (NetworkMonitor.activeNetwork != network) return
        NetworkMonitor.activeNetwork = null
        NetworkMonitor.lastNetworkChange = System.currentTimeMillis()
        // A switch between networks briefly has none; watch waits before calling it offline.
        AppScope.launch { NetworkMonitor.watch(cm) }
    }
}
