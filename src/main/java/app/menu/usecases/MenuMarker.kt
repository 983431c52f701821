/*
 * Marker interface with no members; implementers only declare the type.
 */
package app.menu.usecases

interface MenuMarker
