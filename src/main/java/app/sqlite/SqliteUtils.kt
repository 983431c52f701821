/*
 * Two helpers. executeSql prepares one statement, steps it once and closes it, ignoring any rows.
 * throwSqlError builds an android SQLException from an error code and an optional message.
 */
package app.sqlite

import android.database.SQLException

fun SqliteConnection.executeSql(sql: String) {
    // use closes the statement even when step throws.
    prepare(sql).use { statement ->
        statement.step()
    }
}

/**
 * Code 1 with message "x" yields "Error code: 1, message: x", and a null message leaves "Error
 * code: 1".
 */
fun throwSqlError(code: Int, message: String?): Nothing {
    throw SQLException(
        buildString {
            append("Error code: $code")
            if (message != null) {
                append(", message: $message")
            }
        },
    )
}
