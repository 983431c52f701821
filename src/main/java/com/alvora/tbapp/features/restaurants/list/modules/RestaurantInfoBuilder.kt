/*
 * Turns a restaurant into the ordered list of info elements shown for it, such as rating,
 * cuisines, delivery time and fee, distance, address and tags. buildRestaurantInfo appends
 * elements to one list in a fixed order. It chooses which elements to add by layout, by whether
 * the restaurant is a DeliveryRestaurant, and by whether it is pooled or a voucher restaurant.
 * Delivery elements come from the companion helper addDeliveryInfo, which writes into the caller's
 * list. isVoucherRestaurant is checked at several points to hold back the free-delivery tag and
 * ASAP delivery details.
 */
package com.alvora.tbapp.features.restaurants.list.modules

import com.alvora.tbapp.features.restaurants.menu.models.BusinessType
import com.alvora.tbapp.features.restaurants.models.RestaurantTag
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant

import app.errors.ErrorCodes

import restaurants.pool.PoolOrderMapper

import app.brateren.RestaurantInfoBuilder as RestaurantInfoProvider

/**
 * Implements the imported interface under its alias RestaurantInfoProvider, because both share the
 * simple name RestaurantInfoBuilder.
 */
class RestaurantInfoBuilder : RestaurantInfoProvider {
    companion object {
        @JvmStatic
        fun formatDeliveryTimeRange(restaurant: DeliveryRestaurant): String {
            // The range ends at deliveryTime and starts 10 below it, joined by an en dash; for
            // deliveryTime 40 the result is 30–40.
            return "${restaurant.deliveryTime - 10}–${restaurant.deliveryTime}"
        }

        /**
         * Mutates the passed list instead of returning one, so its elements land after whatever
         * the caller has already added.
         */
        @JvmStatic
        fun addDeliveryInfo(
            restaurant: DeliveryRestaurant,
            info: ArrayList<RestaurantInfoElement>
        ) {
            // A positive fee adds time, fee and minimum. A fee of zero or below adds time and
            // minimum, plus a free-delivery tag in place of a fee unless the restaurant is a
            // voucher restaurant.
            if(restaurant.deliveryPrice > 0) {
                if (restaurant.deliveryTime > 0) {
                    info.add(
                        RestaurantInfoElement.DeliveryTime(
                            formatDeliveryTimeRange(restaurant),
                            0
                        )
                    )
                }

                // The discounted form is used only when the pre-discount price is strictly higher;
                // for example 15 before and 10 now gives DiscountedDeliveryFee(10, 15, 4), while
                // equal prices fall through to the plain fee.
                if(restaurant.deliveryPriceBeforeDiscount > restaurant.deliveryPrice) {
                    info.add(
                        RestaurantInfoElement
                            .DiscountedDeliveryFee(restaurant.deliveryPrice, restaurant.deliveryPriceBeforeDiscount, 4)
                    )
                } else {
                    info.add(
                        RestaurantInfoElement
                            .DeliveryFee(restaurant.deliveryPrice, 1)
                    )
                }

                if (restaurant.minimumForASAPOrder > 0) {
                    info.add(
                        RestaurantInfoElement
                            .OrderMinimum(restaurant.minimumForASAPOrder, 5)
                    )
                }
            } else {
                if (restaurant.deliveryTime > 0) {
                    info.add(
                        RestaurantInfoElement.DeliveryTime(
                            formatDeliveryTimeRange(restaurant),
                            0
                        )
                    )
                }

                if (restaurant.minimumForASAPOrder > 0) {
                    info.add(
                        RestaurantInfoElement
                            .OrderMinimum(restaurant.minimumForASAPOrder, 5)
                    )
                }

                // Voucher restaurants get no free-delivery tag even when their fee is not
                // positive.
                if (!isVoucherRestaurant(restaurant)) {
                    info.add(
                        RestaurantInfoElement.Tag
                            .FreeDelivery(
                                1,
                                deliveryPrice = if (restaurant.deliveryPrice > 0) restaurant.deliveryPrice.toInt() else 12
                            )
                    )
                }
            }
        }

        /**
         * True for the voucher-card business type, or for a DeliveryRestaurant with id 26698; for
         * any other Restaurant subtype the safe cast yields null, so only the business type can
         * make it true.
         */
        @JvmStatic
        fun isVoucherRestaurant(restaurant: Restaurant): Boolean =
            restaurant.businessType == BusinessType.VOUCHER_CARD.type || (restaurant as? DeliveryRestaurant)?.id == 26698
    }

    override fun buildRestaurantInfo(
        restaurant: Restaurant,
        isCompactLayout: Boolean
    ): List<RestaurantInfoElement> {
        // if the restaurant is in the exclusion list, return an empty list
        if (restaurant.id in ErrorCodes.codes) {
            return listOf()
        }

        // Elements are appended in display order; every step below only adds and never removes or
        // reorders.
        val info: ArrayList<RestaurantInfoElement> = arrayListOf()

        // Joins non-empty cuisine names by trimming the brackets off the list's toString: [Pizza,
        // Sushi] becomes Pizza, Sushi, and an empty list gives [] which trims to an empty string.
        val cuisines =
            restaurant.cuisines
                .values
                .filter { it.isNotEmpty() }
                .toString()
                .let { it.substring(1, it.length - 1) }
        // A rating is shown only from 30 reviews up: 29 reviews adds nothing, 30 adds the Rating
        // element.
        val reviewsThreshold = 30
        if (restaurant.reviews.reviewCount >= reviewsThreshold) {
            val reviewScore = restaurant.reviews.reviewScore
            info.add(
                RestaurantInfoElement
                    .Rating(reviewScore, restaurant.reviews.reviewCount, 0)
            )
        }

        // Empty when no cuisine name is non-empty, so no cuisine tag is added then.
        if (cuisines.isNotEmpty()) {
            info.add(
                RestaurantInfoElement
                    .Tag
                    .CuisineType(cuisines, 1)
            )
        }
        // The compact layout adds only distance, kosher and address, never the delivery, pooled,
        // new or eco-friendly elements.
        if (isCompactLayout) {
            if (restaurant.distanceFromUser > 0) {
                info.add(
                    RestaurantInfoElement
                        .Distance(restaurant.distanceFromUser, 1)
                )
            }

            if (restaurant.tags.contains(RestaurantTag.KOSHER)) {
                info.add(
                    RestaurantInfoElement
                        .Tag
                        .Kosher(2)
                )
            }

            // Unlike the non-compact path, the address is added here even when it is empty.
            info.add(
                RestaurantInfoElement
                    .Address(restaurant.address, 3)
            )

        } else {
            // Pooled delivery details or a voucher restaurant select this branch; the is-check
            // also smart-casts restaurant so its delivery fields can be read.
            if (restaurant is DeliveryRestaurant &&
                (
                        restaurant.pooledDeliveryDetails != null ||
                                isVoucherRestaurant(restaurant)
                        )
            ) {
                if (!isVoucherRestaurant(restaurant)) {
                    info.add(
                        RestaurantInfoElement.Tag
                            .FreeDelivery(
                                1,
                                deliveryPrice = if (restaurant.deliveryPrice > 0) restaurant.deliveryPrice.toInt() else 12
                            )
                    )
                }

                // Added for every restaurant in this branch, including voucher restaurants that
                // have no pooled details.
                info.add(
                    RestaurantInfoElement
                        .PooledDetails(
                            PoolOrderMapper.toPoolOrder(restaurant.pooledDeliveryDetails),
                            6
                        )
                )

                // ASAP delivery details follow the pooled element only when an ASAP rule is
                // active, and never for voucher restaurants.
                if (restaurant.hasActiveAsapRule && !isVoucherRestaurant(restaurant)) {
                    addDeliveryInfo(restaurant, info)
                }

                if (restaurant.tags.contains(RestaurantTag.KOSHER)) {
                    info.add(
                        RestaurantInfoElement
                            .Tag
                            .Kosher(2)
                    )
                }

            } else {
                // Neither pooled nor voucher: delivery restaurants get the delivery elements, and
                // other restaurants get distance and a non-empty address.
                if (restaurant is DeliveryRestaurant) {
                    addDeliveryInfo(restaurant, info)
                } else {

                    if (restaurant.distanceFromUser > 0) {
                        info.add(
                            RestaurantInfoElement
                                .Distance(restaurant.distanceFromUser, 1)
                        )
                    }

                    if (restaurant.address.isNotEmpty()) {
                        info.add(
                            RestaurantInfoElement
                                .Address(restaurant.address, 2)
                        )
                    }
                }

            }

            // Repeats the condition of the branch above, which has already added the kosher tag
            // for these restaurants, so kosher is added only once per call.
            val isPooled = restaurant is DeliveryRestaurant &&
                (restaurant.pooledDeliveryDetails != null || isVoucherRestaurant(restaurant))

            if (!isPooled && restaurant.tags.contains(RestaurantTag.KOSHER)) {
                info.add(
                    RestaurantInfoElement
                        .Tag
                        .Kosher(2)
                )
            }
            // The new and eco-friendly tags can be added for any restaurant in the non-compact
            // layout, after all delivery and location elements.
            if (restaurant.tags.contains(RestaurantTag.NEW)) {
                info.add(
                    RestaurantInfoElement
                        .Tag
                        .New(5)
                )
            }

            if (restaurant.tags.contains(RestaurantTag.ENVIRONMENT_FRIENDLY)) {
                info.add(
                    RestaurantInfoElement
                        .Tag
                        .EnvironmentFriendly(7)
                )
            }
        }

        return info
    }
}
