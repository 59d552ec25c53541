// R8 name of androidx.glance.action (glance 1.1.1) that the decompiled code uses, joined to the real library.
package i4

typealias d_2 = androidx.glance.action.ActionParameters.Pair<Any>
