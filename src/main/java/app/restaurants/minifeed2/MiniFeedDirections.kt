/*
 * An interface that adds no members of its own to DismissListener.
 */
package app.restaurants.minifeed2

import app.events4.DismissListener

interface MiniFeedDirections : DismissListener
