// R8 member name of androidx.core.view.WindowInsetsControllerCompat (e7.h_2) that DialogWindowEffect calls, joined to the real library.
package app.feed

/** isAppearanceLightStatusBars = light (DialogWindowEffect kind 1 turns it off while the dialog shows). */
fun androidx.core.view.WindowInsetsControllerCompat.v(light: Boolean) {
    isAppearanceLightStatusBars = light
}
