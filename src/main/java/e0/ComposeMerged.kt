// R8 names that the decompiled code uses in package e0, joined to the real library. e0.p_2 is an R8 horizontally
// merged class (the trailing int of its constructor picks the merged class); id 8 is the vector PathParser.
package e0

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathParser

object p_2 {
    /** The merged constructor with class id 8: PathParser(). */
    operator fun invoke(classId: Int): PathParser {
        require(classId == 8) { "e0.p_2: only the PathParser part (id 8) is joined, got $classId" }
        return PathParser()
    }

    /** PathParser.toPath$default(parser): the path built from the parsed nodes. */
    @JvmStatic fun U(parser: PathParser): Path = parser.toPath()
}
