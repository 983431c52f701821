/*
 * Declares a suspending action that takes no arguments and returns nothing.
 */
package checkout2

interface ClearOrderStateAction {

    suspend operator fun invoke()
}
