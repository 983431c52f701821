/*
 * Names the kinds of content a collection can hold, including an Unknown value.
 */
package com.alvora.tbapp.features.restaurants.list.network

enum class CollectionContentType {
    Unknown,
    Businesses,
    Items,
    Categories,
    MarketingBanners
}
