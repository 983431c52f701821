/*
 * Finds a cuisine preference by string key, returning null when none matches.
 */
package app.filters.adapters

import app.galneto.CuisinePreferenceV2

public interface CuisineLookup {
    public fun lookupCuisine(string: String): CuisinePreferenceV2?
}
