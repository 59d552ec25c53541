// The name SubscriptionCancelCoroutine uses for the screen's loaded data and its reload (g6.AccountState.refresh()).
package app.ui

typealias ScreenRefresher = g6.AccountState
