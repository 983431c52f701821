/*
 * Builds a signed-in cart through the Koin graph, then submits a coupon code through
 * CouponsViewModelBase and waits for its result. The accepted code must add a coupon billing line
 * to the cart and change the total. The refused code must return the backend's refusal text as the
 * result.
 */
package app.coupons

import android.os.Looper
import app.dish.usecases.AddDishOperation
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.shoppingcart.models.data.BillingLineType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 34: a coupon code entered on the coupon sheet discounts the cart; a code the backend refuses shows its reason. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class ApplyCouponTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    /**
     * Stops Koin after each test, so no graph from one test is left for the next.
     */
    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    /** A signed-in user's cart with 5 lemonades (60.00) of restaurant 101. */
    private fun cart(): ShoppingCartRepositoryApi {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val cart = koin.get<ShoppingCartRepositoryApi>()
        runBlocking { cart.setDeliveryAddress(UserAddress(addressId = a.id, cityId = a.cityId, streetID = a.streetId, houseNumber = a.houseNumber)) }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }
        return cart
    }

    private fun enter(code: String): String {
        val viewModel = GlobalContext.get().get<CouponsViewModelBase>()
        // Tags the request as coming from the shopping-cart screen.
        viewModel.setScreenSource("shopping_cart")
        viewModel.addCoupon(code)
        // Polls up to 200 times, about 10 seconds. On timeout it fails with the backend's request
        // log.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Returns from enter itself, since repeat is inline.
            viewModel.addCouponResult.value?.let { return it.content }
            Thread.sleep(50)
        }
        error("timed out; backend calls: " + backend.Backend.log)
    }

    @Test
    fun couponDiscountsTheCart() {
        val cart = cart()
        // An accepted coupon yields the content "successResult".
        assertEquals("successResult", enter("WELCOME20"))
        val coupon = cart.getShoppingCart().billingLines.first { it.type == BillingLineType.DISCOUNT_COUPON.code }
        // The coupon line holds a negative amount, -20.0.
        assertEquals(-20.0, coupon.amount, 0.001)
        // This is the total to charge that the test backend computes once the coupon is applied.
        assertEquals(52.0, cart.getShoppingCart().billingLines.first { it.type == BillingLineType.TOTAL_TO_CHARGE.code }.amount, 0.001)
    }

    @Test
    fun refusedCouponShowsWhy() {
        cart()
        // The refusal reason comes back as the result's content.
        assertEquals("The coupon is not valid at this restaurant", enter("SAKURA10"))
    }
}
