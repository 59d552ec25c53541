package androidx.compose.ui.focus;

import focusing.ClipboardHandler;

import functions.ValueHandler;

import ui.Modifier;

public abstract class a_2 {
    public static final Modifier a(Modifier modifier, ClipboardHandler clipboardHandler) {
        // Each helper appends one element after whatever the modifier already holds.
        return modifier.f(new FocusRequesterElement(clipboardHandler));
    }

    public static final Modifier b(Modifier modifier, ValueHandler function1) {
        return modifier.f(new FocusChangedElement(function1));
    }
}
