/*
 * Immutable value with a version id, added and removed counts, a date and a title, compared,
 * hashed and printed by all five fields.
 */
package app.feed

class ItemPair(
    val versionId: Int,
    val addedCount: Int,
    val removedCount: Int,
    val date: String,
    val title: String
) {
    /**
     * All five fields must match; the order of the checks only decides which mismatch ends the
     * comparison first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ItemPair) {
            return false
        }
        if (versionId != other.versionId) {
            return false
        }
        if (date != other.date) {
            return false
        }
        if (title != other.title) {
            return false
        }
        if (addedCount != other.addedCount) {
            return false
        }
        return removedCount == other.removedCount
    }

    /**
     * Uses the same five fields as equals, so equal instances hash equally; each step multiplies
     * the running result by 31 and adds the next field's hash.
     */
    override fun hashCode(): Int {
        var result = versionId.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + addedCount.hashCode()
        return result * 31 + removedCount.hashCode()
    }

    override fun toString(): String {
        return "Ver(id=" + versionId + ", date=" + date + ", title=" + title +
            ", added=" + addedCount + ", removed=" + removedCount + ")"
    }
}
