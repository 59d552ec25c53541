// Compose runtime functions that are internal to Kotlin but public on the JVM, for the R8-name forwarders in p0.
package p0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each method forwards one call, so that the Kotlin side can reach functions the Kotlin compiler
 * hides but the JVM exposes.
 */
public final class RuntimeInternals {
    private RuntimeInternals() {}

    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    public static CoroutineScope createCompositionCoroutineScope(Composer composer) {
        // The coroutine scope gets only the composer's own context, since EmptyCoroutineContext
        // adds nothing to it.
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    /**
     * On the JVM, Kotlin's Nothing return type is Void. The call throws, so callers never receive
     * a return value.
     */
    public static Void composeRuntimeError(String message) {
        return ComposerKt.composeRuntimeError(message);
    }

    /**
     * canceller must be a CompositionScopedCoroutineScopeCanceller; any other object makes the
     * cast throw ClassCastException.
     */
    public static CoroutineScope coroutineScope(Object canceller) {
        return ((CompositionScopedCoroutineScopeCanceller) canceller).getCoroutineScope();
    }

    public static void invalidApplier() {
        ComposablesKt.invalidApplier();
    }
}
