// The lazy-list key and the lifecycle-effect disposal that ScreenContent3 names, written from their callers.
package app.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/** The item key of index i: the selector applied to the entry. */
class IndexedKey(private val selector: (Any?) -> Any, private val kind: Int, private val entries: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(entries[index])
}

/** Removes [observer] from [lifecycle] when the effect leaves composition. */
class DisposeAction(private val lifecycle: Lifecycle, private val kind: Int, private val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
