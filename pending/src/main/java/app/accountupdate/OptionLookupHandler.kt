/*
 * Maps a list index to a value by passing that option through the dispatcher.
 */
package app.accountupdate

import app.nav.graph.NavLambdaDispatcher

internal class OptionLookupHandler(private val mapper: NavLambdaDispatcher, private val options: List<Any?>) :

(Int) -> Any? {

    override fun invoke(index: Int): Any? = mapper(options[index])

}
