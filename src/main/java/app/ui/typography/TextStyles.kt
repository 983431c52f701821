package app.ui.typography

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle

/**
 * Named text styles as the order confirmation, billing and address screens call them. The two
 * leading ints are the callers' default-argument flags (0, 12 / 0, 28); they select no other option.
 */
object TextStyles {
    /** Section titles: the bold face. */
    fun title(flags: Int, mask: Int, color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    /** Body text: the regular face. */
    fun body(flags: Int, mask: Int, color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

    /** Body text as the voucher's barcode area names it: the regular face. */
    fun bodyTextStyle(flags: Int, mask: Int, color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)

    /** Headlines (the barcode number): the bold face. */
    fun headlineTextStyle(flags: Int, mask: Int, color: Color, fontSize: TextUnit): TextStyle = boldTextStyle(color, fontSize)

    /** A plain style in the regular face. */
    fun create(flags: Int, mask: Int, color: Color, fontSize: TextUnit): TextStyle = regularTextStyle(color, fontSize)
}
