/*
 * One Comparator whose rule is picked by the classId given at construction. Every case orders in
 * descending order, because it compares the second argument's key against the first's.
 */
package app.news;

import java.io.File;
import java.util.Comparator;

import org.json.JSONObject;

public final class ItemComparator implements Comparator {
    public final int $r8$classId;

    public ItemComparator(int classId) {
        this.$r8$classId = classId;
    }

    public final int compare(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                // Kind 0 orders Slice objects by count, highest first.
                return kotlin.comparisons.ComparisonsKt.compareValues(((Slice) obj2).getCount(), ((Slice) obj).getCount());
            case 1:
            case 2:
            case 3:
            case 4:
                // Kinds 1 to 4 share one rule: newest file first by lastModified. For example,
                // times 200 and 100 put the 200 file first, and a missing file reports 0 and sorts
                // last.
                return kotlin.comparisons.ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
            case 5:
                // Kind 5 orders Pairs whose second value is a JSONObject by its "at" long, largest
                // first. A missing or non-numeric "at" counts as 0 through optLong.
                return kotlin.comparisons.ComparisonsKt.compareValues(((JSONObject) ((kotlin.Pair) obj2).getSecond()).optLong("at"), ((JSONObject) ((kotlin.Pair) obj).getSecond()).optLong("at"));
            case 6:
                return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((kotlin.Pair) obj2).getSecond(), (Double) ((kotlin.Pair) obj).getSecond());
            default:
                // Kind 6 and any unlisted id order Pairs by their Double second value, largest
                // first. compareValues ranks null below any value, so in this reversed order a
                // null sorts last.
                return kotlin.comparisons.ComparisonsKt.compareValues((Double) ((kotlin.Pair) obj2).getSecond(), (Double) ((kotlin.Pair) obj).getSecond());
        }
    }
}
