// ItemScreens: the community post route (note/{id}), written from its caller ArgumentRouteLambda.
package app.feed

import androidx.compose.runtime.Composer

object ItemScreens {

    /** note/{id}: the community post and its thread (postSection). */
    @JvmStatic
    fun ItemScreen(id: Int, changed: Int, composer: Composer) = runWith(composer) { postSection(id) }
}
