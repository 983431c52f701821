/*
 * Hands out a StateFlow of the cuisine list when invoked.
 */
package app.filters.adapters

import com.alvora.tbapp.features.filters.models.Cuisine
import kotlinx.coroutines.flow.StateFlow

public interface FlowSource {
    public operator fun invoke(): StateFlow<List<Cuisine>>
}
