// R8's FileProvider.c (getPathStrategy) and its strategy's a/b (authority, roots) that StoryShareHelper inlines,
// joined to androidx.core's FileProvider; those members are private there, so they are reached by reflection.
package app.feed

import android.content.Context
import androidx.core.content.FileProvider
import java.io.File

object FileProviderR8 {
    /** A provider's path strategy: a is its authority, b its configured roots by name. */
    class Strategy(@JvmField val a: String, @JvmField val b: HashMap<String, File>)

    /** The roots the provider of [authority] declares in its paths meta-data, as getUriForFile reads them. */
    @Suppress("UNCHECKED_CAST")
    fun c(context: Context, authority: String): Strategy {
        val get = FileProvider::class.java.getDeclaredMethod(
            "getPathStrategy", Context::class.java, String::class.java, Int::class.javaPrimitiveType)
        get.isAccessible = true
        val strategy = get.invoke(null, context, authority, 0)!!
        val roots = strategy.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(strategy)
        return Strategy(authority, roots as HashMap<String, File>)
    }
}
