/*
 * Lists corporate, private and pickup address kinds, each given a text label.
 */
package com.alvora.tbapp.features.location.models

enum class AddressType(type: String){
    CORPORATE("Corporate") , PRIVATE("Private") , PICKUP("Pickup");
}
