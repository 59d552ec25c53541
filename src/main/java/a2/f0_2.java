// R8 outlines merged into a2.f0_2 (hashCode and string-concat helpers, rememberCoroutineScope's remembered wrapper),
// written from their callers (Java, because CompositionScopedCoroutineScopeCanceller is internal to Kotlin).
package a2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.RememberObserver;
import kotlinx.coroutines.CoroutineScope;

public final class f0_2 {
    private f0_2() {}

    /** One hashCode step: (acc + value.hashCode()) * multiplier. */
    public static int c(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** prefix + value. */
    public static String t(String prefix, Object value) {
        return prefix + value;
    }

    /** value followed by suffix, e.g. 45 and "%" give "45%". */
    public static String g(String suffix, int value) {
        return value + suffix;
    }

    /** A list key from an entry's id and position, e.g. 12 and 3 give "12-3". */
    public static String h(int id, int position) {
        return id + "-" + position;
    }

    /** rememberCoroutineScope's remembered value: wraps the scope and stores it in the composer's slot. */
    public static RememberObserver q(CoroutineScope scope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller wrapper = new CompositionScopedCoroutineScopeCanceller(scope);
        composer.updateRememberedValue(wrapper);
        return wrapper;
    }
}
