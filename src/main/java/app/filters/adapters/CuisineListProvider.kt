/*
 * Supplies the current list of cuisines when invoked as a function.
 */
package app.filters.adapters

import com.alvora.tbapp.features.filters.models.Cuisine

public interface CuisineListProvider {
    public operator fun invoke(): List<Cuisine>
}
