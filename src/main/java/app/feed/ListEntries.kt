// The entries of a mixed list as ScreenLambda kind 10 reads them: a note entry holds its note.
package app.feed

open class ListEntry

class NoteEntry(@JvmField val item: Any?) : ListEntry()
