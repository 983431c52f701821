package app.multipass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import coil.compose.AsyncImage
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import ralvolor.boldTextStyle
import ralvolor.regularTextStyle
import java.text.DecimalFormat

/** The balance as MultiPassScreen.kt formats it: shekel sign, no grouping, at most two fraction digits. */
private val cardBalanceFormat = DecimalFormat("\u20aa##.##")

/**
 * The multi-pass card as the order confirmation and the transaction info show it (the layout of
 * MultiPassScreen.kt's MultiPassCard): a 267x161 card with the logo, the amount title and balance,
 * the card number and the card image once [details] are loaded; an empty card while they are not.
 */
@Composable
fun MultiPassScreen(expanded: Boolean, details: MultiPassDetails?, onTryAgainClicked: () -> Unit) {
    Surface(
        Modifier.padding(16.dp).height(161.dp).width(267.dp),
        shape = RoundedCornerShape(16.dp), color = Color.Transparent, shadowElevation = 3.dp
    ) {
        if (details == null) return@Surface
        Box {
            AsyncImage(details.logoUrl, null, Modifier.align(Alignment.TopStart).padding(16.dp).width(48.dp).height(36.dp))
            Column(Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 16.dp)) {
                Text(details.amountTitle, style = regularTextStyle(ColorTokens.textPrimary, 14.sp))
                Spacer(Modifier.height(2.dp))
                Text(cardBalanceFormat.format(details.balance), style = boldTextStyle(ColorTokens.textPrimary, 26.sp))
            }
            Text(details.cardNumber, Modifier.align(Alignment.CenterStart).padding(start = 16.dp), style = boldTextStyle(ColorTokens.textPrimary, 16.sp))
            Box(Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(38.dp).background(ColorTokens.imageBackground)) {
                AsyncImage(details.imageUrl, null, Modifier.padding(horizontal = 10.dp))
            }
        }
    }
}
