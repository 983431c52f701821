/*
 * Declares a suspending action, called like a function, that returns an untyped and possibly null
 * result.
 */
package checkout2

interface ClearCartAction {

    suspend operator fun invoke(): Any?
}
