package app.preferences2

import android.content.res.Resources
import app.galneto.PredicatePreference
import app.galneto.PreferenceOption
import app.galneto.RestaurantTagPreference
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.models.RestaurantTag

/**
 * The filter sheet's preference and kosher options (the cuisines come from CuisinesSource). The
 * lists are built from the resources on first read and rebuilt on the first read after clear; the
 * list objects stay the same, since RouteSelectorImpl edits cuisines in place.
 */
class FilterPreferencesRepository(private val resources: Resources) : CuisinesCache {

    private val kosherOptions = ArrayList<RestaurantTagPreference>()
    private val optionsByKey = HashMap<String, RestaurantTagPreference>()
    private val preferenceOptions = ArrayList<PreferenceOption>()
    private val deliveryOnlyOptions = ArrayList<PreferenceOption>()
    private var loaded = false

    override val cuisineItems: List<RestaurantTagPreference>
        get() {
            load()
            return kosherOptions
        }
    override val cuisineItemsByKey: HashMap<String, RestaurantTagPreference>
        get() {
            load()
            return optionsByKey
        }
    override val cuisines: ArrayList<PreferenceOption>
        get() {
            load()
            return preferenceOptions
        }
    override val cachedCuisines: ArrayList<PreferenceOption>
        get() {
            load()
            return deliveryOnlyOptions
        }

    override fun clear() {
        kosherOptions.clear()
        optionsByKey.clear()
        preferenceOptions.clear()
        deliveryOnlyOptions.clear()
        loaded = false
    }

    private fun load() {
        if (loaded) return
        loaded = true
        // Kosher and not kosher share the KOSHER tag, so GalneToStore keeps at most one of them.
        kosherOptions.add(tagOption("kosher", R.string.page_filters_kosher_option, RestaurantTag.KOSHER, true))
        kosherOptions.add(tagOption("notKosher", R.string.page_filters_not_kosher_option, RestaurantTag.KOSHER, false))
        val tagPreferences = listOf(
            tagOption("new", R.string.page_filters_new_option, RestaurantTag.NEW, true),
            tagOption("discountCoupon", R.string.page_filters_discount_coupon_option, RestaurantTag.DISCOUNT_COUPON, true),
            tagOption("environmentFriendly", R.string.page_filters_environment_friendly_option, RestaurantTag.ENVIRONMENT_FRIENDLY, true),
        )
        // Delivery only: RouteSelectorImpl takes these out of cuisines for the other routes.
        deliveryOnlyOptions.add(
            PredicatePreference("scoober", resources.getString(R.string.page_filters_scoober_option), ScooberDeliveryFilter(), "scoober")
        )
        preferenceOptions.addAll(deliveryOnlyOptions)
        preferenceOptions.addAll(tagPreferences)
        // Deep links name the options by key; MapPreferenceLookup lower-cases what it looks up.
        for (option in kosherOptions + tagPreferences) {
            optionsByKey[option.key.lowercase()] = option
        }
    }

    private fun tagOption(key: String, name: Int, tag: RestaurantTag, includeMatching: Boolean) =
        RestaurantTagPreference(key, resources.getString(name), includeMatching, tag, key)
}
