// kotlin.ResultKt.throwOnFailure (kotlin-stdlib's @PublishedApi internal helper of coroutine state machines) under
// the readable name the decompiled Kotlin code uses; Kotlin source cannot call it directly, Java can.
package results;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception of a failed kotlin.Result value; any other value passes. */
    public static void throwOnFailure(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
    }
}
