package com.alvora.tbapp.features.shoppingcart.views

import analytics2.AnalyticsEvent
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.analytics2.AbstractValueAdapter
import app.dish.usecases.AddDishOperation
import app.network3.TokenSetter
import app.tracking.AnalyticsDispatcher
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseAppParams
import com.alvora.tbapp.analytics.trackers.trackers.firebase.models.FirebaseEventName
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.order.pre.checkout.views.CheckoutScreenTest
import com.alvora.tbapp.features.restaurants.menu.views.compose.RestaurantFragmentCompose
import com.alvora.tbapp.features.shoppingcart.viewmodels.AgeRestrictionLinkType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import shoppingcart.events.CartEvent
import shoppingcart.repository.ShoppingCartRepositoryApi
import java.time.Duration

/**
 * Jobs 27 and 28 on screen: from Home's restaurant row and its menu, the cart lists its dishes with the bill; the user
 * removes a dish and adds one more (the backend's cart follows) and sees what is missing for the minimum; "View order" is
 * refused below it; in the sheet the error dialog opens a wrong permit code is refused with the backend's message, and
 * the restaurant's code lets the order on to checkout. A tap on a dish shows no error; the cart's age-restriction and
 * coupon links are tracked, and a dish list the cart is given reaches the backend's cart.
 */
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
    fun cartEditsReachTheBackendAndAPermitCodeLetsTheOrderOn() {
        ShadowChoreographer.setPaused(true)
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val address = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName,
            houseNumber = a.houseNumber, addressLat = a.lat, addressLong = a.lng)
        koin.get<app.location.usecases.AddressSelector>().selectAddress(address)
        runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(address) }

        // The menu of restaurant 101, from Home's row; the dish page put two and three lemonades in the cart.
        val activity = CheckoutScreenTest.openMenuFromHome()
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 2, categoryID = 1012), 101) }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 3, categoryID = 1012), 101) }
        val cart = Store.carts.getValue(koin.get<ShoppingCartRepositoryApi>().getShoppingCartGuid())

        // The menu's cart button (RestaurantFragmentCompose.navigateToCart, until the menu draws its basket bar).
        val host = activity.supportFragmentManager.findFragmentById(R.id.restaurant_activity_fragment_root) as NavHostFragment
        host.childFragmentManager.fragments.filterIsInstance<RestaurantFragmentCompose>().single().navigateToCart()
        // Five lemonades (60) and the delivery fee (12).
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == "₪72" } }
        val viewModel = host.childFragmentManager.fragments.filterIsInstance<ShoppingCartFragment>().single().viewModel

        // A tap on a dish's row opens no error dialog.
        val dialogBefore = ShadowDialog.getLatestDialog()
        Screen.nodes(activity, merged = true).first { row -> SemanticsActions.OnClick in row.config &&
            row.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Lemonade" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertSame(dialogBefore, ShadowDialog.getLatestDialog())

        // The first dish is removed, then one more lemonade added: the backend's cart holds four, 2 short of the minimum of 50.
        Screen.click(activity, text = activity.getString(R.string.page_checkout_remove_dish))
        await(Duration.ofMillis(200)) { cart.dishes.singleOrNull()?.takeIf { it.quantity == 3 } }
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == "₪48" } }
        Screen.click(activity, text = "+")
        await(Duration.ofMillis(200)) { cart.dishes.singleOrNull()?.takeIf { it.quantity == 4 } }
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == activity.getString(R.string.page_shopping_cart_missing_minimum_text, "2") } }

        // "View order" below the minimum: the backend refuses and the dialog offers the permit code.
        Screen.click(activity, text = activity.getString(R.string.page_shopping_cart_submission_text_new))
        val dialog = await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog() as? AlertDialog }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val sheet = await(Duration.ofMillis(200)) {
            ShadowDialog.getLatestDialog()?.takeIf { it !== dialog }?.window?.decorView
                ?.takeIf { root -> Screen.nodes(root).any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "repCodeTextField" } }
        }
        Screen.nodes(sheet).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "repCodeTextField" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1234"))
        // A wrong code: the backend refuses it, the sheet stays and shows why; the right one is then taken.
        Screen.click(sheet, text = activity.getString(R.string.page_shopping_cart_permit_code_button))
        await(Duration.ofMillis(200)) { Screen.nodes(sheet).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == "The code is not valid" } }
        Screen.nodes(sheet).first { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "repCodeTextField" }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4321"))
        Screen.click(sheet, text = activity.getString(R.string.page_shopping_cart_permit_code_button))
        await(Duration.ofMillis(200)) { cart.permitCode.takeIf { it == "4321" } }

        // With the code, "View order" goes on to checkout.
        Screen.click(activity, text = activity.getString(R.string.page_shopping_cart_submission_text_new))
        await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "CheckoutFragment" } }

        // The cart's age-restriction and coupon links reach tracking with the link clicked.
        val tracked = mutableListOf<AnalyticsEvent>()
        AnalyticsDispatcher.register(object : AbstractValueAdapter<AnalyticsEvent>() {
            override fun isSupported(event: AnalyticsEvent) = true
            override fun load(event: AnalyticsEvent) = event
            override fun store(value: AnalyticsEvent) { tracked += value }
        })
        viewModel.handleEvent(CartEvent.SendAgeRestrictionEvent(AgeRestrictionLinkType.CANCEL))
        viewModel.handleEvent(CartEvent.SendCouponButtonClickEvent("WELCOME10"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cancel", tracked.last { it.name == FirebaseEventName.HAS_CLICKED_ALCOHOL_POP_UP.eventName }.properties[FirebaseAppParams.LINK_TYPE.param])
        assertEquals("WELCOME10", tracked.last { it.name == FirebaseEventName.COUPON_BUTTON_CLICK.eventName }.properties[FirebaseAppParams.TEXT_LINK.param])

        // A dish list given to the cart goes to the backend's cart.
        viewModel.handleEvent(CartEvent.SetDishList(viewModel.uiState.value.items.map { it.dish.copy(quantity = 5) }))
        await(Duration.ofMillis(200)) { cart.dishes.singleOrNull()?.takeIf { it.quantity == 5 } }
    }
}
