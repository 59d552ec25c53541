// R8 names of androidx.compose.material3 that the decompiled code uses, joined to the real library.
// Composables called with an explicit (composer, changed, default) get non-composable forwarders that run the
// real composable with that composer; the default bits are those of the full library signature.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package l0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.window.DialogProperties

typealias d4_2 = SheetState
typealias u4_2 = SnackbarData
typealias x4_2 = SnackbarHostState
typealias d0_2 = ColorScheme
typealias n5_2 = Typography

/** An empty composable slot. */
private val NoSlot: Function2<Composer, Int, Unit> = { _, _ -> }

/**
 * Hands the value to j2.colorOf, so a color may arrive either as a Color object or as its packed
 * Long bits; null or any other type fails the cast inside colorOf instead of falling back to a
 * default.
 */
private fun color(bits: Any?): Color = j2.colorOf(bits)
/**
 * When default is true the bits are never looked at, so a caller can pass any placeholder such as
 * 0L for a masked color; only a false flag sends the value through color().
 */
private fun colorOr(bits: Any?, default: Boolean): Color = if (default) Color.Unspecified else color(bits)
/**
 * Same rule for text sizes: a set flag yields TextUnit.Unspecified, which lets the composable fall
 * back to its style, otherwise the packed Long is rebuilt by j2.textUnitOf.
 */
private fun unit(packed: Any?, default: Boolean): TextUnit = if (default) TextUnit.Unspecified else j2.textUnitOf(packed)
/** A composable lambda as the callers hold it (ComposableLambda or a FunctionN) under its composable type. */
@Suppress("NOTHING_TO_INLINE")
private inline fun <T> slot(f: Any?): T = f as T

/** Runs a composable body as a group of the calling composition. */
private fun runIn(composer: Composer, body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit)(composer, 1)
}

/** TextKt: b = Text(String), a = ProvideTextStyle. */
object k5_2 {
    /**
     * Text(text, modifier, color, fontSize, letterSpacing, textDecoration, lineHeight, overflow,
     * softWrap, maxLines, minLines, style) as R8 left it; default bits are Text's own (0..16).
     */
    @JvmStatic fun b(
        text: String, modifier: Modifier?, color: Any, fontSize: Any, letterSpacing: Any,
        textDecoration: TextDecoration?, lineHeight: Any, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = runIn(composer) {
        // Each argument tests one bit of default in Text's own numbering, and a set bit discards
        // the passed value. For example, default = 0x4 or 0x8 = 0xC makes color and fontSize
        // Unspecified while modifier still comes from the argument. Bits 0x1, 0x10, 0x20, 0x40,
        // 0x200 and 0x8000 are never read, so Text parameters not named here keep their own
        // defaults. A null style also falls back to LocalTextStyle.current even when its bit is
        // clear.
        Text(
            text = text,
            modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
            color = colorOr(color, default and 4 != 0),
            fontSize = unit(fontSize, default and 8 != 0),
            letterSpacing = unit(letterSpacing, default and 0x80 != 0),
            textDecoration = if (default and 0x100 != 0) null else textDecoration,
            lineHeight = unit(lineHeight, default and 0x400 != 0),
            overflow = if (default and 0x800 != 0) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (default and 0x1000 != 0) true else softWrap,
            maxLines = if (default and 0x2000 != 0) Int.MAX_VALUE else maxLines,
            minLines = if (default and 0x4000 != 0) 1 else minLines,
            style = if (default and 0x10000 != 0 || style == null) androidx.compose.material3.LocalTextStyle.current else style,
        )
    }

    /**
     * The changed argument is dropped: runIn invokes every body in this file with a fixed 1,
     * whatever the caller computed.
     */
    @JvmStatic fun a(style: TextStyle, content: Any, composer: Composer, changed: Int) = runIn(composer) {
        // slot only performs an unchecked cast, so content must already be a composable function
        // object of the right shape; a mismatch is not caught here but only where the lambda is
        // used.
        ProvideTextStyle(style, slot<@Composable () -> Unit>(content))
    }
}

/** IconKt: b = Icon(ImageVector, contentDescription, modifier, tint). */
object x0_2 {
    /**
     * Only bits 4 (modifier) and 8 (tint) are read; imageVector and contentDescription are always
     * taken as passed. With default = 0xC the icon gets a bare Modifier and
     * LocalContentColor.current, and tint's bits are never decoded.
     */
    @JvmStatic fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any,
        composer: Composer, changed: Int, default: Int,
    ) = runIn(composer) {
        // Positional arguments follow Icon's ImageVector overload order: imageVector,
        // contentDescription, modifier, tint.
        Icon(
            imageVector, contentDescription,
            if (default and 4 != 0 || modifier == null) Modifier else modifier,
            if (default and 8 != 0) androidx.compose.material3.LocalContentColor.current else color(tint),
        )
    }
}

/** ButtonKt/IconButtonKt/AlertDialog: h = TextButton, e = IconButton, a = AlertDialog. */
object g1_2 {
    /** TextButton(onClick, modifier, enabled, shape, colors, border, content); defaults as TextButton's bits 0..9. */
    @JvmStatic fun h(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        border: androidx.compose.foundation.BorderStroke?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = runIn(composer) {
        // The fallbacks textShape and textButtonColors() are read inside the runIn body because
        // textButtonColors() is composable and needs the running composer. Bits read are 2, 4, 8,
        // 16 and 64; bit 32 is not, so the TextButton parameter between colors and border keeps
        // its default. Example: default = 2+4+8+16+64 = 94 gives a plain button that takes only
        // onClick and content from the caller. A null shape or colors falls back even with its bit
        // clear.
        TextButton(
            onClick = onClick,
            modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (default and 4 != 0) true else enabled,
            shape = if (default and 8 != 0 || shape == null) androidx.compose.material3.ButtonDefaults.textShape else shape,
            colors = if (default and 16 != 0 || colors == null) androidx.compose.material3.ButtonDefaults.textButtonColors() else colors,
            border = if (default and 64 != 0) null else border,
            content = slot<@Composable RowScope.() -> Unit>(content),
        )
    }

    /** IconButton(onClick, modifier, enabled, colors, content); defaults as IconButton's bits 0..5. */
    @JvmStatic fun e(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = runIn(composer) {
        // Bits 2, 4 and 8 select Modifier, enabled = true and iconButtonColors(); the latter is
        // composable, which is why it is computed inside runIn. A null colors argument falls back
        // even with bit 8 clear.
        IconButton(
            onClick = onClick,
            modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = if (default and 4 != 0) true else enabled,
            colors = if (default and 8 != 0 || colors == null) androidx.compose.material3.IconButtonDefaults.iconButtonColors() else colors,
            content = slot<@Composable () -> Unit>(content),
        )
    }

    /**
     * AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor,
     * iconContentColor, titleContentColor, textContentColor, tonalElevation, properties); R8 dropped icon
     * (always null) and changed1. Default bits are AlertDialog's (0..13).
     */
    @JvmStatic fun a(
        onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?,
        dismissButton: Any?, title: Any?,
        text: Any?, shape: Shape?, containerColor: Any, iconContentColor: Any,
        titleContentColor: Any, textContentColor: Any, tonalElevation: Float, properties: DialogProperties?,
        composer: Composer, changed: Int, default: Int,
    ) = runIn(composer) {
        // confirmButton is cast with no mask check, so it must always be a real composable.
        // dismissButton, title and text become null when bit 8, 0x20 or 0x40 is set; otherwise
        // whatever the caller passed, null included, is used. Bit 0x10 is not read and icon is not
        // passed, so this dialog is never given an icon. tonalElevation arrives as a raw Float and
        // is wrapped with Dp(), e.g. 6f becomes 6.dp.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = slot<@Composable () -> Unit>(confirmButton),
            modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
            dismissButton = if (default and 8 != 0) null else slot<(@Composable () -> Unit)?>(dismissButton),
            title = if (default and 0x20 != 0) null else slot<(@Composable () -> Unit)?>(title),
            text = if (default and 0x40 != 0) null else slot<(@Composable () -> Unit)?>(text),
            shape = if (default and 0x80 != 0 || shape == null) AlertDialogDefaults.shape else shape,
            containerColor = if (default and 0x100 != 0) AlertDialogDefaults.containerColor else color(containerColor),
            iconContentColor = if (default and 0x200 != 0) AlertDialogDefaults.iconContentColor else color(iconContentColor),
            titleContentColor = if (default and 0x400 != 0) AlertDialogDefaults.titleContentColor else color(titleContentColor),
            textContentColor = if (default and 0x800 != 0) AlertDialogDefaults.textContentColor else color(textContentColor),
            tonalElevation = if (default and 0x1000 != 0) AlertDialogDefaults.TonalElevation else Dp(tonalElevation),
            properties = if (default and 0x2000 != 0 || properties == null) DialogProperties() else properties,
        )
    }
}

/** ModalBottomSheet: f = rememberModalBottomSheetState, a = ModalBottomSheet. */
object x1 {
    /** rememberModalBottomSheetState(skipPartiallyExpanded = true); R8 dropped the constant argument. */
    @JvmStatic fun f(changed: Int, default: Int, composer: Composer): SheetState {
        // rememberModalBottomSheetState is composable, so it is wrapped in a composable lambda and
        // then called through its (Composer, Int) shape to run on the caller's composer. The
        // default argument is not used.
        val block: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded = true) }
        // Unlike runIn, the caller's changed value is forwarded and the result is returned.
        // Because the state is remembered, repeated compositions at the same call position get the
        // same SheetState back.
        return (block as (Composer, Int) -> SheetState)(composer, changed)
    }

    /**
     * ModalBottomSheet(onDismissRequest, modifier, sheetState, sheetMaxWidth, shape, containerColor, contentColor,
     * tonalElevation, scrimColor, dragHandle, contentWindowInsets, properties, content). R8 dropped the default
     * mask; the one caller passes null or zero for every defaulted parameter and null for dragHandle (no handle).
     */
    @JvmStatic fun a(
        onDismissRequest: () -> Unit, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, shape: Shape?,
        containerColor: Any, contentColor: Any, tonalElevation: Float, scrimColor: Any,
        dragHandle: Any?, contentWindowInsets: WindowInsets?,
        properties: ModalBottomSheetProperties?, content: Any,
        composer: Composer, changed: Int,
    ) = runIn(composer) {
        // With no mask, "unset" is recognised by value. A packed Long equal to 0L selects
        // BottomSheetDefaults.ContainerColor; a Color object is compared only against
        // Color.Unspecified, because a Color never equals the boxed Long 0L. Any color whose
        // packed bits are 0L therefore cannot be chosen through this path.
        val container = if (containerColor == 0L || containerColor == Color.Unspecified) BottomSheetDefaults.ContainerColor else color(containerColor)
        // Sentinels continue here: sheetMaxWidth 0f selects SheetMaxWidth, contentColor 0L derives
        // a contrasting color from the chosen container, and scrimColor 0L selects ScrimColor.
        // tonalElevation has no sentinel, so 0f yields 0.dp. dragHandle is passed through as is,
        // so null means no handle.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier ?: Modifier,
            sheetState = sheetState,
            sheetMaxWidth = if (sheetMaxWidth == 0f) BottomSheetDefaults.SheetMaxWidth else Dp(sheetMaxWidth),
            shape = shape ?: BottomSheetDefaults.ExpandedShape,
            containerColor = container,
            contentColor = if (contentColor == 0L) contentColorFor(container) else color(contentColor),
            tonalElevation = Dp(tonalElevation),
            scrimColor = if (scrimColor == 0L) BottomSheetDefaults.ScrimColor else color(scrimColor),
            dragHandle = slot<(@Composable () -> Unit)?>(dragHandle),
            contentWindowInsets = if (contentWindowInsets == null) ({ BottomSheetDefaults.windowInsets }) else ({ contentWindowInsets }),
            properties = properties ?: ModalBottomSheetProperties(),
            content = slot<@Composable ColumnScope.() -> Unit>(content),
        )
    }
}

/** AndroidMenu_androidKt: b = DropdownMenuItem(text, onClick, modifier, leadingIcon, enabled, colors, contentPadding). */
object p_2 {
    /**
     * Bits read are 4 (modifier), 8 (leadingIcon), 0x20 (enabled), 0x40 (colors) and 0x80
     * (contentPadding); bits 0x10 and 0x100 are not, so the parameters not named here keep
     * DropdownMenuItem's defaults.
     */
    @JvmStatic fun b(
        text: Any, onClick: () -> Unit, modifier: Modifier?,
        leadingIcon: Any?, enabled: Boolean, colors: MenuItemColors?,
        contentPadding: PaddingValues?, composer: Composer, changed: Int, default: Int,
    ) = runIn(composer) {
        // text is cast unconditionally and must be a composable. Example: default =
        // 4+8+0x20+0x40+0x80 = 0xEC yields a plain enabled item that takes only text and onClick
        // from the caller. A null leadingIcon with its bit clear still means no icon.
        DropdownMenuItem(
            text = slot<@Composable () -> Unit>(text),
            onClick = onClick,
            modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
            leadingIcon = if (default and 8 != 0) null else slot<(@Composable () -> Unit)?>(leadingIcon),
            enabled = if (default and 0x20 != 0) true else enabled,
            colors = if (default and 0x40 != 0 || colors == null) androidx.compose.material3.MenuDefaults.itemColors() else colors,
            contentPadding = if (default and 0x80 != 0 || contentPadding == null) androidx.compose.material3.MenuDefaults.DropdownMenuItemContentPadding else contentPadding,
        )
    }
}

/**
 * ScaffoldKt: a = Scaffold(modifier, topBar, bottomBar, snackbarHost, floatingActionButton,
 * floatingActionButtonPosition, containerColor, contentColor, contentWindowInsets, content). R8 dropped the
 * default mask; the one caller passes null or zero for the defaulted ones.
 */
object u3_2 {
    /**
     * Scaffold's slot parameters are not nullable, so a null topBar, bottomBar, snackbarHost or
     * floatingActionButton is replaced with NoSlot, an empty composable.
     * floatingActionButtonPosition 0 is read as "unset" and becomes FabPosition.End; any other Int
     * is wrapped as a FabPosition.
     */
    @JvmStatic fun a(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?,
        snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Any, contentColor: Any, contentWindowInsets: WindowInsets?,
        content: Any, composer: Composer, changed: Int,
    ) = runIn(composer) {
        // Same sentinel rule as ModalBottomSheet: 0L or Color.Unspecified takes the theme's
        // background. MaterialTheme.colorScheme is a composable read, so it must happen inside
        // runIn.
        val container = if (containerColor == 0L || containerColor == Color.Unspecified) androidx.compose.material3.MaterialTheme.colorScheme.background else color(containerColor)
        // contentColor 0L is derived from container, so it follows whichever container was chosen
        // above. A null contentWindowInsets takes ScaffoldDefaults.contentWindowInsets.
        Scaffold(
            modifier = modifier ?: Modifier,
            topBar = slot<@Composable () -> Unit>(topBar ?: NoSlot),
            bottomBar = slot<@Composable () -> Unit>(bottomBar ?: NoSlot),
            snackbarHost = slot<@Composable () -> Unit>(snackbarHost ?: NoSlot),
            floatingActionButton = slot<@Composable () -> Unit>(floatingActionButton ?: NoSlot),
            floatingActionButtonPosition = if (floatingActionButtonPosition == 0) FabPosition.End else FabPosition(floatingActionButtonPosition),
            containerColor = container,
            contentColor = if (contentColor == 0L) contentColorFor(container) else color(contentColor),
            contentWindowInsets = contentWindowInsets ?: androidx.compose.material3.ScaffoldDefaults.contentWindowInsets,
            content = slot<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}

/** SnackbarHostState's private SnackbarVisualsImpl(message) as showSnackbar(message) makes it. */
fun v4_2(message: String): SnackbarVisuals = object : SnackbarVisuals {
    // Each call makes a new anonymous object with identity equality, so two visuals built from the
    // same message are never equal to each other.
    override val message: String = message
    // A null actionLabel means the snackbar has no action button, and withDismissAction = false
    // below means it has no close icon either.
    override val actionLabel: String? = null
    override val withDismissAction: Boolean = false
    // The duration is fixed at Short; this factory offers no way to choose another.
    override val duration: SnackbarDuration = SnackbarDuration.Short
}

/** ColorSchemeKt: a = LocalColorScheme, e = lightColorScheme$default as R8 left it. */
object f0_2 {
    /**
     * LocalColorScheme is internal to material3; it is reachable here only through the file's
     * INVISIBLE_MEMBER suppression and is exposed as a plain field for Java callers.
     */
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme

    /**
     * lightColorScheme with the 15 colors the app sets (primary, onPrimary, secondary, onSecondary, background,
     * onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error, outline, surfaceContainer,
     * surfaceContainerHigh, surfaceContainerLow) and the two default masks of the full signature.
     */
    @JvmStatic fun e(
        primary: Long, onPrimary: Long, secondary: Long, onSecondary: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, error: Long, outline: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerLow: Long, default: Int, default1: Int,
    ): ColorScheme {
        // A default light scheme is built on every call only to supply the fallback for each
        // masked slot, so every call constructs two ColorScheme objects.
        val d = lightColorScheme()
        // pick returns the fallback when bit `bit` of `mask` is set and decodes the Long
        // otherwise. Example: surfaceContainerLow uses bit 1 of default1, so default1 = 2 keeps
        // d.surfaceContainerLow, while bit 1 of default governs onPrimary instead.
        fun pick(bits: Long, bit: Int, mask: Int, fallback: Color) = if (mask and (1 shl bit) != 0) fallback else color(bits)
        // Bit numbers follow the position of each color in lightColorScheme's full parameter list,
        // which is why they skip (0, 1, 5, 6, 13…); the skipped positions are colors not set here
        // and keep the library values. Example: default = 1 shl 22 leaves error at d.error and
        // decodes the other 14 colors from their bits.
        return lightColorScheme(
            primary = pick(primary, 0, default, d.primary),
            onPrimary = pick(onPrimary, 1, default, d.onPrimary),
            secondary = pick(secondary, 5, default, d.secondary),
            onSecondary = pick(onSecondary, 6, default, d.onSecondary),
            background = pick(background, 13, default, d.background),
            onBackground = pick(onBackground, 14, default, d.onBackground),
            surface = pick(surface, 15, default, d.surface),
            onSurface = pick(onSurface, 16, default, d.onSurface),
            surfaceVariant = pick(surfaceVariant, 17, default, d.surfaceVariant),
            onSurfaceVariant = pick(onSurfaceVariant, 18, default, d.onSurfaceVariant),
            error = pick(error, 22, default, d.error),
            outline = pick(outline, 26, default, d.outline),
            surfaceContainer = pick(surfaceContainer, 30, default, d.surfaceContainer),
            surfaceContainerHigh = pick(surfaceContainerHigh, 31, default, d.surfaceContainerHigh),
            surfaceContainerLow = pick(surfaceContainerLow, 1, default1, d.surfaceContainerLow),
        )
    }
}

/** Constructors that Java can't call directly (Color parameters, default masks). */
object Material3R8 {
    /** ColorScheme's constructor: the 36 colors in declaration order. */
    @JvmStatic fun d0_2(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long, tertiary: Long,
        onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long, background: Long, onBackground: Long,
        surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long, surfaceTint: Long,
        inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceDim: Long,
        surfaceContainer: Long, surfaceContainerHigh: Long, surfaceContainerHighest: Long, surfaceContainerLow: Long,
        surfaceContainerLowest: Long,
    ): ColorScheme = ColorScheme(
        color(primary), color(onPrimary), color(primaryContainer), color(onPrimaryContainer), color(inversePrimary),
        color(secondary), color(onSecondary), color(secondaryContainer), color(onSecondaryContainer), color(tertiary),
        color(onTertiary), color(tertiaryContainer), color(onTertiaryContainer), color(background), color(onBackground),
        color(surface), color(onSurface), color(surfaceVariant), color(onSurfaceVariant), color(surfaceTint),
        color(inverseSurface), color(inverseOnSurface), color(error), color(onError), color(errorContainer),
        color(onErrorContainer), color(outline), color(outlineVariant), color(scrim), color(surfaceBright),
        color(surfaceDim), color(surfaceContainer), color(surfaceContainerHigh), color(surfaceContainerHighest),
        color(surfaceContainerLow), color(surfaceContainerLowest),
    )

    /**
     * Typography's constructor as R8 left it: titleLarge, titleMedium, bodyLarge, bodyMedium, bodySmall,
     * labelLarge, labelMedium, labelSmall and the default mask of the 15-style constructor.
     */
    @JvmStatic fun n5_2(
        titleLarge: TextStyle, titleMedium: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle,
        bodySmall: TextStyle, labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle, default: Int,
    ): Typography {
        // Same approach as the color scheme: a default Typography is built only to supply the
        // fallback for any masked style.
        val d = Typography()
        // Only bits 0x40 through 0x4000 are tested (0x100 is skipped). The seven unread bits (0x1
        // to 0x20 and 0x100) belong to styles not passed here, so those seven always come from
        // Typography's defaults. Example: default = 0xC0 keeps both title styles from d and uses
        // the six passed body and label styles.
        return Typography(
            titleLarge = if (default and 0x40 != 0) d.titleLarge else titleLarge,
            titleMedium = if (default and 0x80 != 0) d.titleMedium else titleMedium,
            bodyLarge = if (default and 0x200 != 0) d.bodyLarge else bodyLarge,
            bodyMedium = if (default and 0x400 != 0) d.bodyMedium else bodyMedium,
            bodySmall = if (default and 0x800 != 0) d.bodySmall else bodySmall,
            labelLarge = if (default and 0x1000 != 0) d.labelLarge else labelLarge,
            labelMedium = if (default and 0x2000 != 0) d.labelMedium else labelMedium,
            labelSmall = if (default and 0x4000 != 0) d.labelSmall else labelSmall,
        )
    }
}
