package app.multipass.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.groceries.ui.ColorTokens
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.alvora.tbapp.R
import com.alvora.tbapp.features.multipass.models.MultiPassDetails
import java.text.DecimalFormat

/**
 * The pattern has no grouping separator and at most two fraction digits, with trailing zeros
 * dropped: 1234.5 gives "₪1234.5", 12.0 gives "₪12", and 3.456 rounds half-even to "₪3.46". With
 * no required integer digit, 0.5 gives "₪.5".
 */
@JvmField
val balanceFormat = DecimalFormat("₪##.##")

/**
 * The multi-pass card (267x161, rounded, with a shadow): the card's details once they are loaded,
 * else the retry content, whose button asks for them again ([onTryAgainClicked]).
 */
@Composable
fun MultiPassScreen(
    expanded: Boolean,
    details: MultiPassDetails?,
    onTryAgainClicked: () -> Unit,
) {
    Surface(
        modifier = Modifier.padding(16.dp).height(161.dp).width(267.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.Transparent,
        shadowElevation = 3.dp,
    ) {
        if (details != null) {
            MultiPassDetailsContent(details)
        } else {
            RetryContent(expanded, onTryAgainClicked)
        }
    }
}

/** The card's face: the logo at the top start, the amount title and balance at the top end, the card number, and the card image at the bottom. */
@Composable
fun MultiPassDetailsContent(multiPassDetails: MultiPassDetails) {
    val context = LocalContext.current
    // The title uses the regular family at weight 400; the balance and card number the bold family at weight 700.
    val regular = FontFamily(Font(R.font.takeaway_sans_regular))
    val bold = FontFamily(Font(R.font.takeaway_sans_bold))
    val textColor = ColorTokens.textPrimary
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (logoRef, balanceRef, cardNumberRef, imageRef) = createRefs()
        AsyncImage(
            model = ImageRequest.Builder(context).data(multiPassDetails.logoUrl).build(),
            contentDescription = null,
            modifier = Modifier.width(48.dp).height(36.dp).constrainAs(logoRef) {
                top.linkTo(parent.top, 16.dp)
                start.linkTo(parent.start, 16.dp)
            },
        )
        // Column holding the amount title and the balance
        Column(modifier = Modifier.constrainAs(balanceRef) {
            end.linkTo(parent.end, 16.dp)
            top.linkTo(parent.top, 12.dp)
        }) {
            Text(multiPassDetails.amountTitle, style = TextStyle(color = textColor, fontSize = 14.sp, fontWeight = FontWeight(400), fontFamily = regular))
            Spacer(modifier = Modifier.height(2.dp))
            // Goes through the shared balanceFormat, so its rounding and zero-dropping rules apply here.
            Text(balanceFormat.format(multiPassDetails.balance), style = TextStyle(color = textColor, fontSize = 26.sp, fontWeight = FontWeight(700), fontFamily = bold))
        }
        // Placed relative to the balance column and the logo, not the parent.
        Text(
            multiPassDetails.cardNumber,
            modifier = Modifier.constrainAs(cardNumberRef) {
                top.linkTo(balanceRef.bottom, 28.dp)
                start.linkTo(logoRef.start, 6.dp)
            },
            style = TextStyle(color = textColor, fontSize = 16.sp, fontWeight = FontWeight(700), fontFamily = bold),
        )
        // Box holding the card image
        Box(modifier = Modifier.fillMaxWidth().height(38.dp).background(ColorTokens.imageBackground).constrainAs(imageRef) {
            bottom.linkTo(parent.bottom)
        }) {
            AsyncImage(
                model = ImageRequest.Builder(context).data(multiPassDetails.imageUrl).build(),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
            )
        }
    }
}

/** The card while its details could not be had: a retry button, which works while the card is [expanded] (active). */
@Composable
fun RetryContent(
    expanded: Boolean,
    onTryAgainClicked: () -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        IconButton(onClick = onTryAgainClicked, enabled = expanded) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }
}
