package com.alvora.tbapp.features.shoppingcart.views

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dish.usecases.AddDishOperation
import app.network3.TokenSetter
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.restaurants.menu.views.compose.RestaurantFragmentCompose
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 27 on screen: from the menu, the cart button opens the cart page, which lists the dishes put in the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.shoppingcart.views"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class ShoppingCartScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun cartButtonOpensTheCartWithItsDishes() {
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val address = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName, houseNumber = a.houseNumber)
        runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(address) }

        // The menu of restaurant 101, as a restaurant card opens it; the dish page puts three lemonades in the cart.
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java)
            .putExtra("restaurant_id", 101).putExtra("address", address)
            .putExtra("get_restaurant_profile", true).putExtra("selected_route", 1)
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        Screen.awaitText(activity) { texts -> texts.takeIf { "Napoli Pizza" in it } }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 3, categoryID = 1012), 101) }

        // The menu's cart button.
        val host = activity.supportFragmentManager.findFragmentById(R.id.restaurant_activity_fragment_root) as NavHostFragment
        host.childFragmentManager.fragments.filterIsInstance<RestaurantFragmentCompose>().single().navigateToCart()
        repeat(60) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500)); Thread.sleep(50)
            val texts = Screen.nodes(activity, merged = true).mapNotNull { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }?.joinToString() }
            if (texts.any { "Lemonade" in it }) return
        }
        val cart = host.childFragmentManager.fragments.filterIsInstance<ShoppingCartFragment>().singleOrNull()
        error("cart page: $cart ${cart?.view?.width}x${cart?.view?.height}, state: ${cart?.viewModel?.uiState?.value?.items?.map { it.dish.dishName }}; nodes: " + Screen.nodes(activity).map { it.boundsInRoot.toString() + it.config.toString().take(160) } + "; backend: " + backend.Backend.log)
    }
}
