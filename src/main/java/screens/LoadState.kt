// A screen's load state (what rememberLoad's holder carries in AccountState.state): loading, loaded with its data, or failed.
package screens

interface LoadState

object Loading : LoadState

class LoadedState(@JvmField val data: Any?) : LoadState

class LoadFailed(@JvmField val error: Throwable) : LoadState
