package com.alvora.tbapp.features.order.pre.checkout.views

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.dish.usecases.AddDishOperation
import app.flowstate.ResultState
import app.groceries.menu.RestaurantMenuViewModel
import app.restaurant.menu.RestaurantArgs
import app.restaurant.menu.RestaurantMenuEvent
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import shoppingcart.repository.ShoppingCartRepositoryApi
import java.time.Duration

/** Job 29 on screen: the checkout page shows the cart's bill and its payment section. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.order.pre.checkout.views"] // a sandbox of its own: Compose recomposes only in a sandbox's first test (FirstRunTest),
)
class CheckoutScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun checkoutShowsTheBill() {
        ShadowChoreographer.setPaused(true)
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val address = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName, houseNumber = a.houseNumber)
        runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(address) }
        // The restaurant page opens restaurant 101 (its view model, as the page gets it from Koin); five lemonades go in the cart.
        val menu = koin.get<RestaurantMenuViewModel>()
        menu.handleEvent(RestaurantMenuEvent.OnRestaurantCreated(RestaurantArgs(101, false, null, true, false, null, false, 0, -1, null)))
        TestBackend.await(Duration.ofMillis(100)) { menu.state.value.uiState.menuState.takeIf { it is ResultState.Success } }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }
        runBlocking { koin.get<ShoppingCartRepositoryApi>().fetchCart() } // the cart screen loads the cart (CartReviewTest)

        // The checkout graph, in the app's activity that hosts a graph by its id.
        val intent = Intent(ApplicationProvider.getApplicationContext(), com.alvora.tbapp.base.activity.NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.checkout_nav_graph)
        val activity = Robolectric.buildActivity(com.alvora.tbapp.base.activity.NewGraphedActivity::class.java, intent).setup().get()

        // The bill: five lemonades (60) and the delivery fee (12); the payment section offers to add a payment method.
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == "₪72" } }
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == activity.getString(R.string.page_checkout_add_new_payment_method_action) } }
    }


}
