// The e-mail alert switch's action (ScreenContentLambda kind 2) under the name it is built by: ToggleAction, which
// takes the same (alerts state, key, scope, navigator, kind) and saves the flipped key through PrefsToggleCoroutine.
package app.feed

typealias AlertToggleAction = ToggleAction
