/*
 * Three states that location services can be in: on, off or disabled.
 */
package com.alvora.tbapp.features.location

enum class LocationServicesStatus {
    ON,
    OFF,
    DISABLED
}
