/*
 * Process-wide singleton exposing one mutable list of entries of any type.
 */
package app.registry

object ObserverRegistry {

  val entries: ArrayList<Any> = ArrayList()

}
