/*
 * Renders money cards as a tappable list. MoneyCardList builds a Scaffold whose top bar comes from
 * ComposableSectionRenderer and whose body is a LazyColumn of MoneyCardItem rows with dividers
 * between them. Each row shows an icon, the holder name with the last digits, an activation status
 * label and an arrow. Tapping a row passes that card to listener.onMoneyCardSelected. The same
 * listener is shared by the top bar and every row.
 */
package app.moneycard2

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCard
import app.groceries.ui.ColorTokens
import ralvolor.boldTextStyleDefaults
import ralvolor.clickableModifier
import ralvolor.regularTextStyle as statusTextStyleDefaults
import androidx.compose.runtime.currentComposer
import app.dinein.ui.ComposableSectionRenderer
import moneycard.selection.MoneyCardSelectionView
import theme.AppColors

@Composable
fun MoneyCardItem(moneyCard: MoneyCard, listener: MoneyCardSelectionView) {
    // The click lambda is remembered with listener and moneyCard as keys, so recompositions reuse
    // it until one of them changes.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clickableModifier(
                onClick = remember(listener, moneyCard) {
                    { listener.onMoneyCardSelected(moneyCard) }
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painter = painterResource(id = R.drawable.ic_money_card), contentDescription = null)
        // Weight 1f gives this text the width left after the status and arrow, and it is cut to
        // one line with an ellipsis so those stay visible; holder "A" with digits "1234" shows "A
        // - 1234".
        Text(
            text = AnnotatedString("${moneyCard.holderName} - ${moneyCard.lastDigits}"),
            modifier = Modifier.padding(start = 8.dp).weight(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = boldTextStyleDefaults(
                fontSize = 16.sp,
                color = ColorTokens.titleText
            )
        )

        // Shows the active label when activated is true and the waiting-for-activation label
        // otherwise.
        Text(
            text =
            if (moneyCard.activated) stringResource(R.string.page_money_active_card)
            else stringResource(R.string.page_money_waiting_for_activation),
            modifier = Modifier.padding(start = 8.dp),
            style = statusTextStyleDefaults(
                fontSize = 14.sp,
                color = ColorTokens.statusText
            )
        )

        Image(
            painter = painterResource(R.drawable.ic_action_arrow),
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp)
        )
    }

}

@Composable
fun MoneyCardList(moneyCards: List<MoneyCard>, listener: MoneyCardSelectionView) {
    // The top bar is built by calling ComposableSectionRenderer directly with the current
    // composer, and both container and content colors are transparent.
    Scaffold(
        topBar = { ComposableSectionRenderer(listener, 3).invoke(currentComposer, 0) },
        containerColor = Color.Transparent,
        contentColor = Color.Transparent
    ) { innerPadding ->

        LazyColumn(
            modifier = Modifier.padding(
                start = 16.dp,
                top = innerPadding.calculateTopPadding() + 16.dp,
                end = 16.dp,
                bottom = innerPadding.calculateBottomPadding() + 16.dp
            )
        ) {
            // Rows are created by index from the list, so an empty list shows only the top bar.
            items(
                count = moneyCards.size
            ) { index ->
                MoneyCardItem(moneyCard = moneyCards[index], listener = listener)
                // Draws a divider only between rows: with three cards, indices 0 and 1 get one and
                // index 2 does not.
                if (index < moneyCards.size - 1) {
                    HorizontalDivider(thickness = 1.dp, color = AppColors.divider)
                }
            }
        }
    }
}
