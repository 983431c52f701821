package app.di.modules

import org.koin.core.scope.Scope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.ProgressStateProvider
import app.groceries.ui.ColorTokens
import app.brateren.RestaurantListSource

class ComposableFactory(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        0 -> ProgressStateProvider(
            (first as Scope).get<RestaurantListSource>(RestaurantListSource::class, null, null)
        )
        else -> {
            val composer = first as Composer
            // Bit 0 goes to shouldExecute, and the first argument is false only when the low two bits
            // equal 2. For example, 2 gives shouldExecute(false, 0) and 3 gives shouldExecute(true, 1).
            val intValue = second as Int
            // draws the content unless the composer lets this group be skipped
            if ((intValue and 3) != 2 || !composer.skipping) {
                @Suppress("UNCHECKED_CAST")
                (@Composable {
                Box(
                    Modifier.padding(vertical = 8.dp).background(
                            ColorTokens.dragHandleColor,
                            RoundedCornerShape(100)
                        ).size(32.dp, 4.dp)
                )
                } as (Composer, Int) -> Unit)(composer, 0)
            } else {
                // H is called only when nothing is drawn.
                composer.skipToGroupEnd()
            }
            // Both branches return Unit, so callers get no value from the drawing.
            Unit
        }
    }
}
