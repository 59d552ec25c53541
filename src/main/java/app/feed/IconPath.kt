// One path of a holiday sticker (HolidayStickers.packs): SVG path data, ARGB fill and stroke colours (null: none) and stroke width.
package app.feed

data class IconPath(val pathData: String, val fill: Long?, val stroke: Long?, val strokeWidth: Float)
