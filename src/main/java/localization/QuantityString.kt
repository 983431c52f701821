package localization

import android.content.Context

/** The plural text [id] for [quantity], with the quantity as its argument (e.g. "3 orders"). */
fun quantityString(context: Context, id: Int, quantity: Int): String =
    context.resources.getQuantityString(id, quantity, quantity)
