/*
 * Lets a fixed SQL string run wherever a SupportSQLiteQuery is expected. Because argCount is 0,
 * bindTo binds nothing.
 */
package db.query

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class RawSupportQuery(
    override val sql: String,
) : SupportSQLiteQuery {
    // The query carries no bind arguments.
    override val argCount: Int
        get() = 0

    override fun bindTo(statement: SupportSQLiteProgram) {}
}
