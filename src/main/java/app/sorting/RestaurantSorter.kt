/*
 * Builds the primary and secondary lists of restaurant sort options and holds the scoring rules
 * that the comparator classes in this package share. loadOptions rebuilds both lists from scratch,
 * choosing options by the user and the current route. Each comparator takes openingScore of both
 * restaurants and passes them, with one value per restaurant, to compareScores, which adds one
 * point for the better value. Since opening scores differ by at least 400, that value only settles
 * ties between equally open restaurants.
 */
package app.sorting

import android.content.res.Resources
import app.lifecycle.CrashReporter
import app.payments.existing.PaymentIconLambda
import app.payments.existing.PaymentSearchLambda
import app.galneto.SortPreferenceV2
import app.route.RouteHolderImpl
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.restaurants.models.SelectedRoute
import com.alvora.tbapp.features.restaurants.models.restaurant.Restaurant
import com.alvora.tbapp.features.restaurants.models.restaurant.delivery.DeliveryRestaurant
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class RestaurantSorter(
    private val routeSettings: RouteHolderImpl,
) : SortingOptionsSource, KoinComponent {
    /**
     * Running order number handed to each sort option
     */
    private var orderCounter = 0

    /**
     * Both lists are filled in place and cleared by loadOptions, so anyone holding them sees the
     * latest contents; the interface exposes them as read-only List.
     */
    override val primaryOptions: MutableList<SortPreferenceV2> = ArrayList()
    override val secondaryOptions: MutableList<SortPreferenceV2> = ArrayList()

    /**
     * Order numbers run across both lists: a user without govUser on a non-delivery route gives
     * primary 1 to 3 and secondary 4 to 6, while govUser on delivery gives primary 1 to 7 and
     * secondary 8 to 10.
     */
    override fun loadOptions(user: User?) {
        // Resources comes from Koin and must be registered there before this runs.
        val res: Resources = get()

        // Resetting first makes repeated calls restart at order 1 instead of appending duplicates.
        orderCounter = 0
        primaryOptions.clear()
        secondaryOptions.clear()

        // A null user gets no promoted option.
        if (user != null && user.govUser) {
            primaryOptions.add(
                SortPreferenceV2(
                    nextOrder().toString(),
                    res.getString(R.string.sorting_names_promoted),
                    PromotedComparator(),
                    res.getString(R.string.sorting_names_promoted_key)
                ),
            )
        }
        // Delivery only
        try {
            // A ClassCastException in this block skips the remaining delivery options but keeps
            // those already added, and the general options below are still added.
            if (routeSettings.route == SelectedRoute.DELIVERY) {
                // The unchecked cast lets PaymentIconLambda, built with this sorter, act as the
                // delivery price comparator.
                primaryOptions.add(
                    SortPreferenceV2(
                        nextOrder().toString(),
                        res.getString(R.string.sorting_names_delivery_price),
                        @Suppress("UNCHECKED_CAST")
                        (PaymentIconLambda(this) as (Restaurant, Restaurant) -> Int),
                        res.getString(R.string.sorting_names_delivery_price_key)
                    ),
                )
                primaryOptions.add(
                    SortPreferenceV2(
                        nextOrder().toString(),
                        res.getString(R.string.sorting_names_minimum),
                        MinimumOrderComparator(),
                        res.getString(R.string.sorting_names_minimum_key)
                    ),
                )
                primaryOptions.add(
                    SortPreferenceV2(
                        nextOrder().toString(),
                        res.getString(R.string.sorting_names_delivery_time),
                        DeliveryTimeComparator(),
                        res.getString(R.string.sorting_names_delivery_time_key)
                    ),
                )
            }
        } catch (e: ClassCastException) {
            // The exception goes to CrashReporter and loading continues.
            CrashReporter.logException(null, e)
        }
        // Distance
        primaryOptions.add(
            SortPreferenceV2(
                nextOrder().toString(),
                res.getString(R.string.sorting_names_distance),
                DistanceComparator(),
                res.getString(R.string.sorting_names_distance_key)
            ),
        )
        // Discount
        primaryOptions.add(
            SortPreferenceV2(
                nextOrder().toString(),
                res.getString(R.string.sorting_names_discount),
                DiscountValueComparator(),
                res.getString(R.string.sorting_names_discount_key)
            ),
        )
        // Rating
        primaryOptions.add(
            SortPreferenceV2(
                nextOrder().toString(),
                res.getString(R.string.sorting_names_rating),
                RatingComparator(),
                res.getString(R.string.sorting_names_rating_key)
            ),
        )

        // The secondary list repeats distance with the same comparator but uses
        // DiscountComparator, which ranks like DiscountValueComparator.
        secondaryOptions.add(
            SortPreferenceV2(
                nextOrder().toString(),
                res.getString(R.string.sorting_names_distance),
                DistanceComparator(),
                res.getString(R.string.sorting_names_distance_key)
            ),
        )
        secondaryOptions.add(
            SortPreferenceV2(
                nextOrder().toString(),
                res.getString(R.string.sorting_names_discount),
                DiscountComparator(),
                res.getString(R.string.sorting_names_discount_key)
            ),
        )
        // The rating label here is paired with PaymentSearchLambda built with this sorter, cast
        // unchecked to the comparator type.
        secondaryOptions.add(
            SortPreferenceV2(
                nextOrder().toString(),
                res.getString(R.string.sorting_names_rating),
                @Suppress("UNCHECKED_CAST")
                (PaymentSearchLambda(this) as (Restaurant, Restaurant) -> Int),
                res.getString(R.string.sorting_names_rating_key)
            ),
        )
    }

    /**
     * Pre-increments, so the first call after a reset returns 1.
     */
    fun nextOrder(): Int {
        return ++orderCounter
    }

    companion object {
        // Open restaurants and pooled deliveries rank ahead of the rest
        fun openingScore(r1: Restaurant) : Int {
            // A null activityTimes counts as closed.
            val timesNow = r1.activityTimes
            val games =  if (timesNow?.isCurrentlyOpen == true) {
                1_000
            } else {
                0
            }
            // Scores come out as 0, 400, 1000 or 1400; a closed pooled delivery (400) still ranks
            // below an open restaurant without pooling (1000).
            val pooledBonus =  if (r1 is DeliveryRestaurant &&  r1.pooledDeliveryDetails != null) {
                400
            } else {
                0
            }

            return games + pooledBonus
        }

        /**
         *
         * @param sortHighestFirst should a higher value be better (like rating) or worse (like distance)
         */
        fun compareScores(sortHighestFirst: Boolean, selfScore: Int, selfValue: Number?, otherScore: Int, otherValue: Number?): Int {
            // A null value is read as -1.0, below any non-negative value.
            val sValue = selfValue?.toDouble() ?: -1.0
            val oValue = otherValue?.toDouble() ?: -1.0

            // Equal values add nothing, so the order then comes from the opening scores alone.
            var s = selfScore
            var o = otherScore
            // Example, higher first: scores 1000 and 1000, values 4.5 and 4.0; oValue < sValue
            // makes s 1001, so the result is -1 and self sorts first.
            if (sortHighestFirst) {
                when {
                    sValue < oValue -> o += 1
                    oValue < sValue -> s += 1
                }
            } else {
                // Lower first: at scores 1000 and 400, the single point cannot change the order.
                when {
                    sValue < oValue -> s += 1
                    oValue < sValue -> o += 1
                }
            }
            // Returns the sign of o minus s, so the better restaurant sorts first.
            return when {
                s  < o -> 1
                s == o -> 0
                s  > o -> -1
                else -> error("for compilation: score: $s, other: $o")
            }
        }

        /**
         * With fewer than 30 reviews the score is 0.0, so 29 reviews at 4.9 rank behind 30 reviews
         * at 3.0 when opening scores tie.
         */
        fun reviewScoreIfEnough(r1: Restaurant): Double {
            val r1Count = r1.reviews.reviewCount
            val r2Score = if (r1Count >= 30) r1.reviews.reviewScore else 0.0
            return r2Score
        }
    }
}
