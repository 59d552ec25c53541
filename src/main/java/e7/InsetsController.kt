// R8 name of androidx.core.view's WindowInsetsControllerCompat that DialogWindowEffect uses, joined to the real library.
package e7

typealias h_2 = androidx.core.view.WindowInsetsControllerCompat
