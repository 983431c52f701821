package app.checkout.viewmodel

import address.AddressDetails
import android.os.Looper
import app.dish.usecases.AddDishOperation
import app.flowstate.ResultState
import app.groceries.menu.RestaurantMenuViewModel
import app.location.usecases.AddressSelector
import app.network3.TokenSetter
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import backend.Store
import backend.TestBackend
import checkout.CheckoutAction
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import payments.repository.PaymentsRepository
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 29: the checkout pays the cart with a saved card and submits the order. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher"],
)
class SubmitOrderTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @org.junit.After fun stopApp() { org.koin.core.context.stopKoin() }

    @Test
    fun checkoutSubmitsTheOrder() {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val cardId = TestBackend.saveCard(user)
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        // Home: the address picked and put in the cart; the menu of restaurant 101; five lemonades added.
        val address = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName, houseNumber = a.houseNumber)
        koin.get<AddressSelector>().selectAddress(address)
        runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(address) }
        val menu = koin.get<RestaurantMenuViewModel>()
        menu.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        await { menu.state.value.uiState.menuState.takeIf { it is ResultState.Success } }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }
        runBlocking { koin.get<ShoppingCartRepositoryApi>().fetchCart() } // the cart screen loads the cart (CartReviewTest)

        // The checkout screen: it loads the payment methods, the user adds the saved card, then sends the order.
        val viewModel = koin.get<CheckoutStateViewModel>()
        state = { viewModel.state.value.toString() + " payments: " + koin.get<PaymentsRepository>().payments }
        viewModel.dispatch(CheckoutAction.OnScreenResumed)
        val card = await { koin.get<PaymentsRepository>().payments.firstOrNull { it.cardId == cardId } }
        viewModel.dispatch(CheckoutAction.OnAddOptionalPaymentClicked(card))
        await { koin.get<PaymentsRepository>().payments.firstOrNull { it.cardId == cardId && it.sum > 0 } }
        viewModel.dispatch(CheckoutAction.OnSubmitOrderClicked(AddressDetails(phoneNumber = "0501234567")))
        val order = await { Store.orders.values.firstOrNull { it.userId == user.id } ?: null.also { check(viewModel.state.value.submitOrderState !is app.flowstate.CompletableState.Failed) { "${viewModel.state.value.submitOrderState}" } } }
        assertEquals(72.0, order.billing.total, 0.001)
        assertEquals(listOf(cardId), order.payments.map { it["cardId"] })
    }

    private var state: () -> String = { "" }

    private fun <T> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        error("timed out; backend calls: " + backend.Backend.log + ", checkout: " + state())
    }
}
