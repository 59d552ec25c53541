/*
 * Holds a static composition local whose default is DefaultIndicator.INSTANCE, and applies an
 * indication to a modifier. A null indication leaves the modifier as it is, and a node factory
 * becomes an IndicationModifierElement. Anything else goes through a composed modifier.
 */
package androidx.compose.foundation;

import factories.ComposeLambda;

import indication.DefaultIndicator;
import indication.Indicator;
import indication.IndicatorNodeFactory;

import interaction.InteractionStream;


import androidx.compose.ui.Modifier;

import ui.ComposedModifiers;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class e_2 {
    /**
     * Because the local is static, providing a new value recomposes the whole subtree below the
     * provider, not only the places that read it.
     */
    public static final ProvidableCompositionLocal a;

    static {
        DefaultIndicator defaultIndicator = DefaultIndicator.INSTANCE;
        a = CompositionLocalKt.staticCompositionLocalOf(defaultIndicator);
    }

    public static final Modifier a(Modifier modifier, InteractionStream columnScope, Indicator indication) {
        // The composed fallback hands ComposeLambda the indication, a fixed 3 and the stream.
        return indication == null ? modifier : indication instanceof IndicatorNodeFactory ? modifier.then(new IndicationModifierElement(columnScope, (IndicatorNodeFactory) indication)) : ComposedModifiers.composed(modifier, new ComposeLambda(indication, 3, columnScope));
    }
}
