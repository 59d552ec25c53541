// R8 member names of androidx.sqlite.db (o5) used in package app.widget.ui, joined to the real library (Kotlin finds these
// extensions only in the caller's package).
package app.widget.ui

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** SupportSQLiteOpenHelper.Configuration fields: a context, b name, c callback, d useNoBackupDirectory, e allowDataLossOnRecovery. */
internal val SupportSQLiteOpenHelper.Configuration.a get() = context
internal val SupportSQLiteOpenHelper.Configuration.b get() = name
internal val SupportSQLiteOpenHelper.Configuration.c get() = callback
internal val SupportSQLiteOpenHelper.Configuration.d get() = useNoBackupDirectory
internal val SupportSQLiteOpenHelper.Configuration.e get() = allowDataLossOnRecovery
