// The image-list Runnable ui.WebViewCallback kind 4 posts: app.session.PostRunnable (its else kind stores the clamped index and list as the navigator's selected item).
package media

typealias PostRunnable = app.session.PostRunnable
