package app.news

// The controller command PlaybackController runs once connected: UiLambda's kind 2 loads and
// plays a Narration (setMediaItem, prepare, play).
typealias ControllerAction = UiLambda
