package app.checkout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.groceries.ui.ColorTokens

/**
 * Chooses its behaviour by kind. 0 draws content from (Composer, flags); any other kind is
 * rejected.
 */
class ContentLambda(val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * An enabled, non-error outlined box with transparent containers and the accent as the
     * focused border. The corner radius is 4 percent of the size.
     */
    private val container: @Composable () -> Unit = {
        val selectedState = remember { MutableInteractionSource() }
        val shape = RoundedCornerShape(4)
        val accent = ColorTokens.accent
        val defaultColor = Color.Transparent
        val colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = defaultColor,
            unfocusedContainerColor = defaultColor,
            focusedBorderColor = accent,
        )
        OutlinedTextFieldDefaults.Container(
            enabled = true,
            isError = false,
            interactionSource = selectedState,
            colors = colors,
            shape = shape,
        )
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                // The composable body runs with the caller's composer, as the compiled lambda expects.
                @Suppress("UNCHECKED_CAST")
                (container as (Composer, Int) -> Unit)(composer, flags)
                Unit
            }
            // Kind 1 built a PaymentsUseCase, a type that exists nowhere and that no definition asks for.
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
