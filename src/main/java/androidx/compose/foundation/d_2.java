/*
 * Appends a FocusableElement when enabled; otherwise it appends Modifier.Companion, which leaves
 * the chain unchanged.
 */
package androidx.compose.foundation;

import interaction.Api;

import androidx.compose.ui.Modifier;

public abstract class d_2 {
    public static final Modifier a(Modifier modifier, boolean enabled, Api api) {
        return modifier.then(enabled ? new FocusableElement(api) : Modifier.Companion);
    }

    static {
        new FocusableKt$FocusableInNonTouchModeElement$1();
    }
}
