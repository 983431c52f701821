/*
 * Holds a LocationModule privately and implements the empty LocationDependency, exposing nothing
 * else.
 */
package location.search

import app.db.useraddress.LocationModule

class LocationDependencyHolder(private val source: LocationModule) : LocationDependency
