package app.restaurants.list

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/**
 * The label beside the map button of the restaurant list; the button shows it only while the list
 * rests at either edge.
 */
@Composable
fun MapFabLabel() {
    Text(
        text = stringResource(id = R.string.page_dine_in_res_list_show_on_map),
        modifier = Modifier.padding(end = 8.dp),
    )
}
