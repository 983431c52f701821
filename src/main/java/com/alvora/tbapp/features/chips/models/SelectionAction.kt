package com.alvora.tbapp.features.chips.models

/**
 * Sub Food-Choice item selection action types.
 */
enum class SelectionAction(val value: String) {
    /**
     * The string form comes from value, not from name: SELECTED maps to "select".
     */
    SELECTED("select"),
    UNSELECTED("deselect"),
    REPLACED("replace")
}
