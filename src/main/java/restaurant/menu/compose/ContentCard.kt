/*
 * Wraps snackbar data in a card with 8dp rounded corners and 8dp elevation. SectionCard shows only
 * the message text of a SnackbarMessage, while HeaderCard passes its SnackbarDataImpl to
 * HeaderContent, which lays out the message and the action.
 */
package restaurant.menu.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.snackbar.SnackbarMessage
import app.ui.compose2.SnackbarDataImpl

@Composable
fun SectionCard(
    data: SnackbarMessage,
    modifier: Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        Column {
            Text(text = data.message)
        }
    }
}

@Composable
fun HeaderCard(
    data: SnackbarDataImpl,
    modifier: Modifier,
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 8.dp,
    ) {
        HeaderContent(data)
    }
}
