// The made-up name app.paths.PathUtils for okio's Path factory, joined to the real library.
package app.paths

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

object PathUtils {
    /** File.toOkioPath() */
    fun fromFile(file: File): Path = file.toOkioPath()
}
