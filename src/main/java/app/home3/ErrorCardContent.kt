/*
 * Builds the inside of the connection-error card. Three resource strings are resolved and laid out
 * centered in a column, and the last one is a tappable action that calls the caller's retry
 * callback. It is declared on ColumnScope so that it can be called from a Card's content, though
 * it lays itself out in its own Column.
 */
package app.home3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ralvolor.boldTextStyleDefaults
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import theme.AppColors
import com.alvora.tbapp.R

// Card body: error title, message, divider and a "try again" action.
@Composable
fun ColumnScope.ErrorCardContent(
    onTryAgain: () -> Unit
) {
    Column(
        modifier = Modifier.padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val title = stringResource(
            R.string.page_mobile_payment_connection_error_title
        )
        val message = stringResource(R.string.error_no_internet_connection)
        val retry = stringResource(R.string.try_again)


        Text(
            text = title,
            style = boldTextStyleDefaults(
                color = AppColors.PrimaryText, fontSize = 18.sp
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        // TextAlign.Center only has an effect once the message wraps onto more than one line.
        Text(
            text = message, textAlign = TextAlign.Center, style = regularTextStyle(
                color = AppColors.PrimaryText, fontSize = 14.sp
            )
        )

        // The divider's vertical padding puts 16 dp of space both above and below the line.
        Divider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppColors.DividerLine,
            thickness = 1.dp
        )

        Text(

            text = retry, modifier = Modifier.clickableModifier {
                // Each click calls the callback once; what retrying means is left to the caller.
                onTryAgain()
            }, style = boldTextStyleDefaults(
                color = AppColors.ActionText, fontSize = 18.sp
            )
        )
    }
}
