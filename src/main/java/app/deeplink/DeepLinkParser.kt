/*
 * Turns incoming URIs into typed deep-link objects for group pages, mini feeds, restaurant menus,
 * restaurant lists and user reports. Each parse method checks the path against its own regex
 * through matchPath, reads the query through parseQuery, pulls out "source" and other known keys,
 * builds the link, passes it to DeepLinkTracker.track and returns it. Any mismatch returns null,
 * and nothing is tracked. The alias map built at construction renames query keys for every parse
 * call on the same instance.
 */
package app.deeplink

import app.compose2.DeepLinkTracker
import com.google.gson.internal.LinkedTreeMap
import com.alvora.tbapp.features.deeplink.models.GroupPageDeepLink
import com.alvora.tbapp.features.deeplink.models.MiniFeedDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantDeepLink
import com.alvora.tbapp.features.deeplink.models.RestaurantListDeepLink
import com.alvora.tbapp.features.deeplink.models.UserReportDataDeepLink
import java.net.URI
import java.net.URLDecoder
import java.util.regex.Pattern

class DeepLinkParser(paths: List<String>?, pathKeys: List<String>?) {

    /**
     * Maps an incoming query key to the key stored in the parsed map; it is null when either
     * constructor list was null, and then keys are kept as written.
     */
    var queryKeyAliases: LinkedTreeMap<String, String>? = null

    init {
        if (paths != null && pathKeys != null) {
            queryKeyAliases = LinkedTreeMap()
            // Pairs paths[i] with pathKeys[i]; extra entries in pathKeys are ignored, a shorter
            // pathKeys throws IndexOutOfBoundsException, and a repeated path keeps its last key.
            paths.forEachIndexed { index, s ->
                queryKeyAliases?.run {
                    put(s, pathKeys[index])
                }
            }
        }
    }

    /**
     * Returns the group values of the first match of the pattern in the uri path
     */
    fun matchPath(uri: URI, pathPattern: String) : List<String>?{
        val pattern = Pattern.compile(pathPattern)
        uri.path?.apply {
            // Uses find, so the pattern may match anywhere in the path; index 0 is the whole match
            // and later indices are the groups, with "" for a group that took no part. For
            // "/group/42/" and "/group/([0-9]*)/?" the result is ["/group/42/", "42"].
            return pattern.toRegex().find(this)?.groupValues
        }
        return null
    }

    /**
     * parse and return query map of any give uri
     */
    fun parseQuery(uri: URI): HashMap<String, String>? {
        val uriQuery = uri.query
        if (uriQuery?.isNotEmpty() == true) {
            // Pairs without '=' are skipped, a later duplicate key overwrites an earlier one, and
            // keys are renamed after decoding. With alias "c" to "cuisineType", "c=thai&x" gives
            // {cuisineType=thai}. An empty or missing query returns null, not an empty map.
            val queryKeyValuePair = uriQuery.split("&")
            val map = HashMap<String, String>()
            queryKeyValuePair.forEach {
                val keyEndIndex = it.indexOf('=')
                if (keyEndIndex != -1) {
                    var key = URLDecoder.decode(it.substring(0, keyEndIndex), "UTF-8")
                    val value = URLDecoder.decode(it.substring(keyEndIndex + 1), "UTF-8")
                    if (queryKeyAliases?.get(key) != null) {
                        key = queryKeyAliases!![key]!!
                    }
                    map[key] = value
                }
            }
            return map
        }
        return null
    }

    fun parseGroupLink(uri: URI):GroupPageDeepLink? {
        val path = uri.path
        if (path.isNullOrEmpty().not()) {
            val groupLinkPattern = "/group/([0-9]*)/?"
            var source:String? = null
            val groupParams = matchPath(uri, groupLinkPattern)
            if (groupParams != null) {
                val queryMap = parseQuery(uri)
                source =  queryMap?.remove("source")
                // [0-9]* also matches nothing, so "/group/" yields an empty id and is rejected
                // here.
                if (groupParams.isNotEmpty() && groupParams.size>1 && (groupParams[1].isEmpty().not())) {
                    val deepLink = GroupPageDeepLink(groupId = groupParams[1],
                        source = source)
                    DeepLinkTracker.track(deepLink)
                    return deepLink
                }
            }
        }
        return null
    }

    fun parseMiniFeedLink(uri: URI):MiniFeedDeepLink? {
        val path = uri.path
        if (path.isNullOrEmpty().not()) {
            val groupLinkPattern = "/minifeed/([\\w.-]+)/?"
            var source:String? = null
            val miniFeedParams = matchPath(uri, groupLinkPattern)
            if (miniFeedParams != null) {
                val queryMap = parseQuery(uri)
                source =  queryMap?.remove("source")
                if (miniFeedParams.isNotEmpty() && miniFeedParams.size>1 && (miniFeedParams[1].isEmpty().not())) {
                    val deepLink = MiniFeedDeepLink(collectionName = miniFeedParams[1],
                        source = source)
                    DeepLinkTracker.track(deepLink)
                    return deepLink
                }
            }
        }
        return null
    }

    fun parseRestaurantLink(uri: URI): RestaurantDeepLink? {
        val path = uri.path
        if (path.isNullOrEmpty().not()) {
            val menuLinkPattern = "/menu/(delivery|pickup|sitting)/([0-9]*)/?"
            var source:String? = null
            val menuParams = matchPath(uri, menuLinkPattern)
            if (menuParams != null) {
                val queryMap = parseQuery(uri)
                source = queryMap?.remove("source")
                // Group 1 is the route, one of delivery, pickup or sitting, and group 2 is the id;
                // "/menu/pickup/17" gives route "pickup" and id "17".
                if (menuParams.isNotEmpty() && menuParams.size>2 && (menuParams[2].isEmpty().not())) {
                    val deepLink = RestaurantDeepLink(
                        route = menuParams[1],
                        restaurantId = menuParams[2],
                        source = source
                    )
                    DeepLinkTracker.track(deepLink)
                    return deepLink
                }
            }
        }
        return null
    }

    fun parseRestaurantListLink(uri: URI): RestaurantListDeepLink? {
        val path = uri.path
        if (path.isNullOrEmpty().not()) {
            val searchLinkPattern = "/search/(delivery|pickup|sitting)?"
            var source:String? = null
            val searchParams = matchPath(uri, searchLinkPattern)
            if (searchParams != null) {
                val queryMap = parseQuery(uri)
                // Empty values for cuisineType and source become null.
                val cuisineType = queryMap?.remove("cuisineType")?.takeIf { it.isNotEmpty() }
                source = queryMap?.remove("source")?.takeIf { it.isNotEmpty() }
                // After cuisineType and source are removed, each remaining key whose value is
                // "true" in any letter case becomes a preference; "vegan=true&halal=false" gives
                // ["vegan"], in HashMap iteration order.
                val bubbles = mutableListOf<String>().apply {
                    queryMap?.entries?.forEach {
                        if (it.value.toBoolean()) {
                            add(it.key)
                        }
                    }
                }
                // There is no id check here: the route group is optional, so "/search/" gives
                // route "" and still returns a link.
                return RestaurantListDeepLink(
                    route = searchParams[1],
                    cuisine = cuisineType,
                    possiblePreferencesList = bubbles,
                    source = source
                ).apply {
                    DeepLinkTracker.track(this)
                }
            }
        }
        return null
    }

    fun parseUserReportLink(uri: URI): UserReportDataDeepLink? {
        val path = uri.path

        if (path.isNullOrEmpty().not()) {
            val groupLinkPattern = "/user-report?"
            var source: String? = null
            val groupParams = matchPath(uri, groupLinkPattern)
            if (groupParams != null) {
                val queryMap = parseQuery(uri)
                source =  queryMap?.remove("source")
                // Any non-null result holds at least the whole match, so a path match alone is
                // enough to build the link.
                if (groupParams.isNotEmpty()) {
                    val deepLink = UserReportDataDeepLink(source = source)
                    DeepLinkTracker.track(deepLink)
                    return deepLink
                }
            }
        }
        return null
    }
}
