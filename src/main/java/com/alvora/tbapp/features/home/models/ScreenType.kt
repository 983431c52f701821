/*
 * Plain enum of three values, FULL, BOTTOM and NONE, carrying no data.
 */
package com.alvora.tbapp.features.home.models

enum class ScreenType {
    FULL, BOTTOM, NONE
}
