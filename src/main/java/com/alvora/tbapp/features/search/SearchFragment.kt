package com.alvora.tbapp.features.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.compose.GroceriesMenuCallbacks
import app.compose.SearchFragmentUi
import app.search.models.DishItem
import app.search.models.RestaurantItem
import app.search2.SearchViewModelBase
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.OpenDiscoverTabRunnable
import searchresults.SearchItem

/** The SEARCH tab of the home: restaurants, cuisines and dishes that match the typed query. */
class SearchFragment : Fragment(), GroceriesMenuCallbacks {
    private val viewModel by viewModel<SearchViewModelBase>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { showSearch() }

    private fun ComposeView.showSearch() = setContent { SearchFragmentUi(viewModel, this@SearchFragment) }

    /** Leaving the search goes back to the DISCOVER tab. */
    override fun onCancelClicked() {
        view?.post(OpenDiscoverTabRunnable(this))
    }

    /** The query is cleared and the screen composed anew, so its text field starts empty again. */
    override fun onResetSearchClicked() {
        viewModel.setQuery("")
        (view as? ComposeView)?.run {
            disposeComposition()
            showSearch()
        }
    }

    /** A restaurant or a dish opens the restaurant's menu for the selected address and route. */
    override fun onItemClicked(item: SearchItem) {
        val (restaurant, dishId) = when (item) {
            is RestaurantItem -> item.restaurant to null
            is DishItem -> item.restaurant to item.dishId
            else -> return
        }
        startActivity(
            Intent(requireContext(), OrderActivity::class.java).apply {
                viewModel.selectedRoute?.let { putExtra("selected_route", it.value) }
                putExtra("address", viewModel.selectedAddress)
                putExtra("restaurant_id", restaurant.id)
                dishId?.let { putExtra("dish_id", it) }
            }
        )
    }
}
