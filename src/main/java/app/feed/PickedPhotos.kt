// Photos picked for a tip, a comment or a community post: copied into the cache as JPEG files (written from AddPhotosJob and its senders, which post them as image/jpeg).
package app.feed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.news.ContentException
import java.io.File
import java.util.UUID

/** A picked photo, ready to send: a JPEG file in the cache. */
typealias ComposeImage = File

/** Decodes [uri], scales it to at most 2048 px on its long side and writes it as a JPEG (quality 85). */
fun loadPickedPhoto(context: Context, uri: Uri): File {
    val type = context.contentResolver.getType(uri)
    if (type != null && !type.startsWith("image/")) throw ContentException("Only photos can be added.")
    val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        ?: throw ContentException("That photo couldn’t be read.")
    val long = maxOf(bitmap.width, bitmap.height)
    val scaled = if (long > 2048) {
        val f = 2048f / long
        Bitmap.createScaledBitmap(bitmap, (bitmap.width * f).toInt().coerceAtLeast(1), (bitmap.height * f).toInt().coerceAtLeast(1), true)
    } else bitmap
    val file = File(context.cacheDir, "photo-" + UUID.randomUUID() + ".jpg")
    file.outputStream().use { scaled.compress(Bitmap.CompressFormat.JPEG, 85, it) }
    return file
}
