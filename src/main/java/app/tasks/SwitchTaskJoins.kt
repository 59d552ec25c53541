// Made-up member names that SwitchTask's kinds use, joined to the real library members and app fields.
package app.tasks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.MutableFloatState
import app.feed.ItemsResult

/** Kind 5 (the app snackbar's action): SnackbarData.dismiss(). */
fun SnackbarData.cancel() = dismiss()

/** Kind 3: sets a MutableFloatState's value. */
fun MutableFloatState.update(value: Float) { floatValue = value }

/** Kind 7: Animatable.value. */
fun <T, V : AnimationVector> Animatable<T, V>.current(): T = value

/** Kind 6: the list an ItemsResult holds. */
val ItemsResult.items: List<*> get() = bid
