/*
 * Declares a suspending action, called like a function, with no arguments and no result.
 */
package checkout2

interface OrderStepAction {

    suspend operator fun invoke()
}
