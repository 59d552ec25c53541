/*
 * Appends focus elements to a modifier: one binds a FocusRequester, and the other wraps a
 * Function1 in a FocusChangedElement.
 */
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public abstract class a_2 {
    public static final Modifier a(Modifier modifier, FocusRequester clipboardHandler) {
        return modifier.then(new FocusRequesterElement(clipboardHandler));
    }

    public static final Modifier b(Modifier modifier, Function1 function1) {
        return modifier.then(new FocusChangedElement(function1));
    }
}
