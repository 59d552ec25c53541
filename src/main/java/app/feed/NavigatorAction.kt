// The app's navigator click actions under the name RouteContinuation, PlanSectionContent and SettingsScreenContent2 use, written from those callers.
package app.feed

import app.news.ApiClient

/**
 * One action per kind: 3 to 6 close the frame's dialogs (message, story sheet, count, notice; SettingsScreenContent2),
 * 7 gift links, 8 invite friends, 9 (and the others) the subscription (PlanSectionContent), 12 the website's subscribe page (RouteContinuation).
 */
class NavigatorAction(private val navigator: AppNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> navigator.message.value = null
            4 -> navigator.activeStory.value = null
            5 -> navigator.countNotice.value = null
            6 -> navigator.notice.value = null
            7 -> navigator.navigateTo("gifts")
            8 -> navigator.navigateTo("invite")
            12 -> navigator.openInBrowser(ApiClient.baseUrl + "/subscribe/")
            else -> navigator.navigateTo("subscription")
        }
    }
}
