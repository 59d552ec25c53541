package app.news

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** A story with its metadata. */
data class Story(
  val id: Int,
  val title: String,
  val url: String,
  val kicker: String,
  val sub: String,
  val section: String,
  val date: String,
  val minutes: Int,
  val exclusive: Boolean,
  val live: Boolean,
  val video: Boolean,
  val duration: String,
  val authors: List<String>,
  val image: ImageInfo?,
  val topics: List<Pair<Int, String>>,
  val modified: String,
  val authorIds: List<Int>,
  val reasons: List<Reason>,
) {
  /**
   * 24-hour wall-clock time ("20:55") of this story in the device's time zone, or "" if the date
   * can't be parsed.
   */
  fun timeOfDay(): String {
    val time =
      try {
        // Parsing needs an ISO-8601 timestamp with an offset; any failure becomes null, so the
        // method returns "" rather than throwing.
        OffsetDateTime.parse(date)
      } catch (e: Exception) {
        null
      }
    // The instant is kept and shown in the device's zone, zero-padded, e.g. 09:05.
    return time
      ?.atZoneSameInstant(ZoneId.systemDefault())
      ?.format(DateTimeFormatter.ofPattern("HH:mm"))
      .orEmpty()
  }

  /**
   * Only the title changes; id and every other field are copied unchanged.
   */
  companion object {
    /** The same story but presented under [title]. */
    fun withTitle(q: Story, title: String): Story = q.copy(title = title)
  }
}
