// R8 names of androidx.compose.ui.platform.AndroidCompositionLocals_androidKt that the decompiled code uses, joined to
// the real library (Kotlin can't name a file facade, so the name is a typealias of an object holding the locals).
package androidx.compose.ui.platform

typealias AndroidCompositionLocals_androidKt = AndroidCompositionLocalsR8

/** a = LocalConfiguration, f = LocalView. */
object AndroidCompositionLocalsR8 {
    val a get() = LocalConfiguration
    val f get() = LocalView
}
