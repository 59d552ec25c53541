package app.feed

class OffsetPlacement(
    val placeable: y1.v0_2,
    val offset: Int,
) : (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? {
        val scope = p1 as y1.u0_2
        // place the content shifted up by the offset
        y1.u0_2.e(scope, placeable, 0, -offset)
        return Unit
    }
}
