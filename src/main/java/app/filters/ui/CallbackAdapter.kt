/*
 * Wraps a two-argument toggle callback as a function object that passes both arguments through
 * unchanged.
 */
package app.filters.ui

import app.galneto.GalneToOption

class CallbackAdapter(private val delegate : (Boolean, GalneToOption) -> Unit) :
    (Boolean, GalneToOption) -> Unit {
    override fun invoke(isChecked : Boolean, filter : GalneToOption) {
        delegate.invoke(isChecked, filter)
    }
}
