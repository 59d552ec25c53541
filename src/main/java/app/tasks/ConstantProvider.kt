/*
 * Works as a zero-argument factory that returns a value picked by kind. Some kinds give the
 * current time, either in milliseconds or in seconds for kinds 10 and 26. Kinds 1 and 2 give the
 * date or date-time in JourneyStore.zone. Others build state holders through ComposerUtils, and
 * several only read a static member before returning Unit, 0, null or an empty list.
 */
package app.tasks

import app.news.ApiClient
import app.news.FlagHolder
import app.news.JourneyStore
import app.news.LanguageSettings
import app.feed.LayoutDefaults
import app.feed.OfflineViewState
import app.screens.SelectionState
import app.feed.SettingsRowsKt
import app.feed.StoryComponents
import app.state.ComposerUtils
import app.state.EmptyMarker2
import java.time.LocalDateTime

class ConstantProvider(val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> ApiClient.http
            // Both kinds use JourneyStore.zone, so at the same instant kind 1 is the date part of
            // what kind 2 returns.
            1 -> LocalDateTime.now(JourneyStore.zone).toLocalDate()
            2 -> LocalDateTime.now(JourneyStore.zone)
            3 -> System.currentTimeMillis()
            4 -> System.currentTimeMillis()
            5 -> System.currentTimeMillis()
            6 -> System.currentTimeMillis()
            7 -> {
                // Only touches the holder so that it is initialised.
                FlagHolder.state
                Unit
            }

            8 -> System.currentTimeMillis()
            9 -> {
                // Any result of select is discarded, and the branch yields Unit.
                LanguageSettings.select("")
                Unit
            }

            // Integer division drops the milliseconds, so 1_700_000_123_456 ms gives
            // 1_700_000_123.
            10 -> System.currentTimeMillis() / 1000
            11 -> ComposerUtils.stateOf(null, EmptyMarker2.policy)
            12 -> {
                LayoutDefaults.size
                0
            }

            13 -> {
                LayoutDefaults.size
                null
            }

            14 -> ComposerUtils.intStateOf(0)
            // error throws IllegalStateException with this message every time kind 15 is
            // requested.
            15 -> error("no app")
            16 -> {
                OfflineViewState.local
                null
            }

            17 -> {
                StoryComponents.defaults
                emptyList<Any?>()
            }

            18 -> {
                FlagHolder.state
                Unit
            }

            19 -> SelectionState(emptySet(), true)
            20 -> {
                SettingsRowsKt.rowState
                Unit
            }

            // Kinds 21 to 24 and 27 make the same call with the same arguments and differ only by
            // kind.
            21 -> ComposerUtils.stateOf("", EmptyMarker2.policy)
            22 -> ComposerUtils.stateOf("", EmptyMarker2.policy)
            23 -> ComposerUtils.stateOf("", EmptyMarker2.policy)
            24 -> ComposerUtils.stateOf("", EmptyMarker2.policy)
            25 -> ComposerUtils.stateOf(false, EmptyMarker2.policy)
            26 -> System.currentTimeMillis() / 1000
            27 -> ComposerUtils.stateOf("", EmptyMarker2.policy)
            28 -> Unit
            else -> 0.04f
        }
    }
}
