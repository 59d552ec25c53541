/*
 * Pairs a set of ids with an online flag as a value type. Both fields take part in equality and
 * hashing, so two states with equal sets and the same flag compare equal, whatever order the sets
 * were filled in.
 */
package app.feed

class OfflineViewState(
    val ids: Set<*>,
    val online: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OfflineViewState) {
            return false
        }
        if (online != other.online) {
            return false
        }
        if (ids != other.ids) {
            return false
        }
        return true
    }

    /**
     * Uses the 31-multiplier form over the same two fields that equals compares, which keeps
     * hashing consistent with equality.
     */
    override fun hashCode(): Int = online.hashCode() * 31 + ids.hashCode()

    override fun toString(): String = "OfflineView(online=$online, ids=$ids)"

    companion object {
        /** The local that provides this state to the settings rows (ConstantProvider kind 16 reads it). */
        val local get() = SettingsRowsKt.LocalRowStyle
    }
}
