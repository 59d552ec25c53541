package app.background

import android.content.Context
import android.widget.Toast

/**
 * Tells the reader how the notification's "Save story" action went; SavePostJob calls it on the
 * main thread, signed out or failed both reading as not saved.
 */
internal fun HomePullExt(context: Context, ok: Boolean) {
    Toast.makeText(context, if (ok) "Saved" else "Couldn’t save the story. Sign in and try again.", Toast.LENGTH_SHORT).show()
}
