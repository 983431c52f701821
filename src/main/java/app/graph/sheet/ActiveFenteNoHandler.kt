/*
 * Contract for turning an ActiveFenteNo into a result of type R.
 */
package app.graph.sheet

import com.alvora.tbapp.features.order.models.ActiveFenteNo

interface ActiveFenteNoHandler<T, R> {
    fun handle(activeOrder: ActiveFenteNo): R
}
