package app.database

import actions.ActionArgs
import app.sqlite.b_2
import util.text.TextResult

/**
 * The behaviour depends on kind. Kind 0 expects ActionArgs, and any other value expects b_2. A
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
                val connection = arg as b_2
                // removes rows whose primary key contains an underscore
                val statement = connection.w0("DELETE FROM user_address WHERE primaryKey LIKE '%\\_%' ESCAPE '\\'")
                try {
                    statement.t0()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
}
