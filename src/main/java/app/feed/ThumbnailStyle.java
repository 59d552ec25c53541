/*
 * Three thumbnail styles, Thumb, Card and Wide, with ordinals 0, 1 and 2 in that order.
 */
package app.feed;

public enum ThumbnailStyle {
    Thumb,
    Card,
    Wide;

    ThumbnailStyle() {
    }
}
