/*
 * Immutable record holding a key, a label and a local date-time.
 */
package app.background

import java.time.LocalDateTime

data class Choice(val key: String, val label: String, val at: LocalDateTime)
