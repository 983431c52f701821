package app.actions

import lf0.o1_2

/**
 * A single-call provider of a star-projected source for the filtered list.
 */
interface ProgressStateSource {
    fun invoke(): o1_2<*>
}
