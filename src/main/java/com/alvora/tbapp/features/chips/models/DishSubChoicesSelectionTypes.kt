package com.alvora.tbapp.features.chips.models

/**
 * The Item's Sub-Food Choices UI selection types
 */
enum class DishSubChoicesSelectionTypes(uiType: Int) {
    /**
     * Ordinals follow declaration order and differ from the uiType numbers 1, 2, 4.
     */
    SINGLE_SELECTION_REQUIRED(1),

    MULTI_SELECTION(2),

    SINGLE_SELECTION(4);

    companion object
}
