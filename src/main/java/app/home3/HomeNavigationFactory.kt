package app.home3

import app.coupons.model.CouponOption
import account.SharedAccountUpdateViewModel
import app.menu.usecases.DishCategoryResolver
import deeplink.QaDebugProvider
import com.alvora.tbapp.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal object HomeNavigationFactory {

    val definitions = module {
        // A single instance: one list of two coupon sheet options, in this order, shared by every
        // injection point. These are the options shown while no coupon is applied, so the coupons
        // view model finds them under that name.
        single(named("no_coupon_options_items")) {
            listOf(
                CouponOption(
                    R.string.coupons_bottom_sheet_enter_coupon_code_option,
                    R.color.dark_blue,
                    0
                ),
                CouponOption(
                    R.string.coupons_bottom_sheet_my_coupons_option,
                    R.color.dark_blue,
                    1
                )
            )
        }
        // A factory binding, so each request gets a new resolver.
        factory { DishCategoryResolver() }
        // The home activity's account-update view model, shared with the account screens it
        // hosts, and the QA-debug switch's context.
        viewModel { SharedAccountUpdateViewModel() }
        single { QaDebugProvider(QaDebugProvider.ContextProvider(androidContext())) }
    }

}
