/*
 * Implements the open-helper and invalidation-delegate contracts as a placeholder that constructs
 * normally, since it has no initializer, but whose name, both database accessors, close and the
 * write-ahead-logging setter throw NullPointerException when called.
 */
package app.database3

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import room.invalidation.InvalidationDelegate

// Stub helper: every operation fails with a NullPointerException.
class UnsupportedOpenHelper :
    SupportSQLiteOpenHelper, InvalidationDelegate {

    /**
     * This getter yields null instead of throwing, and it is the only member that returns
     * normally.
     */
    override val delegate: SupportSQLiteOpenHelper?
        get() = null

    override val databaseName: String?
        get() = throw NullPointerException()

    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val readableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override fun close() {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }
}
