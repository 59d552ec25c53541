// The "Why you're seeing this" sheet's row action (ScreenContentLambda kind 4) under the name it is built by:
// DeferredAction kind 0 takes the same (in use, navigator, reason, kind) and turns the reason off or back on.
package app.feed

typealias ReasonToggleAction = DeferredAction
