// R8 names of androidx.sqlite.db.framework that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p5

import android.content.Context
import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery) (internal), made
 * through the public FrameworkSQLiteOpenHelperFactory with the same configuration.
 */
fun g_2(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean,
): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(name)
        .callback(callback)
        .noBackupDirectory(useNoBackupDirectory)
        .allowDataLossOnRecovery(allowDataLossOnRecovery)
        .build()
)

/** FrameworkSQLiteProgram(program) (internal to sqlite-framework). */
fun h_2(program: SQLiteProgram): SupportSQLiteProgram = FrameworkSQLiteProgram(program)
