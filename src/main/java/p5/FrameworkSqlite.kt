// R8 names of androidx.sqlite.db.framework that the decompiled code uses, joined to the real library.
@file:Suppress("ClassName", "FunctionName")

package p5

import android.content.Context
import android.database.sqlite.SQLiteProgram
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/** FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery) */
fun g_2(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean,
): SupportSQLiteOpenHelper = FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)

/** FrameworkSQLiteProgram(program) */
fun h_2(program: SQLiteProgram): SupportSQLiteProgram = FrameworkSQLiteProgram(program)
