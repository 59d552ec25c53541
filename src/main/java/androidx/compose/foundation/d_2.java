package androidx.compose.foundation;

import interaction.Api;

import ui.Modifier;
import ui.ModifierCompanion;

public abstract class d_2 {
    public static final Modifier a(Modifier modifier, boolean enabled, Api api) {
        // When disabled, the companion instance is chained in place of a focusable element.
        return modifier.f(enabled ? new FocusableElement(api) : ModifierCompanion.INSTANCE);
    }

    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }
}
