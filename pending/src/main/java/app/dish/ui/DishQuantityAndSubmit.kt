/*
 * Draws the quantity stepper and submit button for a dish, holding its inputs as constructor
 * fields and composing them when invoked. The class never writes the quantity itself: both icons
 * only pass the proposed new value to onQuantityChange. The shown number changes once the caller
 * writes that value into the shared state. Submission and its enabled flag are passed straight to
 * the primary button.
 */
package app.dish.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.PrimaryButton
import app.groceries.ui.ColorTokens
import app.ui.testtags.tagged
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.DishAction
import ralvolor.clickableModifier
import ralvolor.regularTextStyle
import app.ui.shared.q4_2

/**
 * action sets the lower bound on decrements. quantity is read on each composition and again inside
 * the click handlers, so a tap acts on its latest value.
 */
class DishQuantityAndSubmit(
    private val buttonText: AnnotatedString,
    private val enabled: Boolean,
    private val onSubmit: () -> Unit,
    private val onQuantityChange: (quantity: Int) -> Unit,
    private val action: DishAction,
    private val quantity: MutableState<Int>
) {

    @Composable
    operator fun invoke() {
        // Recomposition after the caller stores the new quantity refreshes this text.
        val quantityText = quantity.value.toString()
        val addQuantity = painterResource(id = R.drawable.ic_add_content_brand)
        val removeQuantity = painterResource(id = R.drawable.ic_remove_content_brand)
        // A new dish cannot go below a quantity of one, so the remove icon is shown as disabled
        val quantityTextColor =
            if (action == DishAction.ADD && quantity.value == 1)
                // Used only as the remove icon's tint; the add icon is drawn untinted.
                ColorTokens.iconDisabled
            else
                ColorTokens.iconBrand
        val quantityTextStyle =
            regularTextStyle(
                color = ColorTokens.textPrimary,
                size = 16.sp
            )

        Column(
            modifier = q4_2.b(Modifier.padding(16.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Sends quantity plus one with no upper bound checked here, so 3 becomes a request
                // for 4.
                Image(
                    modifier = Modifier
                        .size(50.dp)
                        .clickableModifier(
                            onClick = { onQuantityChange(quantity.value.inc()) }
                        )
                        .tagged("addQuantityButton"),
                    painter = addQuantity,
                    contentScale = ContentScale.Inside,
                    contentDescription = null
                )
                Text(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    text = quantityText,
                    style = quantityTextStyle
                )
                // The tap is ignored for a new dish at quantity 1. For any other action the
                // decrement is sent unchecked, so 1 becomes a request for 0.
                Image(
                    modifier = Modifier
                        .size(50.dp)
                        .clickableModifier(
                            onClick = {
                                if (!(action == DishAction.ADD && quantity.value == 1)) {
                                    onQuantityChange(quantity.value.dec())
                                }
                            },
                        )
                        .tagged("removeQuantityButton"),
                    painter = removeQuantity,
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(quantityTextColor),
                    contentDescription = null,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // enabled affects only this button; the stepper stays clickable either way.
            PrimaryButton(
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .tagged("submitDishButton"),
                paddingModifier = Modifier
                    .fillMaxWidth()
                    .tagged("submitDishButton"),
                text = buttonText,
                addPadding = true,
                enabled = enabled,
                onClick = { onSubmit() }
            )
        }
    }
}
