/*
 * Decides whether migration should run: it always does when keys is the shared EmptyKeys instance,
 * and otherwise only when some listed key is missing from currentData.
 */
package app.preferences

import androidx.datastore.preferences.core.Preferences

public class ShouldRunMigration(private val keys: Set<String>) {
    public suspend operator fun invoke(currentData: Preferences): Boolean {
        val currentKeys: List<String> = currentData.asMap().keys.map { it.name }
        return when {
            // The check uses identity, not equality, so any other empty set reaches the any branch
            // and gives false.
            keys === EmptyKeys.instance -> true
            else -> keys.any { obj: String ->
                !currentKeys.contains(obj)
            }
        }
    }

}
