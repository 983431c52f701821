/*
 * Declares a second suspending action, called like a function, with no arguments and no result.
 */
package checkout2

interface OrderStepAction2 {

    suspend operator fun invoke()
}
