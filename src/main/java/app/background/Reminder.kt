package app.background

/** A saved story and the time (epoch millis) its read-later reminder is due. */
data class Reminder(val id: Int, val title: String, val url: String, val kicker: String, val at: Long)
