/*
 * Bottom sheet that renders restaurant discount content in Compose and asks its view model to load
 * data for the navigation arguments' source id and first-user flag. The fragment itself is passed
 * to the content as its CloseListener, and a close navigates up, leaving the sheet.
 */
package com.alvora.tbapp.features.restaurants.discounts.ui.views

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.RestaurantDiscountArgs
import base.BaseBottomSheetFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.databinding.BottomSheetRestaurantCouponsBinding
import components.CloseListener
import components.RestaurantDiscountContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.RestaurantDiscountViewModel

class RestaurantDiscountInfoFragment : BaseBottomSheetFragment(R.layout.bottom_sheet_restaurant_coupons), CloseListener {

    private val binding by viewBinding(BottomSheetRestaurantCouponsBinding::bind)

    private val args by navArgs<RestaurantDiscountArgs>()
    private val viewModel: RestaurantDiscountViewModel by viewModel()

    override fun onCloseClicked() {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout extend under the system bars while keeping the insets stable.
        view.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        binding.composeView.setContent {
            RestaurantDiscountContent(viewModel, args.isFirstForUser, this@RestaurantDiscountInfoFragment)
        }
        // Runs on every view creation, so the data is requested again whenever the view is
        // recreated.
        viewModel.restaurantDiscountData(args.sourceId, args.isFirstForUser)
    }
}
