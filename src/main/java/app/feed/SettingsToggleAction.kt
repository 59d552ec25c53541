/*
 * Handles results from settings controls, with the selector fixed at construction. Selectors 0, 2,
 * 4 and 5 take a permission result: on denial they reset the shared state to false, store false
 * under their own preference key and tell the user; a grant changes nothing. Selectors 3, 6 and 7
 * store the given Boolean in both the state and preferences. Selector 1 writes pending bytes to a
 * chosen Uri. All others remove a search term and reload the list.
 */
package app.feed

import android.content.Context
import android.net.Uri
import app.background.HabitReminderScheduler
import app.background.ReminderManager
import app.news.AppData

class SettingsToggleAction(
    val selector: Int,
    val host: AppNavigator,
    val state: p0.u0_2<Any?>,
) : Function1<Any?, Any?> {
    /**
     * Every branch returns Unit; inputs of the wrong type throw on the cast.
     */
    override fun invoke(it: Any?): Any {
        when (selector) {
            0 -> {
                val granted = it as Boolean
                if (!granted) {
                    state.value = false
                    host.context
                        .getSharedPreferences("roax_habits", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("on", false)
                        .apply()
                    // apply updates the in-memory preferences at once, so the scheduler called
                    // next can already read "on" as false.
                    HabitReminderScheduler.scheduleReminder(host.context)
                    host.showMessage("Notifications are off in Android settings.")
                }
            }
            1 -> {
                // The pending bytes are read from the shared state, which must hold a ByteArray or
                // null.
                val uri = it as Uri?
                val pending = state.value as ByteArray?
                if (pending != null) {
                    if (uri != null) {
                        try {
                            // A null stream fails the !! check, and that exception is caught
                            // below, so the user sees the failure message. use closes the stream
                            // even when write throws.
                            host.context.contentResolver.openOutputStream(uri)!!.use { stream ->
                                stream.write(pending)
                            }
                            host.showMessage("Your data was saved.")
                        } catch (e: Exception) {
                            host.showMessage("Could not save the file.")
                        }
                    }
                    // Pending bytes are cleared whether the write worked, failed or had no Uri, so
                    // they are never written twice.
                    state.value = null
                }
            }
            2 -> {
                val granted = it as Boolean
                if (!granted) {
                    state.value = false
                    // This uses a different file and key than selector 0 and has no scheduler
                    // call.
                    host.context
                        .getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("alerts", false)
                        .apply()
                    host.showMessage("Notifications are off in Android settings.")
                }
            }
            3 -> {
                val enabled = it as Boolean
                // The state and the "shake" key both take the given value, whether true or false.
                state.value = enabled
                host.context
                    .getSharedPreferences("roax_wellbeing", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("shake", enabled)
                    .apply()
            }
            4 -> {
                val granted = it as Boolean
                if (!granted) {
                    state.value = false
                    // Selectors 4 and 5 share the "roax_notices" file but write the keys "follow"
                    // and "replies".
                    host.context
                        .getSharedPreferences("roax_notices", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("follow", false)
                        .apply()
                    host.showMessage("Notifications are off in Android settings.")
                }
            }
            5 -> {
                val granted = it as Boolean
                if (!granted) {
                    state.value = false
                    host.context
                        .getSharedPreferences("roax_notices", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("replies", false)
                        .apply()
                    host.showMessage("Notifications are off in Android settings.")
                }
            }
            6 -> {
                val grantMorning = it as Boolean
                state.value = grantMorning
                host.context
                    .getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("morning", grantMorning)
                    .apply()
                // updateMorning receives true whatever value was stored.
                ReminderManager.updateMorning(host.context, true)
            }
            7 -> {
                val grantWifi = it as Boolean
                state.value = grantWifi
                host.context
                    .getSharedPreferences("roax_settings", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("morning_wifi", grantWifi)
                    .apply()
                // Same flow as selector 6 but under the "morning_wifi" key.
                ReminderManager.updateMorning(host.context, true)
            }
            8 -> {
                // Selector 8 and the fallback branch run the same code, so selector 9 or higher
                // also removes a search term.
                val term = it as String
                AppData.removeSearch(host.context, term)
                // The state is replaced by the freshly loaded list rather than edited in place.
                state.value = AppData.loadSearches(host.context)
            }
            else -> {
                val term = it as String
                AppData.removeSearch(host.context, term)
                state.value = AppData.loadSearches(host.context)
            }
        }
        return Unit
    }
}
