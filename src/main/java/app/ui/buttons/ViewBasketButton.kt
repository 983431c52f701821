package app.ui.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The "view basket" bar of a menu: the item count, the label and the basket's price; a loader replaces the count while loading. */
@Composable
fun ViewBasketButton(text: String, priceText: String, priceContentDescription: String, itemsCount: String, isLoading: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            if (isLoading) CircularProgressIndicator() else Text(itemsCount)
            Text(text, Modifier.weight(1f).padding(horizontal = 12.dp))
            Text(priceText, Modifier.semantics { contentDescription = priceContentDescription })
        }
    }
}
