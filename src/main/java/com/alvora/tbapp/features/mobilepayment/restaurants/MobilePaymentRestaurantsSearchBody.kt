/*
 * Shows a query field above the restaurants held in the search view model's state flow. Each edit
 * stores the text locally and passes it to the view model's initialize, and the matches come back
 * as the visible list in that state. A click on a row goes to the view model's
 * onRestaurantClicked.
 */
package com.alvora.tbapp.features.mobilepayment.restaurants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.mobilepayment.restaurants.RestaurantsSearchViewModelBase
import com.alvora.tbapp.R
import localization.LocaleManager

/**
 * The cashier restaurant search: a query field that filters the nearby restaurants through the
 * view model, and the matching restaurants; a click opens the restaurant's payment code.
 */
@Composable
internal fun MobilePaymentRestaurantsSearchBody(viewModel: RestaurantsSearchViewModelBase, fragment: MobilePaymentRestaurantsSearchFragment) {
    val state by viewModel.restaurantsState.collectAsState()
    // The query lives only in composition and starts empty each time the body enters it; the view
    // model hears of it only through initialize.
    val query = remember { mutableStateOf("") }
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = query.value,
            onValueChange = { query.value = it; viewModel.initialize(it) },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.page_search_restaurants_header)) },
            singleLine = true,
        )
        LazyColumn(Modifier.fillMaxSize()) {
            items(state.mobilePaymentRestaurantsVisibleList) { restaurant ->
                Column(Modifier.fillMaxWidth().clickable { viewModel.onRestaurantClicked(restaurant) }.padding(16.dp)) {
                    // Same rules as the entry screen: the name comes from key "name" in Hebrew and
                    // from "nameEn" otherwise, empty when absent, and a null address or distance
                    // drops out of the " · " line.
                    Text(restaurant.localizationName[if (LocaleManager.isHebrew()) "name" else "nameEn"].orEmpty())
                    Text(listOfNotNull(restaurant.addressString, restaurant.distanceFromCurrentLocationString).joinToString(" · "))
                }
                HorizontalDivider()
            }
        }
    }
}
