/*
 * Callable contract that receives one Boolean and does not suspend.
 */
package app.location.usecase

interface BooleanListener {
    operator fun invoke(arg: Boolean)
}
