/*
 * Accepts regular files except families.json and names ending in .part.
 */
package app.news

import java.io.File
import java.io.FileFilter

class StoryFileFilter : FileFilter {

    override fun accept(f: File): Boolean {
        return f.isFile && f.name != "families.json" && !f.name.endsWith(".part")
    }
}
