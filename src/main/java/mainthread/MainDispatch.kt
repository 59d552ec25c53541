// The made-up package `mainthread` names kotlinx.coroutines' Main dispatcher, joined to the real library.
package mainthread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatch {
    /** Dispatchers.Main (its `immediate` is the real member). */
    @JvmStatic val dispatcher: MainCoroutineDispatcher get() = Dispatchers.Main
}
