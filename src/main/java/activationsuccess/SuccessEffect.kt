/*
 * One-off screen outcomes: a plain dismissal, or finishing with an integer result code.
 */
package activationsuccess

sealed class SuccessEffect {
    object Dismiss : SuccessEffect()
    data class FinishWithResult(val resultCode: Int) : SuccessEffect()
}
