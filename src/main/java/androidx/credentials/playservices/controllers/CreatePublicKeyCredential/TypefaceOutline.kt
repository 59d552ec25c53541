// R8's API-28 outlines called under this package: the bold (700) weight of a typeface (p_2 kind 14), the cutout mode of a window (DialogWindowEffect).
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.graphics.Typeface

object e_2 {
    @JvmStatic fun f(typeface: Typeface?): Typeface = Typeface.create(typeface, 700, false)

    /** Lets a full-screen window draw into the short-edge display cutouts. */
    @JvmStatic fun v(attrs: android.view.WindowManager.LayoutParams) {
        attrs.layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
}
