/*
 * Comparator over Map.Entry objects. Kind 0 orders entries by the Long second element of each
 * value Pair. Any other kind orders them by the String value itself. compareValues treats null as
 * smaller than any value, so entries whose compared value is null sort first.
 */
package app.feed;

import kotlin.Pair;
import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

public final class EntryValueComparator implements Comparator {
    public final int kind;

    public EntryValueComparator(int i) {
        kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        Map.Entry entry = (Map.Entry) first;
        Map.Entry entry2 = (Map.Entry) second;
        switch (kind) {
            case 0:
                return ComparisonsKt.compareValues((Long) ((Pair) entry.getValue()).getSecond(), (Long) ((Pair) entry2.getValue()).getSecond());
            default:
                return ComparisonsKt.compareValues((String) entry.getValue(), (String) entry2.getValue());
        }
    }
}
