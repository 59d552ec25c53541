/*
 * Static helpers that append background, click, combined-click and hover elements to a Modifier
 * chain. The click builders choose one of three paths by the type of the indication argument. A
 * node-factory indication goes straight into the element, and null means no indication. Any other
 * indication is either applied separately through e_2.a before a plain element, when an Api is
 * given, or wrapped in a composed modifier when it is not. Overloads with an int flags argument
 * clear or reset optional arguments by bit before building.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import indication.ClickableComposer;
import indication.Indicator;
import indication.IndicatorNodeFactory;

import interaction.Api;

import lambdas.LambdaHost;

import androidx.compose.ui.Modifier;

import ui.ComposedModifiers;

public abstract class a_2 {
    /**
     * Passes 0L for the color and fills with the brush over the rectangle shape.
     */
    public static Modifier a(Modifier modifier, Brush brush) {
        return modifier.then(new BackgroundElement(0L, brush, RectangleShapeKt.getRectangleShape(), 1));
    }

    /**
     * Fills with the color and a null brush, using the given shape.
     */
    public static final Modifier b(Modifier modifier, long color, Shape fetchPostsContinuation) {
        return modifier.then(new BackgroundElement(color, null, fetchPostsContinuation, 2));
    }

    /**
     * Same as b with the rectangle shape; note that color comes before the modifier here.
     */
    public static Modifier c(long color, Modifier modifier) {
        return b(modifier, color, RectangleShapeKt.getRectangleShape());
    }

    public static final Modifier d(Modifier modifier, Api api, Indicator interactionSource, boolean enabled, String label, LambdaHost lambdaHost, Function0 callback) {
        Modifier modifierF;
        if (interactionSource instanceof IndicatorNodeFactory) {
            modifierF = new ClickableElement(api, (IndicatorNodeFactory) interactionSource, enabled, label, lambdaHost, callback);
        } else if (interactionSource == null) {
            modifierF = new ClickableElement(api, null, enabled, label, lambdaHost, callback);
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // With a null Api there is nothing to hand to e_2.a, so a composed modifier built from
            // b_2 with the remaining arguments is used instead.
            modifierF = api != null ? e_2.a(modifierCompanion, api, interactionSource).then(new ClickableElement(api, null, enabled, label, lambdaHost, callback)) : ComposedModifiers.composed(modifierCompanion, new b_2(interactionSource, enabled, label, lambdaHost, callback));
        }
        return modifier.then(modifierF);
    }

    // Flag 0x10 drops lambdaHost.
    public static Modifier e(Modifier modifier, Api api, Indicator interactionSource, boolean enabled, LambdaHost lambdaHost, Function0 callback, int flags) {
        // The label is always null on this path.
        return d(modifier, api, interactionSource, enabled, null, (flags & 0x10) != 0 ? null : lambdaHost, callback);
    }

    public static Modifier f(Modifier modifier, boolean enabled, String label, LambdaHost lambdaHost, Function0 callback, int flags) {
        // Bit 1 forces enabled to true, bit 2 clears label and bit 4 clears lambdaHost; callback
        // is never cleared. For example, flags 6 keeps the given enabled value but drops label and
        // lambdaHost.
        if ((flags & 1) != 0) {
            enabled = true;
        }
        boolean enabledValue = enabled;
        if ((flags & 2) != 0) {
            label = null;
        }
        String labelValue = label;
        if ((flags & 4) != 0) {
            lambdaHost = null;
        }
        // Unlike d, this always takes the composed path through ClickableComposer and takes no Api
        // or indication.
        return ComposedModifiers.composed(modifier, new ClickableComposer(enabledValue, labelValue, lambdaHost, callback));
    }

    // Flags 0x08, 0x20 and 0x40 clear the click label, the options label and the options callback.
    public static Modifier g(Modifier modifier, Api api, Indicator indication, Function0 callback, Function0 callback2, int flags) {
        Modifier combinedClickable;
        // Both labels default to fixed strings. For example, flags 0x28 (8 + 32) clears both
        // labels but keeps the options callback.
        String str = (flags & 8) != 0 ? null : "Open story";
        String str2 = (flags & 32) != 0 ? null : "Story options";
        // The first Function0 parameter pairs with the options label and the second with the click
        // label, as their order in the element constructor shows.
        Function0 optionsCallback = (flags & 64) != 0 ? null : callback;
        if (indication instanceof IndicatorNodeFactory) {
            combinedClickable = new CombinedClickableElement(api, (IndicatorNodeFactory) indication, str, callback2, str2, optionsCallback);
        } else if (indication == null) {
            combinedClickable = new CombinedClickableElement(api, null, str, callback2, str2, optionsCallback);
        } else {
            Modifier.Companion modifierCompanion = Modifier.Companion;
            combinedClickable = api != null ? e_2.a(modifierCompanion, api, indication).then(new CombinedClickableElement(api, null, str, callback2, str2, optionsCallback)) : ComposedModifiers.composed(modifierCompanion, new c_2(indication, str, callback2, str2, optionsCallback));
        }
        return modifier.then(combinedClickable);
    }

    public static Modifier h(Modifier modifier, Api api) {
        return modifier.then(new HoverableElement(api));
    }
}
