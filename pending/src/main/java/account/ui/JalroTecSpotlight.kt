/*
 * Draws a full-screen overlay in the spotlight colour and tints the system bars to match. Tapping
 * the overlay or its close icon calls the callback and sets the bars back to white. A white credit
 * row is placed just below the top edge of the bounds held in SpotlightLocal. An arrow, a title
 * and a subtitle are chained vertically under that row.
 */
package account.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.alvora.tbapp.R
import ralvolor.boldTextStyle
import ralvolor.clickable
import ralvolor.regularTextStyle
import ralvolor.setSystemBarsColor
import app.ui.shared.q4_2
import kotlinx.coroutines.flow.MutableStateFlow
import app.groceries.ui.ColorTokens
import java.text.DecimalFormat

/**
 * Pins the close icon to the top-end corner of the parent.
 */
private val CreditIconConstraints: (ConstrainScope.() -> Unit) = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

/**
 * Shared bounds collected by ShowSpotlight, so each new value recomposes the overlay; null or
 * Rect.Zero leaves the credit row out.
 */
val SpotlightLocal = MutableStateFlow<Rect?>(null)

@Composable
fun ShowSpotlight(onSpotlightClicked: () -> Unit) {
    val mLifecycle = LocalLifecycleOwner.current.lifecycle
    val dismissTracker = rememberSystemUiController()
    val formatter = DecimalFormat("₪#.##")
    val mCurrentAmount = SpotlightLocal.collectAsState()
    // Keyed on the controller, so the bar colour is set once per controller instance. The empty
    // onDispose restores nothing; only the two click handlers set the bars back to white.
    DisposableEffect(dismissTracker) {
        setSystemBarsColor(dismissTracker, ColorTokens.spotlightBackground)
        onDispose {
        }
    }

    ConstraintLayout(
        modifier = q4_2.b(q4_2.d(Modifier.fillMaxSize().background(ColorTokens.spotlightBackground)))
            .clickable {
                onSpotlightClicked()
                setSystemBarsColor(dismissTracker, Color.White)
            }
    ) {
        // Five references for the constraint chain. jalroTecMessage is the anchor the arrow, and
        // through it the title and subtitle, hang from.
        val (mCloseIcon, titleMessage, useCreditsBody, spotlightArrow, jalroTecMessage) = createRefs()
        Icon(
            painter = painterResource(R.drawable.ic_close_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 24.dp)
                .size(28.dp)
                .constrainAs(mCloseIcon, CreditIconConstraints)
                .clickable {
                    onSpotlightClicked()
                    setSystemBarsColor(dismissTracker, Color.White)
                },
            tint = Color.White
        )

        val totalCredit = mCurrentAmount.value
        // Rect.Zero is treated like null, so all-zero bounds do not put the credit row at the very
        // top.
        if (totalCredit != null && totalCredit != Rect.Zero) {
            // Top edge of the tracked bounds, converted to dp
            val creditTop = with(LocalDensity.current) { mCurrentAmount.value?.top?.toDp() }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .height(50.dp)
                    .fillMaxWidth(1f)
                    .padding(horizontal = 8.dp)
                    .background(Color.White, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp)
                    .constrainAs(jalroTecMessage) {
                        // Offsets the row from the parent's top by the tracked top plus 4dp, or by
                        // 0dp when no top is available.
                        top.linkTo(
                            parent.top,
                            margin = if (creditTop != null) creditTop + 4.dp else 0.dp
                        )
                    }
            ) {
                Text(
                    stringResource(R.string.page_account_10bis_credit),
                    modifier = Modifier.padding(end = 4.dp),
                    style = ColorTokens.creditText.boldTextStyle(14.sp)
                )
                Image(
                    painter = painterResource(R.drawable.ic_ten_bis_credit_bottom_sheet),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    colorFilter = ColorFilter.tint(ColorTokens.creditIcon)
                )
            }
        }

        // Hangs 16dp below the credit row; linking both start and end to the parent centres it
        // horizontally.
        Image(
            painter = painterResource(R.drawable.ic_auto_credit_spotlight_arrow),
            contentDescription = null,
            modifier = Modifier.constrainAs(
                spotlightArrow,
                {
                    top.linkTo(
                        jalroTecMessage.bottom,
                        margin = 16.dp
                    )
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            )
        )

        // Sits 16dp below the arrow and is centred the same way.
        Text(
            text = stringResource(R.string.page_account_spotlight_title),
            modifier = Modifier.constrainAs(
                titleMessage,
                {
                    top.linkTo(
                        spotlightArrow.bottom,
                        margin = 16.dp
                    )
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
            ),
            textAlign = TextAlign.Center,
            style = Color.White.regularTextStyle(22.sp)
        )

        // Sits 8dp below the title. The padding comes after constrainAs, so it insets the text
        // inside its constrained bounds.
        Text(
            text = stringResource(R.string.page_account_spotlight_subtitle),
            modifier = Modifier
                .constrainAs(
                    useCreditsBody,
                    {
                        top.linkTo(
                            titleMessage.bottom,
                            margin = 8.dp
                        )
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                )
                .padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = Color.White.boldTextStyle(16.sp)
        )
    }
}
