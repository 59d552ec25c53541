// The names SecuritySettingsScreen imports from app.work for merged actions that stand in the tree under other names.
package app.work

/** Kind 5: the loader runs the two-step set-up (l0_2 kind 11) into the set-up state; kind 6: signs out one session (ApiActionLambda 3). */
typealias RequestAction = h6.l_2

/** Kind 2: "New recovery codes" closes the codes list, opens the turn-off dialog and says a code is needed. */
typealias DialogAction = DispatchingRunnable
