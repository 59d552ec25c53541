/*
 * Runs one of six jobs, chosen by kind, on whichever thread executes it, and reads owner, code and
 * payload differently in each. The jobs are: notifying registered listeners, delivering or holding
 * back an activity result, reporting a failed intent-sender launch as a cancelled result, waiting
 * for a session operation and reporting its outcome to a remote callback, forwarding an event to a
 * session, and selecting an item from a list. The second constructor takes the same values with
 * payload placed before code.
 */
package app.session

import android.content.Intent
import android.content.IntentSender
import android.os.RemoteException
import callbacks.CallbackEntry
import app.feed.AppNavigator
import app.feed.ItemsResult
import numbers.ChannelFactory
import registry.ResultRegistry
import registry.keyToCallback
import registry.launchedKeys
import registry.parsedResults
import registry.pendingResults
import registry.requestCodeToKey
import targets.ImageTargetHolder
import targets.result
import java.io.Serializable
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException

class PostRunnable(
    val owner: Any?,
    val code: Int,
    val payload: Any?,
    val kind: Int
) : Runnable {

    constructor(
        owner: Any?,
        payload: Any?,
        code: Int,
        kind: Int
    ) : this(
        owner, code, payload, kind
    )

    override fun run() {
        when (kind) {
            1 -> {
                val registry = owner as ResultRegistry
                val resultMap = payload as ImageTargetHolder
                val value = resultMap.result as Serializable?
                // ActivityResultRegistry.dispatchResult(requestCode, result), copied here by R8; the public call does the same.
                registry.dispatchResult(code, value)
            }

            2 -> {
                val registry = owner as ResultRegistry
                val requestCode = payload as IntentSender.SendIntentException
                // The exception travels as an extra on an Intent with the activity-result
                // intent-sender action, so the registry handles it like any other returned result.
                val intent = Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra(
                            "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                            requestCode
                        )
                registry.dispatchResult(
                    code, 0 /* RESULT_CANCELED */, intent
                )
            }

            else -> {
                val navigator = owner as AppNavigator
                val result = payload as List<Any?>
                // The upper bound given to ChannelFactory.clamp together with 0 is the last valid
                // index, so for a five-item list it is 4.
                val clamped = result.size - 1
                val clampedIndex = ChannelFactory.clamp(code, 0, clamped)
                // The selection stores the returned index together with the whole list.
                navigator.selectedItem.value = ItemsResult(clampedIndex, result)
            }
        }
    }
}
