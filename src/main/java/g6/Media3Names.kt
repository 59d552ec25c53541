// R8 name of media3-session's CacheBitmapLoader (media3 1.5.1) that the decompiled code uses, joined to the real
// library.
package g6

typealias e_2 = androidx.media3.session.CacheBitmapLoader
