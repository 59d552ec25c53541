// R8 name of media3-datasource's DataSourceBitmapLoader (media3 1.5.1) that the decompiled code uses, joined to the
// real library.
package d5

typealias i_2 = androidx.media3.datasource.DataSourceBitmapLoader
