package app.preferences

/**
 * A different empty set makes ShouldRunMigration return false.
 */
public object EmptyKeys {
    // Shared instance; ShouldRunMigration compares against it by identity.
    @JvmField
    public val instance: LinkedHashSet<String> = LinkedHashSet()

}
