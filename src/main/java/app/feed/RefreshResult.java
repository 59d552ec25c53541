/*
 * Immutable result recording whether a refresh succeeded and the wall-clock time in milliseconds
 * at which the result was created.
 */
package app.feed;

public final class RefreshResult {
    public final boolean ok;
    public final long at;

    public RefreshResult(boolean z) {
        // The time is read inside the constructor, so two results with the same ok value built in
        // different milliseconds are not equal.
        long jCurrentTimeMillis = System.currentTimeMillis();
        this.ok = z;
        this.at = jCurrentTimeMillis;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshResult)) {
            return false;
        }
        RefreshResult refreshResult = (RefreshResult) obj;
        return this.ok == refreshResult.ok && this.at == refreshResult.at;
    }

    public final int hashCode() {
        return Long.hashCode(this.at) + (Boolean.hashCode(this.ok) * 31);
    }

    public final String toString() {
        return "RefreshResult(ok=" + this.ok + ", at=" + this.at + ")";
    }
}
