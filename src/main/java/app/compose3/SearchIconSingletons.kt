/*
 * Holds two composable icon lambdas as vals of an object, so each is created once and the same
 * instance is returned on every read. Both draw a 15 dp icon from a drawable resource.
 */
package app.compose3

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import com.alvora.tbapp.R

/**
 * Кэшированные синглтоны для иконок в поиске.
 */
object SearchIconSingletons {

    val futureOrderIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_dine_in_search_future_order),
            contentDescription = "",
            modifier = Modifier.size(15.dp)
        )
    }

    val distanceIcon: @Composable (String) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_distance),
            contentDescription = null,
            modifier = Modifier.size(15.dp)
        )
    }
}
