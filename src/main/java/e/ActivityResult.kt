// R8 name of androidx.activity.result.ActivityResultLauncher that the decompiled code uses, joined to the real library.
package e

typealias f_2 = androidx.activity.result.ActivityResultLauncher<*>
