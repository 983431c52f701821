/*
 * Runs one of three behaviours chosen by kind. Kind 0 returns Unit. Kind 1 casts the argument to
 * AnswerClickData, passes it to b and returns the result. Any other kind calls every observer in
 * n_2.i with the argument while holding the lock on n_2.c, then returns Unit.
 */
package app.moneycard.limits

import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import io.intercom.android.sdk.survey.ui.questiontype.files.b
import v1.n_2

class MultiCallback(
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return Unit
            1 -> return b(o as AnswerClickData)
            else -> {
                synchronized(n_2.c) {
                    val observers = n_2.i
                    val count = observers.size
                    for (index in 0 until count) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as (Any?) -> Unit).invoke(o)
                    }
                }
                return Unit
            }
        }
    }
}
