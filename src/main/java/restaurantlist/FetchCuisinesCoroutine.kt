package restaurantlist

import kotlinx.coroutines.flow.update

/**
     * Fetches available cuisines from the preferences repository.
     */
internal suspend fun RestaurantListViewModel.fetchCuisines() {
    // Each emission replaces the whole cuisines state; nothing is merged.
    preferenceRepository().collect { cuisines ->
        cuisinesState.update {
            cuisines
        }
    }
}
