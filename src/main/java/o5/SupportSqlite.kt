// R8 names of androidx.sqlite.db (SupportSQLiteOpenHelper, its Factory and Configuration, SupportSQLiteQuery) that the
// decompiled code uses, joined to the real library.
@file:Suppress("ClassName")

package o5

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteQuery

typealias a_2 = SupportSQLiteOpenHelper.Configuration
typealias c_2 = SupportSQLiteOpenHelper
typealias e_2 = SupportSQLiteQuery

/** SupportSQLiteOpenHelper.Factory under its R8 member name: e = create. */
interface b_2 : SupportSQLiteOpenHelper.Factory {
    fun e(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper = e(configuration)
}
