/*
 * Two order kinds, each paired with the lowercase string kept in value.
 */
package com.alvora.tbapp.features.order.post.orderconfirmation.models

enum class OrderType(val value : String) {
	TRACKER("tracker"),
	STANDARD("standard")
}
