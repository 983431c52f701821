/*
 * Names the order-type view tags a collection can carry: pooled, ASAP or both, plus Unknown.
 */
package com.alvora.tbapp.features.restaurants.list.network

enum class CollectionOrderTypeViewTags {
    Unknown,
    Pooled,
    Asap,
    AsapPooled
}
