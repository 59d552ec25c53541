// R8's API-28 outline that p_2 kind 14 calls under this package: the bold (700) weight of a typeface.
package androidx.credentials.playservices.controllers.CreatePublicKeyCredential

import android.graphics.Typeface

object e_2 {
    @JvmStatic fun f(typeface: Typeface?): Typeface = Typeface.create(typeface, 700, false)
}
