/*
 * Plays a one-shot success splash in which two fixed vector shapes slide in from above and below
 * while growing with an overshoot. A full-canvas colour wash then fades in and out, and onDone
 * fires on its own fixed timer. Three Animatable values, driven by concurrent coroutines in one
 * LaunchedEffect, feed a Canvas that reads them each frame. drawScaledImage applies each shape's
 * translate and scale inside a save/restore pair. The display is kept awake while the composable
 * is in composition, and the canvas is removed from the accessibility tree.
 */
package app.feed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.clearAndSetSemantics
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This curve rises fast and settles slowly; it drives the growth to 1.2 and the slide-in.
 */
val LogoEnterEasing = CubicBezierEasing(0.2f, 0.75f, 0.2f, 1f)
/**
 * This curve starts slowly and speeds up toward the end; it drives the wash fading out.
 */
val LogoExitEasing = CubicBezierEasing(0.6f, 0f, 0.85f, 0.3f)

@Composable
fun Animate(onDone: () -> Unit) {
    // remember keeps the resulting Path across recompositions, so it is built only once.
    val successCheckmarkPath = remember {
        e0.p_2.U(e0.p_2(8).apply {
            R("M0.0 579.1L0.0 466.2L5.8 463.5C8.9 462.0 26.1 454.2 44.0 446.3C61.9 438.3 95.2 423.4 118.0 413.3C183.7 383.9 199.0 377.2 210.5 372.5C214.9 370.7 222.6 367.5 227.5 365.5C232.4 363.4 246.4 358.2 258.5 353.9C270.6 349.6 288.1 343.3 297.5 340.0C306.9 336.6 321.9 331.2 331.0 328.0C340.1 324.8 360.1 317.6 375.5 312.0C390.9 306.4 415.9 297.4 431.0 292.0C507.9 264.5 511.2 263.0 520.3 253.6C535.4 238.0 539.0 213.7 530.0 189.7C528.8 186.6 525.2 180.4 522.0 176.1C508.4 157.7 483.9 145.4 456.0 143.0C448.7 142.3 397.8 142.0 317.0 142.2L189.5 142.5L189.0 229.8L188.5 317.2L159.5 333.5C143.6 342.5 126.7 352.1 122.0 354.8C117.3 357.6 99.8 367.6 83.0 377.1C66.2 386.5 48.5 396.6 43.5 399.5C36.3 403.6 4.0 422.0 0.8 423.7C0.3 423.9 0.0 328.7 0.0 212.0L-0.0 -0.1L251.8 0.3C474.6 0.6 504.9 0.8 515.5 2.2C555.3 7.5 586.6 16.1 614.7 29.5C671.7 56.7 706.3 98.0 721.4 156.5C723.5 164.7 726.7 188.3 727.4 200.7L728.0 210.9L724.8 212.6C723.0 213.5 717.3 215.8 712.0 217.6C706.8 219.4 696.9 222.9 690.0 225.5C683.1 228.1 673.2 231.7 668.0 233.5C662.8 235.3 644.8 241.9 628.0 248.0C611.2 254.2 590.8 261.6 582.5 264.6C574.2 267.6 560.3 272.7 551.5 276.0C537.8 281.0 479.5 302.3 448.0 313.7C437.6 317.5 402.7 330.3 388.5 335.5C383.6 337.3 361.5 345.4 339.5 353.5C317.5 361.6 297.5 369.3 295.1 370.7C287.5 375.1 283.5 380.2 276.5 394.2C272.8 401.5 268.8 409.3 267.5 411.5C266.3 413.7 259.3 427.2 252.0 441.5C239.3 466.3 233.1 478.4 213.5 516.5C208.7 525.9 195.9 550.8 185.2 572.0C174.4 593.2 156.3 628.7 144.9 651.0L124.1 691.5L62.1 691.8L0.0 692.0L0.0 579.1Z")
        })
    }
    // The second shape is built the same way and drawn with the opposite slide direction.
    val successCheckPath = remember {
        e0.p_2.U(e0.p_2(8).apply {
            R("M501.7 685.2C482.2 658.0 472.1 643.9 448.3 610.5C422.7 574.4 395.6 536.0 375.5 507.5C370.5 500.4 360.4 485.9 353.0 475.5C317.8 425.6 317.1 424.3 317.0 418.4C317.0 410.6 322.5 401.9 331.0 396.4C332.9 395.2 341.9 391.4 351.0 388.0C360.1 384.6 371.6 380.3 376.5 378.4C381.4 376.5 398.6 370.1 414.5 364.1C430.4 358.2 462.9 346.0 486.5 337.0C510.1 328.1 536.5 318.2 545.0 315.0C553.5 311.8 582.1 301.1 608.5 291.2C634.9 281.3 664.1 270.4 673.5 266.9C682.9 263.5 698.4 257.6 708.0 254.0C728.7 246.1 727.4 245.2 723.6 264.1C715.8 302.6 696.2 338.1 667.4 366.0C645.7 387.1 622.4 401.6 591.1 413.9C579.5 418.4 556.0 425.9 548.2 427.5C546.5 427.9 545.0 428.5 545.0 429.0C545.0 429.4 552.9 440.3 562.6 453.1C572.2 466.0 589.9 489.6 601.8 505.5C613.8 521.5 624.4 535.7 625.5 537.1C626.6 538.6 634.8 549.4 643.6 561.1C684.8 615.7 698.7 634.2 714.9 656.0C735.1 683.2 739.3 689.0 740.4 690.8C741.0 691.7 717.4 692.0 623.8 692.0L506.5 691.9L501.7 685.2Z")
        })
    }

    // Multiplies pathScale and goes 0 → 1.2 → 1.
    val scale = remember { Animatable(0f) }
    // Drives the slide through progress = 1 - ringScale, so 0 means fully offset and 1 means in
    // place.
    val ringScale = remember { Animatable(0f) }
    // Alpha of the wash drawn over both shapes.
    val overlayAlpha = remember { Animatable(0f) }

    // Keyed on Unit, so the sequence starts once on entering composition; the three launches below
    // run concurrently.
    LaunchedEffect(Unit) {
        launch {
            // Timeline: 420 ms up to 1.2, 160 ms back to 1, a 350 ms hold, then the wash takes 380
            // ms in and 520 ms out, ending at 1830 ms.
            scale.animateTo(1.2f, tween(
                durationMillis = 420,
                easing = LogoEnterEasing
            ))
            scale.animateTo(1f, tween(
                durationMillis = 160,
                easing = FastOutSlowInEasing
            ))
            delay(350)
            overlayAlpha.animateTo(1f, tween(
                durationMillis = 380,
                easing = LinearOutSlowInEasing
            ))
            overlayAlpha.animateTo(0f, tween(
                durationMillis = 520,
                easing = LogoExitEasing
            ))
        }

        launch {
            // The slide starts at 60 ms and ends at 380 ms, while the scale is still overshooting.
            delay(60)
            ringScale.animateTo(1f, tween(
                durationMillis = 320,
                easing = LogoEnterEasing
            ))
        }

        launch {
            // At 1200 ms the wash is 270 ms into its 380 ms fade-in (420 + 160 + 350 = 930), so
            // onDone runs before the wash peaks.
            delay(1200)
            onDone()
        }
    }

    val view = LocalView.current
    // onDispose clears keepScreenOn when the composable leaves composition, so the flag does not
    // outlive the splash.
    DisposableEffect(Unit) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
    val settingVal = ThemeSettings.themeMode.value

    // Any themeMode other than "dark" or "light" follows systemDark.
    val isDark = when (settingVal) {
        "dark" -> true
        "light" -> false
        else -> ThemeSettings.systemDark.value
    }

    // One of two packed colour longs, picked by the resolved theme, fills both shapes and the
    // wash.
    val color = Color(if (isDark) 4294067514L else 4292739072L)

    // An empty clearAndSetSemantics block hides the canvas from accessibility services.
    val modifier = Modifier.fillMaxSize()
        .clearAndSetSemantics { }

    Canvas(modifier = modifier) {
        // The logo paths span roughly 741 x 692 units; centre them in the canvas.
        val pathScale = size.minDimension / 1480f * scale.value
        // The path point (370, 346) lands on the canvas centre. With a 1480 px short side and
        // scale 1, pathScale is 1 and a 741-unit-wide shape spans about half that side.
        val origin = center - Offset(370f * pathScale, 346f * pathScale)
        // ringScale starts at 0, so progress 1 shifts each shape by a full minDimension; at 1 the
        // shapes sit at origin.
        val progress = 1f - ringScale.value
        // dirY -1 shifts this shape upward, so it enters from above.
        drawScaledImage(this, 0f, -1f, size.minDimension, 0f, 0f, pathScale, color, successCheckmarkPath, progress, origin)
        // dirY 1 makes this shape enter from below.
        drawScaledImage(this, 0f, 1f, size.minDimension, 0f, 0f, pathScale, color, successCheckPath, progress, origin)
        // Drawn last, so the wash covers both shapes as its alpha rises.
        drawRect(color = color, alpha = overlayAlpha.value)
    }
}

/** Draws [path] scaled by [pathScale], shifted from [origin] along (dirX, dirY) by progress * distance. */
fun drawScaledImage(
    drawScope: DrawScope,
    baseX: Float,
    dirX: Float,
    distance: Float,
    baseY: Float,
    dirY: Float,
    pathScale: Float,
    color: Color,
    path: Path,
    progress: Float,
    origin: Offset
) {
    val drawContext = drawScope.drawContext
    // The size is captured here and written back in finally, together with the canvas restore, so
    // the caller's draw state is unchanged even if drawPath throws.
    val previousSize = drawContext.size
    drawContext.canvas.save()
    try {
        val transform = drawContext.transform
        // For example, progress 0.5, distance 1000 and dirY -1 give a y shift of -500 added to
        // origin.y + baseY.
        transform.translate(
            dirX * progress * distance + (origin.x + baseX),
            progress * dirY * distance + (origin.y + baseY)
        )
        // Scaling after the translate keeps the shift in canvas pixels, so a path point p lands at
        // the translation plus p * pathScale.
        transform.scale(pathScale, pathScale, Offset.Zero)
        drawScope.drawPath(path, color)
    } finally {
        drawContext.canvas.restore()
        drawContext.size = previousSize
    }
}
