/*
 * Where an icon sits beside content: before it, after it, or nowhere.
 */
package com.alvora.tbapp.ui.compose.components

enum class IconPosition {
    LEADING,
    TRAILING,
    NONE
}
