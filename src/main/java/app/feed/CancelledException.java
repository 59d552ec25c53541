/*
 * Checked exception carrying the fixed message "Cancelled." and no cause.
 */
package app.feed;

public final class CancelledException extends Exception {
    public CancelledException() {
        super("Cancelled.");
    }
}
