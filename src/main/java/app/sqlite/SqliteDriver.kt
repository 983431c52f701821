/*
 * Opens connections by name. WAL reads as off unless an implementation overrides isWalEnabled.
 */
package app.sqlite

public interface SqliteDriver {
    public val isWalEnabled: Boolean
        get() = false

    public fun open(name: String): SqliteConnection
}
