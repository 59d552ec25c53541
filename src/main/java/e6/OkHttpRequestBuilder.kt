// R8 name of okhttp3.Request.Builder (okhttp 4.12) that the decompiled code uses, joined to the real library.
package e6

typealias k_2 = okhttp3.Request.Builder
