// R8 name of androidx.glance.color (glance 1.1.1) that the decompiled code uses, joined to the real library.
package o4

typealias a_2 = androidx.glance.color.DayNightColorProvider
