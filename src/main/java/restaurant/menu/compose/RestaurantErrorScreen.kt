package restaurant.menu.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvora.tbapp.R

/** The restaurant page when it could not load: a close icon (reported as not a system back) and the failure message. */
@Composable
fun RestaurantError(onBackClicked: (Boolean) -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Icon(painterResource(R.drawable.ic_close_rounded_grey), null, Modifier.clickable { onBackClicked(false) })
        Text(stringResource(R.string.page_restaurant_menu_loading_failed_message), Modifier.padding(top = 24.dp))
    }
}
