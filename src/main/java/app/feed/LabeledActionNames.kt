// Names LabeledActionLambda calls with an explicit composer: a settings section title, and the sign-in and search
// routes that take one string argument (link token, query), handed on to the app's composables.
package app.feed

import androidx.compose.runtime.Composer

/** A settings section's heading. */
fun SettingsSectionTitle(label: String, composer: Composer, changed: Int) =
    runWith(composer) { StoryComponents.sectionHeader(label, StoryComponents.screenPadding(androidx.compose.ui.Modifier)) }

/** The signin / linkin/{token} route: signs in with the link token, or asks for the e-mail address. */
fun SignInScreen(token: String, composer: Composer, changed: Int) = runWith(composer) { AppScreens.SignInContent(token) }

/** The search route for the query [q]. */
fun SearchScreen(q: String, composer: Composer, changed: Int) = runWith(composer) { SearchScreens.SearchScreen(q) }
