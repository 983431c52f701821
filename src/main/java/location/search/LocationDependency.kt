/*
 * Declares an empty interface that types implement only as a marker.
 */
package location.search

interface LocationDependency
