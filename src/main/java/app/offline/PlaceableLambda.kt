/*
 * Places one child in a y1.u0_2 scope, choosing the placement helper by caseIndex. Every case uses
 * offset 0,0 except case 10, which computes an x position from the layout direction. Indices not
 * listed fall through to the same g helper as case 0.
 */
package app.offline

class PlaceableLambda(
    val placeable: y1.v0_2,
    val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(1), Function1<y1.u0_2, Unit> {
    override fun invoke(scope: y1.u0_2) {
        when (caseIndex) {
            1, 2, 4, 5, 6 -> y1.u0_2.e(scope, placeable, 0, 0)
            0, 3, 7, 8, 9, 11, 12 -> y1.u0_2.g(scope, placeable, 0, 0)
            10 -> {
                // Right-to-left layouts place the child at the end of the available width
                if (scope.c() != v2.k_2.Ltr && scope.d() != 0) {
                    // For example, scope.d()=300 and placeable.f=120 give startX=180, which goes
                    // through aa.a_2.i together with baseOffset 0.
                    val startX = scope.d() - placeable.f
                    val baseOffset = 0
                    val position = aa.a_2.i(startX - baseOffset, baseOffset)
                    y1.u0_2.a(scope, placeable)
                    placeable.g0(v2.h_2.c(position, placeable.j), 0.0f, null)
                } else {
                    y1.u0_2.a(scope, placeable)
                    placeable.g0(v2.h_2.c(0L, placeable.j), 0.0f, null)
                }
            }
            13 -> y1.u0_2.h(scope, placeable, 0, 0)
            else -> y1.u0_2.g(scope, placeable, 0, 0)
        }
    }
}
