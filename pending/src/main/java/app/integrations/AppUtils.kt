/*
 * Two static helpers: one reads the default text color from an Intercom theme during composition,
 * the other builds a random identifier.
 */
package app.integrations

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import io.intercom.android.sdk.ui.theme.IntercomTheme
import java.util.UUID

class AppUtils : z6.r_2.a_2<e7.b_2> {
    override fun invoke(listener: e7.b_2) {}

    companion object {
        @JvmStatic
        @Composable
        fun getTextColor(theme: IntercomTheme): Color {
            return theme.colors.text.default
        }

        @JvmStatic
        fun randomId(prefix: String): String {
            val s1 = UUID.randomUUID().toString()
            // The UUID is appended with no separator, so prefix "order-" gives "order-" followed
            // by the 36-character UUID string.
            return prefix + s1
        }
    }
}
