/*
 * Lays out the dishes-unavailable sheet as one column. The caller owns all state and passes plain
 * values and callbacks, so the sheet only changes when it is recomposed with new lists or flags.
 */
package app.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.groceries.ui.ColorTokens
import com.alvora.tbapp.R
import com.alvora.tbapp.features.dish.models.Dish
import ralvolor.boldTextStyleDefaults
import ralvolor.regularTextStyle

/**
 * The dishes-unavailable sheet: [title], the cart's dishes that can no longer be ordered (struck through) and those that
 * can, the primary button [buttonText] (a spinner while [showProgress]) and a button that keeps the cart as it is.
 */
@Composable
fun DishesContent(
    title: String,
    buttonText: String,
    showProgress: Boolean,
    isPrimary: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    availableDishes: List<Dish>,
    unavailableDishes: List<Dish>,
) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp)) {
        Text(title, style = boldTextStyleDefaults(color = ColorTokens.primaryText, fontSize = 18.sp))
        // Dishes that can no longer be ordered come first, struck through. The dishes still
        // available follow in plain text.
        unavailableDishes.forEach {
            Text(it.dishName, Modifier.padding(top = 8.dp),
                style = regularTextStyle(color = ColorTokens.primaryText, fontSize = 14.sp).copy(textDecoration = TextDecoration.LineThrough))
        }
        availableDishes.forEach { Text(it.dishName, Modifier.padding(top = 8.dp), style = regularTextStyle(color = ColorTokens.primaryText, fontSize = 14.sp)) }
        // The button is disabled while the spinner shows, so repeated taps cannot fire the primary
        // action again during progress.
        Button(onClick = onPrimary, enabled = !showProgress, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            if (showProgress) CircularProgressIndicator() else Text(buttonText)
        }
        // When isPrimary is set, only the primary button is offered and the cart cannot be kept as
        // it is.
        if (!isPrimary) TextButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.cancel)) }
    }
}
