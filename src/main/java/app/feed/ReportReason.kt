/*
 * Plain value holder for a report reason's id, name, hint and two flags.
 */
package app.feed

data class ReportReason(
    val id: String,
    val name: String,
    val hint: String,
    val details: Boolean,
    val urgent: Boolean
)
