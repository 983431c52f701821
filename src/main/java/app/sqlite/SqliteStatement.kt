/*
 * A closeable prepared statement. Values are bound by index, step advances execution, and the
 * column getters read by index. reset and clearBindings let the same statement be reused.
 */
package app.sqlite

public interface SqliteStatement : AutoCloseable {
    public fun bindLong(index: Int, value: Long)
    public fun bindDouble(index: Int, value: Double)
    public fun bindText(index: Int, value: String?)
    public fun bindNull(index: Int)
    public fun clearBindings()
    public fun step(): Boolean
    public fun reset()
    public val columnCount: Int
    public fun getColumnName(index: Int): String
    public fun isNull(index: Int): Boolean
    public fun getLong(index: Int): Long
    public fun getDouble(index: Int): Double
    public fun getText(index: Int): String?

    // Reads the first column as a boolean
    public fun getBoolean(): Boolean = getLong(0) != 0L
}
