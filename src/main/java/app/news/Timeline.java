/*
 * Value for a named timeline: a numeric id, a name, a count and a list of TimelineItem entries,
 * with equality and hashing over all four and a readable toString.
 */
package app.news;

import java.util.ArrayList;

public final class Timeline {
    public final int count;
    public final int id;
    public final ArrayList<TimelineItem> items;
    public final String name;

    /**
     * The raw ArrayList is assigned to a typed field without checking its elements. The list
     * reference is kept as given, and count is stored as passed rather than taken from
     * items.size().
     */
    public Timeline(int id, String name, int count, ArrayList items) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.items = items;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Timeline) {
            Timeline timeline = (Timeline) obj;
            // Compares id, name, count, then items. name must be non-null, and two timelines with
            // the same items but different counts are unequal.
            if (this.id == timeline.id && this.name.equals(timeline.name) && this.count == timeline.count && this.items.equals(timeline.items)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the id times 31 (id 5 gives 155), folds in name and count through a2.f0_2.c
        // and p.f_2.a with factor 31, then adds items' hash.
        return this.items.hashCode() + p.f_2.a(this.count, a2.f0_2.c(this.name, Integer.hashCode(this.id) * 31, 31), 31);
    }

    public final String toString() {
        // The printed label matches the class name, unlike MachineArticle, and items prints
        // through the list's own toString.
        StringBuilder sb = new StringBuilder("Timeline(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(")");
        return sb.toString();
    }
}
