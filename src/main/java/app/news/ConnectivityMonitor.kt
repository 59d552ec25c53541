// The network monitor under the name the settings and offline banners import (app/feed/SettingsRows.kt).
package app.news

typealias ConnectivityMonitor = NetworkMonitor
