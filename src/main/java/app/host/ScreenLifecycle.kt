// The screen's lifecycle as app.actions.SuspendBlock (the live story's poll) names it.
package app.host

typealias ScreenLifecycle = androidx.lifecycle.Lifecycle
