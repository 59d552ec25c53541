/*
 * Performs one small action on input, chosen by kind, and returns its result. The actions clear
 * the activity's urlState, return input unchanged, reset a StateHolder to 0f, cancel a
 * Subscription, count an ItemsResult's items or pair a SweepHighlight's values. Any other kind,
 * including 2 and 4, returns an iterator over input.
 */
package app.tasks

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import app.news.Newsletter
import app.feed.ItemsResult
import app.feed.SweepHighlight
import app.state.ComposerUtils
import app.state.EmptyMarker2
import app.state.StateHolder
import app.util.ChannelFactory
import app.ui.lambda.Subscription
import com.norlator.app.MainActivity
import kotlin.math.roundToInt

class SwitchTask(val kind: Int, val input: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // Each branch casts input to the type it needs, so pairing a kind with the wrong input
        // throws ClassCastException.
        return when (kind) {
            0 -> {
                (input as MainActivity).urlState.value = null
                Unit
            }

            1 -> input
            3 -> {
                (input as StateHolder).update(0f)
                Unit
            }

            5 -> {
                (input as Subscription).cancel()
                Unit
            }

            6 -> (input as ItemsResult).items.size
            7 -> {
                val highlight = input as SweepHighlight
                // The Pair holds the offset fraction first and the alpha second.
                highlight.offsetFraction.current() to highlight.alpha.current()
            }


            else -> (input as Iterable<*>).iterator()
        }
    }
}
