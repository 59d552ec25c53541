/*
 * Updates the saved reading speed at most once per hasAdjusted state, and only when adapting is
 * on, the speed state is positive and the article is not locked. The speed measured for this
 * article is blended into the "wpm" preference.
 */
package app.feed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.news.Article

internal suspend fun adaptWpm(adaptWpm: Boolean, session: Article, contextHolder: AppNavigator, hasAdjusted: MutableState<Boolean>, wpmState: State<Any?>, readingStats: CounterState) {
    if (adaptWpm && !hasAdjusted.value && (wpmState.value as Number).toInt() > 0 && !session.locked) {
        // The flag is set before the thresholds are checked, so a run that fails them still counts
        // as the single attempt.
        hasAdjusted.value = true
        val context = contextHolder.context
        val intValue = (wpmState.value as Number).toInt()
        val intValue2 = readingStats.count()
        // For example, a speed of 300 and a count of 60 give a ratio of 300.0. If the clamp leaves
        // that as is, the stored 230 becomes 0.3·300 + 0.7·230 = 251.
        if (intValue >= 150 && intValue2 >= 30) {
            // Blend the clamped measured speed (30%) with the stored one (70%)
            context.getSharedPreferences("roax_settings", 0)
                .edit()
                .putInt("wpm", ((ChannelFactory.clamp(((intValue * 60.0) / intValue2), 120.0, 600.0) * 0.3) + (context.getSharedPreferences("roax_settings", 0).getInt("wpm", 230) * 0.7)).toInt())
                .apply()
        }
    }
}
