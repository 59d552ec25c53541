// androidx.compose.ui.input.pointer members that Kotlin source can't reach (internal to Kotlin, or restricted-suspension
// calls made outside their scope by the decompiled code), for the R8-name forwarders in u1.
package u1;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInteropFilter;
import kotlin.coroutines.Continuation;

public final class PointerInternals {
    private PointerInternals() {}

    /** AwaitPointerEventScope.awaitPointerEvent(pass), continuation-passing. */
    public static Object awaitPointerEvent(AwaitPointerEventScope scope, PointerEventPass pass,
                                           Continuation<? super PointerEvent> continuation) {
        return scope.awaitPointerEvent(pass, continuation);
    }

    /** PointerInteropFilter.disallowIntercept. */
    public static boolean getDisallowIntercept(Object filter) {
        return ((PointerInteropFilter) filter).getDisallowIntercept$ui_release();
    }

    public static void setDisallowIntercept(Object filter, boolean value) {
        ((PointerInteropFilter) filter).setDisallowIntercept$ui_release(value);
    }
}
