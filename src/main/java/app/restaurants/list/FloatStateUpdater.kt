package app.restaurants.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

class FloatStateUpdater(@JvmField val sizeState: MutableState<Dp>) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val size = (value as Dp).value
        // Copies the float into a new Dp rather than storing the incoming instance.
        val dp = Dp(size)
        this.sizeState.value = dp
        return kotlin.Unit
    }
}
