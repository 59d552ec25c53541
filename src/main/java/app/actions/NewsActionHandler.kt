// NewsActionHandler: the screen's coroutine scope under the name ProfileHeaderItem and ContentLoader use (as ActionHandler).
package app.actions

typealias NewsActionHandler = kotlinx.coroutines.CoroutineScope
