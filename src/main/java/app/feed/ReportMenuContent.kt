/*
 * Renders up to two menu items for a note: a report item only when the note is pinned, and a
 * delete item only when canDelete is set. Each item's click action is reused from the composer
 * until one of its inputs reports a change. The report action gets the navigator, onReport,
 * expanded and onDelete; the delete action gets the scope, onReport, the note, the navigator and
 * flag. Each branch, whether it draws an item or not, is followed by composer.p(false).
 */
package app.feed

import callbacks.ReportHelper
import app.news.Note
import p0.a
import p0.B
import p0.f
import p0.f0
import p0.g
import p0.h
import p0.K
import p0.O
import p0.p
import p0.V

class ReportMenuContent(
    val report: Note,
    expanded: p0.u0_2<Any?>,
    val navigator: AppNavigator,
    val scope: ia.a0_2,
    val flag: Boolean,
    val onReport: p0.u0_2<Any?>,
    val onDelete: p0.u0_2<Any?>,
) : y9.f_2 {
    /**
     * The constructor parameter is stored under the p0.d2_2 type, and this field, not the u0_2
     * parameter, is what the report action receives.
     */
    val expanded: p0.d2_2<Any?> = expanded

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        first as v.x_2
        val composer = second as p0.q_2
        val changed = third as Int
        // Example: changed = 16 gives 16 and 0x11 = 16, so the body is skipped when composer.B()
        // is true; changed = 17 gives 17, so the body runs.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val report = this.report
            val pinned = report.pinned
            val navigator = this.navigator
            val onReport = this.onReport
            val empty = p0.m_2.a
            if (pinned) {
                composer.V(-1648493376)
                val tag = "note-report-" + report.id
                // The tag embeds the note id, so id 42 yields note-report-42 and each note gets
                // its own tag.
                val modifier = androidx.compose.ui.platform.a_2.a(b1.n_2.f, tag)
                val text = AppScreens.ReportMenuItemText
                val expanded = this.expanded
                val invalid = composer.f(expanded) or composer.h(navigator)
                var onClick = composer.K()
                if (invalid || onClick == empty) {
                    val action = ReportHelper(navigator, onReport, expanded, onDelete, 14)
                    composer.f0(action)
                    onClick = action
                }
                l0.p_2.b(text, onClick as y9.a_2, modifier, null, false, null, null, composer, 6, 504)
            } else {
                composer.V(-1663507203)
            }
            composer.p(false)
            if (report.canDelete) {
                composer.V(-330261410)
                val text = AppScreens.DeleteMenuItemText
                val scope = this.scope
                val changedDeps = composer.h(scope) or composer.h(report) or composer.h(navigator)
                val flag = this.flag
                val invalid = changedDeps or composer.g(flag)
                var onClick = composer.K()
                if (invalid || onClick == empty) {
                    val action = FlagResetAction(scope, onReport, report, navigator, flag)
                    composer.f0(action)
                    onClick = action
                }
                l0.p_2.b(text, onClick as y9.a_2, null, null, false, null, null, composer, 6, 508)
            } else {
                composer.V(-1663507203)
            }
            composer.p(false)
        }
        return Unit
    }
}
