// Stand-in for the Intercom chat SDK (see Intercom.kt): the theme whose default text colour the app reads.
package io.intercom.android.sdk.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object IntercomTheme {
    class TextColors(val default: Color)

    class Colors(val text: TextColors)

    val colors: Colors
        @Composable get() = Colors(TextColors(Color(0xFF1A1A1A)))
}
