/*
 * Maps the two reorder user choices to their string values.
 */
package com.alvora.tbapp.features.reorder.analytics

enum class ReorderUserActionTypeParam(val value: String) {
    CONTINUE("continue without dishes"),
    CANCEL("cancel reorder")
}
