// core-splashscreen 1.0.1: SplashScreen.Impl31 / SplashScreen.Impl under the names the decompiled MainActivity
// uses (`(if (sdk >= 31) ModernSplash(this) else g0_2(this)).u()` is installSplashScreen()). Both Impl classes are
// private in the library; installSplashScreen() picks the same one by the same SDK check.
package splash

import android.app.Activity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

/** SplashScreen.Impl: `u()` is install(). */
open class SplashImpl(private val activity: Activity) {
    fun u() {
        activity.installSplashScreen()
    }
}

/** SplashScreen.Impl31 (API 31+). */
class ModernSplash(activity: Activity) : SplashImpl(activity)
