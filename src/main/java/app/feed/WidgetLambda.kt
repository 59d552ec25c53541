// WidgetLambda: the glance semantics block of the widgets' refresh arrow (app.news.ui.ScreenLambda kind 11 builds kind 18).
package app.feed

import androidx.glance.semantics.SemanticsPropertyReceiver
import androidx.glance.semantics.contentDescription

class WidgetLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).contentDescription = "Refresh"
    }
}
