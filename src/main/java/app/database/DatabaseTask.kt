package app.database

import actions.ActionArgs
import androidx.sqlite.SQLiteConnection
import util.text.TextResult

/**
 * The behaviour depends on kind. Kind 0 expects ActionArgs, and any other value expects SQLiteConnection. A
 * wrong argument type throws ClassCastException.
 */
internal class DatabaseTask(val kind: Int) : (Any?) -> Any {
    override fun invoke(arg: Any?): Any =
        when (kind) {
            0 -> {
                arg as ActionArgs
                TextResult(true, 1)
            }
            else -> {
                val connection = arg as SQLiteConnection
                // removes rows whose primary key contains an underscore
                val statement = connection.prepare("DELETE FROM user_address WHERE primaryKey LIKE '%\\_%' ESCAPE '\\'")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
}
