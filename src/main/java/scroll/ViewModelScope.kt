// The state holder whose float position DispatchingRunnable kind 8 reads (first * 0.72 + position - second); no other file names it.
package scroll

import androidx.compose.runtime.MutableFloatState

class ViewModelScope(@JvmField val position: MutableFloatState)
