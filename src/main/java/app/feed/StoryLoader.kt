package app.feed

class StoryLoader {
    var scope: ia.a0_2? = null
    var onError: y9.c_2? = null
    val state: p0.b1_2 = p0.d_2.P(null, p0.p0_2.k)

    /** Stores the scope and error handler, then launches the block in that scope. */
    fun start(scope: ia.a0_2, onError: y9.c_2, block: y9.e_2) {
        // Both fields are assigned before the launch, so the launched block already sees them set.
        this.scope = scope
        this.onError = onError
        ia.d0_2.v(scope, null, null, androidx.lifecycle.l0_2(block, this, onError, 23), 3)
    }

    /** [start] under the name the merged actions call it by (ActionLambda, h6.l_2, LoadCallbackThunk); block is a suspend (String) lambda. */
    fun load(scope: ia.a0_2, onError: Any, block: Any) = start(scope, onError as y9.c_2, block as y9.e_2)
}
