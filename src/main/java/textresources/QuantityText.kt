package textresources

import android.content.Context
import androidx.annotation.PluralsRes

/**
 * The plural string [id] for [quantity], with the quantity as its format argument.
 */
fun quantityText(context: Context, @PluralsRes id: Int, quantity: Int): String =
    context.resources.getQuantityString(id, quantity, quantity)
