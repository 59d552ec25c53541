// Entry points that ScreenContentLambda4 kinds 2 and 19-28 call to recompose R8-renamed, argument-less screens.
// Their drawing is not in the first commit and nothing in the app constructs those kinds, so reaching one is a fault.
package app.feed

import androidx.compose.runtime.Composer

private fun unknownScreen(name: String): Nothing = throw IllegalStateException("no screen is known for AppScreens.$name")

fun AppScreens.Section(changed: Int, composer: Composer): Unit = unknownScreen("Section")
fun AppScreens.Page(changed: Int, composer: Composer): Unit = unknownScreen("Page")
fun AppScreens.Panel(changed: Int, composer: Composer): Unit = unknownScreen("Panel")
fun AppScreens.Pane(changed: Int, composer: Composer): Unit = unknownScreen("Pane")
fun AppScreens.Screen(changed: Int, composer: Composer): Unit = unknownScreen("Screen")
fun AppScreens.Body(changed: Int, composer: Composer): Unit = unknownScreen("Body")
