/*
 * Helpers that build the cuisine list shown to users and compute the last value a stepped integer
 * progression reaches.
 */
package app.cuisines2

import com.alvora.tbapp.features.filters.models.Cuisine
import app.galneto.PreferenceOption

import java.util.ArrayList

object CuisineListUtils {

    fun selectCuisines(
        selectedCuisines: ArrayList<out PreferenceOption>?,
        cuisines: List<Cuisine>,
        shouldShowConvenienceStoreFirst: Boolean
    ): List<Cuisine> {
        val resultCuisines = cuisines.toMutableList()
        // Drops each cuisine whose id matches any selected option; a null selection removes
        // nothing.
        resultCuisines.removeIf { cuisine -> selectedCuisines?.any { it.id == cuisine.id } == true }
        val convenienceStoreId = resultCuisines.indexOfFirst { it.id == "convenienceStore" }
        // Index 0 means the entry is already first and -1 means it is absent, so both are skipped.
        if (convenienceStoreId > 0 && shouldShowConvenienceStoreFirst) {
            resultCuisines.add(0, resultCuisines.removeAt(convenienceStoreId))
        }
        // If fewer than four cuisines remain, an empty list is returned instead.
        if (resultCuisines.size < 4) return listOf()
        return resultCuisines
    }

    /**
     * Example: start 1, end 10, step 4 gives 10 - mod(2 - 1, 4) = 9, the last value of 1, 5, 9.
     */
    fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            return if (start >= end) end else end - differenceModulo(end, start, step)
        }
        if (step < 0) {
            return if (start <= end) end else end + differenceModulo(start, end, -step)
        }
        throw IllegalArgumentException("Step is zero.")
    }

    private fun differenceModulo(a: Int, b: Int, c: Int): Int {
        val mod = mod(a, c)
        val mod2 = mod(b, c)
        return mod(mod - mod2, c)
    }

    /**
     * Floored modulo, so a negative result is shifted up by b; for example, mod(-3, 4) = 1.
     */
    private fun mod(a: Int, b: Int): Int {
        val mod = a % b
        return if (mod >= 0) mod else mod + b
    }
}
