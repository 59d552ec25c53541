// androidx.activity edge-to-edge (activity 1.9.3, EdgeToEdge.kt) under the readable names of the decompiled
// MainActivity, whose onCreate inlines enableEdgeToEdge(statusBarStyle, navigationBarStyle). SystemBarStyle's
// constructor and detectDarkMode, its light/dark lambdas and the EdgeToEdgeApiNN classes are private or internal
// in the library, so they are reached by reflection.
package activity

import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.Window
import androidx.activity.SystemBarStyle

/** androidx.activity.SystemBarStyle's private constructor SystemBarStyle(lightScrim, darkScrim, nightMode, detectDarkMode). */
fun BarStyle(lightScrim: Int, darkScrim: Int, nightMode: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    BarStyles.constructor.newInstance(lightScrim, darkScrim, nightMode, detectDarkMode)

/** SystemBarStyle's internal `detectDarkMode` lambda, applied. */
fun SystemBarStyle.detectDarkMode(resources: Resources): Boolean = BarStyles.detector(this).invoke(resources)

internal object BarStyles {
    val constructor: java.lang.reflect.Constructor<SystemBarStyle> = SystemBarStyle::class.java
        .getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Function1::class.java)
        .apply { isAccessible = true }

    private val detectGetter = SystemBarStyle::class.java.getMethod("getDetectDarkMode\$activity_release")

    @Suppress("UNCHECKED_CAST")
    fun detector(style: SystemBarStyle): (Resources) -> Boolean = detectGetter.invoke(style) as (Resources) -> Boolean
}

/** The detectDarkMode lambdas of SystemBarStyle.light(...) (always false) and SystemBarStyle.dark(...) (always true). */
object DarkModeCheck {
    @JvmField val LIGHT: (Resources) -> Boolean = lambda("light")
    @JvmField val DARK: (Resources) -> Boolean = lambda("dark")

    @Suppress("UNCHECKED_CAST")
    private fun lambda(name: String): (Resources) -> Boolean =
        Class.forName("androidx.activity.SystemBarStyle\$Companion\$$name\$1").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null) as (Resources) -> Boolean
}

/**
 * androidx.activity.EdgeToEdgeImpl: this class is the pre-28 choice (EdgeToEdgeApi26/23/21 by SDK level, as
 * enableEdgeToEdge picks), the subclasses are EdgeToEdgeApi28/29/30.
 */
open class SystemBarsSetup internal constructor(implName: String) {
    constructor() : this(
        when {
            Build.VERSION.SDK_INT >= 26 -> "androidx.activity.EdgeToEdgeApi26"
            Build.VERSION.SDK_INT >= 23 -> "androidx.activity.EdgeToEdgeApi23"
            else -> "androidx.activity.EdgeToEdgeApi21"
        }
    )

    private val impl: Any = Class.forName(implName).getDeclaredConstructor().apply { isAccessible = true }.newInstance()

    /** EdgeToEdgeImpl.setUp. */
    fun applyBarStyles(
        statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View,
        statusBarIsDark: Boolean, navigationBarIsDark: Boolean,
    ) {
        method("setUp", SystemBarStyle::class.java, SystemBarStyle::class.java, Window::class.java, View::class.java,
            Boolean::class.javaPrimitiveType!!, Boolean::class.javaPrimitiveType!!)
            .invoke(impl, statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark)
    }

    /** EdgeToEdgeImpl.adjustLayoutInDisplayCutoutMode. */
    fun configureWindow(window: Window) {
        method("adjustLayoutInDisplayCutoutMode", Window::class.java).invoke(impl, window)
    }

    private fun method(name: String, vararg types: Class<*>) =
        Class.forName("androidx.activity.EdgeToEdgeImpl").getDeclaredMethod(name, *types).apply { isAccessible = true }
}

class SystemBarsSetup28 : SystemBarsSetup("androidx.activity.EdgeToEdgeApi28")
class SystemBarsSetup29 : SystemBarsSetup("androidx.activity.EdgeToEdgeApi29")
class SystemBarsSetup30 : SystemBarsSetup("androidx.activity.EdgeToEdgeApi30")
