package app.home3

import app.coupons.CouponOption
import app.menu.usecases.DishCategoryResolver
import com.alvora.tbapp.R
import org.koin.dsl.module

internal object HomeNavigationFactory {

    val definitions = module {
        // A single instance: one list of two coupon sheet options, in this order, shared by every
        // injection point.
        single {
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
    }

}
