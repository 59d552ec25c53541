/*
 * Singleton options value with no fields. Equals accepts any DefaultOptions because every field
 * comparison is between two nulls. HashCode always hashes the same fixed array, so all instances
 * are equal and share one hash.
 */
package app.options;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class DefaultOptions implements config.Options {
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null) && Intrinsics.areEqual((Object) null, (Object) null);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
