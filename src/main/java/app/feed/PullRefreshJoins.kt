// Names that PullRefresh uses for app classes that stand under other names (RefreshResult.ok, HapticFeedback).
package app.feed

/** Whether the refresh succeeded. */
val RefreshResult.success: Boolean get() = ok

/** The view-bound haptics helper that rememberRefreshView keeps per view. */
typealias HapticEngine = HapticFeedback
