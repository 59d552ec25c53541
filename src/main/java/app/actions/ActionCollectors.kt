// u3_2: the R8 name of the app's merged flow collectors (StateCollector); androidx.lifecycle.k0_2 kind 9 builds u3_2(3, webView).
package app.actions

typealias u3_2 = StateCollector
