/*
 * Holds a single int whose only constructor fixes it at 0.
 */
package app.feed;

public final class IndexHolder {
    public final int value;

    public IndexHolder() {
        this.value = 0;
    }
}
