/*
 * Shows one dish screen for the dish, action and restaurant passed as navigation arguments, drawn
 * by DishFragmentUi inside the binding's root view. onCreate hands the arguments to
 * BaseDishViewModel before any view exists. onViewCreated then gives the UI both Koin view models,
 * the arguments, two injected price formats and this fragment as its dismiss callback. Closing
 * goes through dismiss, which stores whether this was an edit and pops the back stack.
 */
package com.alvora.tbapp.features.dish

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import dish.assignedusers.AssignedUsersViewModelBase
import by.kirich1409.viewbindingdelegate.viewBinding
import com.alvora.tbapp.R
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseScreenId
import com.alvora.tbapp.databinding.FragmentDishBinding
import com.alvora.tbapp.features.dish.models.DishAction
import ralvolor.findNavController
import extensions.setSavedStateValue
import fragment.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import app.tracking.AnalyticsDispatcher
import app.dish.ui.DismissCallback
import app.dish.ui.DishFragmentUi
import dish.viewmodel.BaseDishViewModel
import dish.viewmodel.DishFragmentArgs
import java.text.DecimalFormat

class DishFragment :
    BaseFragment(R.layout.fragment_dish),
    DismissCallback {

    private val binding: FragmentDishBinding by viewBinding(FragmentDishBinding::bind)

    private val viewModel: BaseDishViewModel by viewModel()
    private val actionViewModel: AssignedUsersViewModelBase by viewModel()

    private val navArgs: DishFragmentArgs by navArgs()

    /**
     * The two formats differ only by their Koin qualifier names, so swapping the names here swaps
     * which format each kind of price gets in the UI.
     */
    private val addOnPriceFormat: DecimalFormat by inject(named("add_on_price_format"))
    private val priceFormat: DecimalFormat by inject(named("price_format"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs again whenever the fragment is recreated, so both calls repeat then, even
        // though the Koin view model may have survived from before.
        viewModel.registerChoices(navArgs.dish.choices, navArgs.dishAction)
        viewModel.removeDish(
            dish = navArgs.dish,
            restaurantId = navArgs.restaurantId
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reports the product page again.
        AnalyticsDispatcher.show(
            requireActivity(),
            FirebaseScreenId.PRODUCT_PAGE.id
        )
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lay the content out behind the status bar
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        binding.root.setContent {
            DishFragmentUi(
                viewModel = viewModel,
                assignedUsersViewModel = actionViewModel,
                args = navArgs,
                dismissCallback = this,
                addOnPriceFormat = addOnPriceFormat,
                priceFormat = priceFormat
            )
        }
    }

    override fun dismiss() {
        // Stores true only when the screen was opened with DishAction.EDIT, and does so before
        // popping, while this destination is still on the stack.
        setSavedStateValue("dish_edit", navArgs.dishAction == DishAction.EDIT)
        findNavController().popBackStack()
    }
}
