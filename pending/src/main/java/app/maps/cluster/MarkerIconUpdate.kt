/*
 * Sets the icon of one marker, picking the lookup table by the item's subtype and building the
 * icon from the cluster options.
 */
package app.maps.cluster

import app.maps.cluster.r_2

class MarkerIconUpdate(
    private val item: r_2.c_2<ql.b_2>,
    private val renderer: r_2<ql.b_2>,
    private val clusterOptions: r_2.a_2,
) {

    fun update() {
        val marker = when (item) {
            is r_2.c_2.a_2 -> {
                renderer.m.a[item.a]
            }
            is r_2.c_2.b_2 -> {
                renderer.j.a[item.a]
            }
        }
        // If no marker is stored under the item's key, nothing happens.
        marker?.setIcon(renderer.m(clusterOptions))
    }
}
