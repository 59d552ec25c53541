// ListEntry and Option as MultiLambda reads them (kinds 13, 15, 16): an entry's id and its position in the list
// (the two make its key), and an option's value (shown as its text).
package app.news

class ListEntry(@JvmField val id: Int, @JvmField val position: Int)

class Option(@JvmField val value: Any?)
