// A screen's load state (what rememberLoad's holder carries in AccountState.state): loading, loaded with its data, or failed.
package screens

interface LoadState {
    /** The loaded data (LoadResult.content in androidx.lifecycle.k0_2), or null while loading or after a failure. */
    val content: Any? get() = (this as? LoadedState)?.data
}

object Loading : LoadState

class LoadedState(@JvmField val data: Any?) : LoadState

class LoadFailed(@JvmField val error: Throwable) : LoadState
