// R8 member names of androidx.sqlite.db (o5) used in package app.feed, joined to the real library (Kotlin finds these
// extensions only in the caller's package).
package app.feed

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/** SupportSQLiteQuery.bindTo(statement) */
internal fun SupportSQLiteQuery.d(statement: SupportSQLiteProgram) = bindTo(statement)
