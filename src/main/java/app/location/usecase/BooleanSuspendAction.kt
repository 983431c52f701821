/*
 * Functional interface taking one Boolean, so a suspending lambda can implement it.
 */
package app.location.usecase

fun interface BooleanSuspendAction {
    suspend operator fun invoke(arg: Boolean)
}
