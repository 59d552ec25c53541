/*
 * Checked exception that carries only a message, handed straight to Exception's constructor.
 */
package app.news;

public final class ContentException extends Exception {
    public ContentException(String message) {
        super(message);
    }
}
