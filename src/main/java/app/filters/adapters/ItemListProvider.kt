/*
 * Returns the current list of cuisine preference items when invoked.
 */
package app.filters.adapters

import app.galneto.CuisinePreferenceV2

public interface ItemListProvider {
    public operator fun invoke(): List<CuisinePreferenceV2>
}
