/*
 * Shares a story through a chooser. The file comes from ia.d0_2.E with a block built from context
 * and story. Its canonical path is matched against the roots of the strategy for the package's
 * ".share" authority, and the resulting content URI is sent as a PNG stream with the title and URL
 * as text. Read permission is flagged on both the send intent and the chooser, and the URI is also
 * set as ClipData. A path that cannot be resolved, or one under no configured root, throws
 * IllegalArgumentException before anything starts.
 */
package app.feed

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException
import app.news.Story

object StoryShareHelper {
    suspend fun shareStory(context: Context, story: Story) {
        val file = ia.d0_2.E(ia.m0_2.a, androidx.lifecycle.p_2(context, story, null, 14)) as File

        val strategy = FileProviderR8.c(context, context.packageName + ".share")

        val canonicalPath: String = try {
            file.canonicalPath
        } catch (_: IOException) {
            throw IllegalArgumentException("Failed to resolve canonical path for " + file)
        }

        // Pick the configured root with the longest path that contains the file.
        var entry: Map.Entry<*, *>? = null
        for (candidate in strategy.b.entries) {
            val path = (candidate.value as File).path
            if (d3.a_2.a(canonicalPath, path) &&
                (entry == null || path.length > (entry.value as File).path.length)
            ) {
                entry = candidate
            }
        }

        if (entry == null) {
            throw IllegalArgumentException("Failed to find configured root that contains " + canonicalPath)
        }

        val rootPath: String = (entry.value as File).path
        // Example: root "/r/files" and canonical path "/r/files/out/s.png" give "out/s.png". The
        // +1 skips the separator, which a root ending in "/" already includes.
        val relativePath: String = if (rootPath.endsWith("/")) {
            canonicalPath.substring(rootPath.length)
        } else {
            canonicalPath.substring(rootPath.length + 1)
        }

        // Only the relative part keeps its slashes unescaped, while the root name is fully
        // encoded, giving a path such as name/out/s.png.
        val encode: String = Uri.encode(entry.key as String) + "/" + Uri.encode(relativePath, "/")
        val uri: Uri = Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encode).build()

        val title = story.title
        val shareIntent = Intent("android.intent.action.SEND").setType("image/png").putExtra(
            "android.intent.extra.STREAM",
            uri
        ).putExtra(
            "android.intent.extra.TEXT",
            title + "\n" + story.url
        ).putExtra(
            "android.intent.extra.SUBJECT",
            title
        ).addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        shareIntent.setClipData(ClipData.newRawUri(title, uri))

        val createChooser = Intent.createChooser(shareIntent, "Share story").addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION
        )

        // Only a non-Activity context gets the extra flag; an Activity starts the chooser with
        // FLAG_GRANT_READ_URI_PERMISSION alone.
        if (context !is Activity) {
            createChooser.addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
        }

        context.startActivity(createChooser)
    }
}
