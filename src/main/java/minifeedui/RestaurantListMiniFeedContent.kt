package minifeedui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.restaurants.minifeed2.MiniFeedDirections
import com.alvora.tbapp.R
import com.alvora.tbapp.features.restaurants.minifeed.RestaurantListMiniFeedFragment
import app.restaurants.minifeed2.RestaurantListMiniFeedContent as MiniFeedBody

/**
 * The mini feed screen of [RestaurantListMiniFeedFragment]: a back button over the feed's title and
 * restaurants (the view model's items, which the fragment loads before it sets this content).
 */
@Composable
fun RestaurantListMiniFeedContent(directions: MiniFeedDirections) {
    val fragment = directions as RestaurantListMiniFeedFragment
    val args = fragment.args
    val viewModel = fragment.viewModel
    val context = LocalContext.current
    // The same title the fragment reports: the params' title, else the cuisine id.
    val titleState = remember { mutableStateOf(args.miniFeedParams?.miniFeedTitle ?: args.cuisineType?.id.orEmpty()) }
    val restaurantsState = remember { mutableStateOf(viewModel.uiState.value.items) }
    val isLoadingState = remember { mutableStateOf(false) }
    val isErrorState = remember { mutableStateOf(false) }
    LaunchedEffect(viewModel) { viewModel.uiState.collect { restaurantsState.value = it.items } }
    val body = remember(args, viewModel) {
        MiniFeedBody(context, titleState, restaurantsState, isLoadingState, isErrorState, args.cuisineType, args.miniFeedParams, viewModel, false)
    }
    Scaffold(topBar = {
        IconButton(onClick = { directions.dismiss() }, modifier = Modifier.padding(4.dp)) {
            Icon(painterResource(R.drawable.ic_back_black), null)
        }
    }) { padding -> body.invoke(padding, currentComposer, 0) }
}
