// R8's d3.a_2.a, FileProvider.SimplePathStrategy.belongsToRoot (private in androidx.core), which StoryShareHelper inlines.
package d3

object a_2 {
    /** True when the file path is the root itself or lies under it; one trailing slash on either is ignored. */
    fun a(filePath: String, rootPath: String): Boolean {
        val file = filePath.removeSuffix("/")
        val root = rootPath.removeSuffix("/")
        return file == root || file.startsWith("$root/")
    }
}
