/*
 * Implements the open-helper and invalidation-delegate contracts as a placeholder whose
 * initializer throws, so construction fails before any member can run; every member body throws as
 * well, except the delegate getter.
 */
package app.database3

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import room.invalidation.InvalidationDelegate

// Stub helper: construction and every operation fail with a NullPointerException.
class SynchronizedOpenHelper : SupportSQLiteOpenHelper, InvalidationDelegate {

    init {
        throw NullPointerException()
    }

    /**
     * This getter yields null instead of throwing.
     */
    override val delegate: SupportSQLiteOpenHelper?
        get() = null

    override val databaseName: String?
        get() = throw NullPointerException()

    override val writableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    override val readableDatabase: SupportSQLiteDatabase
        get() = throw NullPointerException()

    @Synchronized
    override fun close() {
        throw NullPointerException()
    }

    override fun setWriteAheadLoggingEnabled(enabled: Boolean) {
        throw NullPointerException()
    }
}
