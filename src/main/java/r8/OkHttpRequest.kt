// R8 name of okhttp3.Request (okhttp 4.12) that the decompiled code uses, joined to the real library.
package r8

typealias n_2 = okhttp3.Request
