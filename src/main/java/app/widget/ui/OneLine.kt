/*
 * Holds one parsed headline line: label, text, story id and update timestamp.
 */
package app.widget.ui

data class OneLine(val label: String, val text: String, val id: Int, val updated: Long = 0)
