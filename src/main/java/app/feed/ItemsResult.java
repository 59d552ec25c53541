/*
 * Immutable pair of a count and a list, both stored as given.
 */
package app.feed;

import java.util.List;

public final class ItemsResult {
    public final List bid;
    public final int count;

    public ItemsResult(int i2, List list) {
        this.bid = list;
        this.count = i2;
    }
}
