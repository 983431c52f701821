/*
 * Finds a GalneToOption by string key, returning null when none matches.
 */
package app.filters.adapters

import app.galneto.GalneToOption

public interface PreferenceLookup {
    public fun lookupPreference(string: String): GalneToOption?
}
