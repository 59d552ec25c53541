// Made-up names of package app.io for okio, joined to the real library.
package app.io

typealias FileSystem = okio.FileSystem
