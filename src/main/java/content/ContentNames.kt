// The app's content names that androidx.lifecycle.p_2 uses: the story model and the fallback photo decoder.
package content

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

typealias Story = app.news.Story

/** Decodes a picked photo where ImageDecoder is missing or failed (p_2 kind 8); an unreadable one throws. */
object PhotoDecoder {
    fun decodeBitmap(context: Context, uri: Uri): Bitmap =
        context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalStateException("Can't decode " + uri)
}
