package app.ui.tokens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes for Compose text styles. */
object DimensionTokens {

    /** [value] in scaled pixels. */
    fun sp(value: Int): TextUnit = value.sp
}
