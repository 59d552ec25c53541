// Other names the callers use for AppNavigator and its composition local, pointed at the one class.
package app.feed

import androidx.compose.runtime.ProvidableCompositionLocal

typealias ScreenHost = AppNavigator

typealias NewsViewModel = AppNavigator

typealias JournalState = AppNavigator

typealias MainActions = AppNavigator

/** R8 merged the NavOptions builders into ConstantProvider (kinds 11 to 14) and AdStats.recordClick (kind 23). */
typealias NavRouteBuilder = ConstantProvider

val LocalNavigator: ProvidableCompositionLocal<AppNavigator> get() = LocalNewsViewModel

val LocalAppNavigator: ProvidableCompositionLocal<AppNavigator> get() = LocalNewsViewModel

val LocalScreenHost: ProvidableCompositionLocal<AppNavigator> get() = LocalNewsViewModel

/** RouteContinuation's name for the navigator (PlanClick takes an AppNavigator). */
typealias HomeNavigator = AppNavigator
