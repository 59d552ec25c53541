// Made-up readable names in package gestures that name androidx.compose.foundation.gestures, joined to the real library.
package gestures

typealias Orientation = androidx.compose.foundation.gestures.Orientation
