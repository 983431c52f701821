package com.alvora.tbapp.features.location.list.ui

/**
 * The delivery and pickup filter segments and their index.
 */
enum class FilterSegmentState(val index:Int) {
    /**
     * index is each segment's position: DELIVERY is 0, PICKUP is 1.
     */
    DELIVERY(0), PICKUP(1)
}
