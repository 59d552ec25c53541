// The app's slide offsets for the screen transitions (MappingFunction kinds 0 to 3), written from those callers.
package app.feed

/**
 * Maps a full width to a slide offset: 27 (push enter) comes in from the right edge, 26 (push exit)
 * moves a quarter to the left, 29 (pop enter) comes back from that quarter, 28 (pop exit) leaves to the right.
 */
class SlideOffset(val kind: Int) : (Int) -> Int {
    override fun invoke(width: Int): Int = when (kind) {
        26, 29 -> -width / 4
        else -> width
    }
}
