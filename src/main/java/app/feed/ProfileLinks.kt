// openProfile, the R8 outline the callers name for opening a person's page (route prefix + id, or a person object).
package app.feed

import org.json.JSONObject

/** prefix + id, e.g. "author/" and 7 give "author/7" (the same outline as navigateWithId). */
fun openProfile(id: Int, navigator: AppNavigator, prefix: String) = CommonUtils.navigateToId(id, navigator, prefix)

fun openProfile(navigator: AppNavigator, person: JSONObject) = navigator.openPerson(person)
