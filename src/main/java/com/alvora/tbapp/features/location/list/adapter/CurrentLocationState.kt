package com.alvora.tbapp.features.location.list.adapter

/**
 * The state of the current location item.
 */
enum class CurrentLocationState {
    /**
     * Besides AVAILABLE and NOT_AVAILABLE, LOADING is a third, separate item state.
     */
    AVAILABLE, NOT_AVAILABLE, LOADING
}
