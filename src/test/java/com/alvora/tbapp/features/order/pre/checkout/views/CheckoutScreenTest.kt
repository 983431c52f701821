package com.alvora.tbapp.features.order.pre.checkout.views

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import app.dish.usecases.AddDishOperation
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.dish.models.DishToSubmit
import com.alvora.tbapp.features.location.models.user.UserAddress
import com.alvora.tbapp.features.restaurants.menu.views.activity.OrderActivity
import com.alvora.tbapp.features.home.HomeNavigationActivity
import com.alvora.tbapp.features.onboarding.OnBoardingNavigationActivity
import com.alvora.tbapp.features.restaurants.menu.views.compose.RestaurantFragmentCompose
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import shoppingcart.repository.ShoppingCartRepositoryApi
import java.time.Duration
import java.lang.reflect.Proxy
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import io.intercom.android.sdk.Intercom

/**
 * Jobs 29 to 31 on screen: from Home's restaurant row, the menu and the cart, checkout shows the address, the order
 * time (the restaurant's default, as soon as possible) and the tips; the user fills in
 * the address's floor and apartment in the order-address sheet (30), tips, adds two saved cards from the saved
 * payment methods page (31) and splits the bill between them, sends the order (29) and sees it confirmed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.order.pre.checkout.views"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class CheckoutScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }

        /** From Home to the menu of restaurant 101, with five lemonades in the cart, through the cart's "View order", to checkout. */
        fun openCheckout(user: Store.User): Pair<OrderActivity, NavHostFragment> {
            // Robolectric has no Play services, whose maps service makes the map's camera updates (the address
            // section's map fits its markers): a stand-in makes them, and no map applies them.
            CameraUpdateFactory.zza(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java)) { _, method, _ ->
                if (method.returnType == IObjectWrapper::class.java) ObjectWrapper.wrap(Any()) else null
            } as ICameraUpdateFactoryDelegate)
            val koin = GlobalContext.get()
            val a = TestBackend.address(user)
            koin.get<TokenSetter>().setToken(user.accessToken)
            runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken, cellphone = user.cellphone, enabledFeatures = user.features.toList()), true) }
            val address = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName,
                houseNumber = a.houseNumber, addressLat = a.lat, addressLong = a.lng).apply { addressString = a.text; incompleteAddress = true }
            koin.get<app.location.usecases.AddressSelector>().selectAddress(address)
            runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(address) }
            val activity = openMenuFromHome()
            runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }
            // The menu's cart button (RestaurantFragmentCompose.navigateToCart, until the menu draws its basket bar).
            val host = activity.supportFragmentManager.findFragmentById(R.id.restaurant_activity_fragment_root) as NavHostFragment
            host.childFragmentManager.fragments.filterIsInstance<RestaurantFragmentCompose>().single().navigateToCart()
            Screen.click(activity, text = activity.getString(R.string.page_shopping_cart_submission_text_new))
            await(Duration.ofMillis(200)) { host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "CheckoutFragment" } }
            return activity to host
        }

        /** Home, as a returning user's start leaves it, and its list's row of restaurant 101 tapped (scrolled to): its menu. */
        fun openMenuFromHome(): OrderActivity {
            Robolectric.buildActivity(OnBoardingNavigationActivity::class.java).get().markOnBoardingCompleted()
            val home = Robolectric.buildActivity(HomeNavigationActivity::class.java).setup().get()
            var index = 0
            await(Duration.ofMillis(300)) {
                val nodes = Screen.nodes(home, merged = true)
                nodes.firstOrNull { SemanticsActions.OnClick in it.config && it.parent?.config?.contains(SemanticsProperties.HorizontalScrollAxisRange) == false &&
                    it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { t -> t.text.startsWith("Napoli Pizza") } }
                    ?: null.also { nodes.firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config }?.config?.get(SemanticsActions.ScrollToIndex)?.action?.invoke(index++ / 2) }
            }.config[SemanticsActions.OnClick].action!!()
            val menu = Robolectric.buildActivity(OrderActivity::class.java, await(Duration.ofMillis(200)) { shadowOf(home).nextStartedActivity }).setup().get()
            Screen.awaitText(menu) { texts -> texts.takeIf { "Napoli Pizza" in it } }
            return menu
        }

        /** "Send the order" once it is enabled and not in progress (offered to the user again). */
        fun sendButton(activity: Activity): SemanticsNode = activity.getString(R.string.page_checkout_send_order_button).let { text ->
            await(Duration.ofMillis(200)) { Screen.nodes(activity, merged = true).firstOrNull { SemanticsActions.OnClick in it.config &&
                SemanticsProperties.Disabled !in it.config && it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString() == text } }
        }

        /** "Add a payment method", then the saved card ending [lastDigits] ticked and added to the order. */
        fun addSavedCard(activity: Activity, lastDigits: String) {
            Screen.click(activity, text = activity.getString(R.string.page_checkout_add_new_payment_method_action))
            // The device's wallet can't pay (the stand-in's answer), so the page offers no Google Pay.
            assertFalse(activity.getString(R.string.pay_with_google_pay) in Screen.awaitText(activity) { texts -> texts.takeIf { rows -> rows.any { lastDigits in it } } })
            Screen.nodes(activity, merged = true).first { SemanticsActions.OnClick in it.config &&
                it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(lastDigits) == true }
                .config[SemanticsActions.OnClick].action!!.invoke()
            Screen.click(activity, text = activity.getString(R.string.page_existing_payments_append_payments))
        }
    }

    @Test
    fun anOrderSplitBetweenTwoSavedCardsIsSentAndConfirmed() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        val visa = TestBackend.saveCard(user, "4242")
        val other = TestBackend.saveCard(user, "1111")
        val (activity, host) = openCheckout(user)
        val cart = Store.carts.getValue(GlobalContext.get().get<ShoppingCartRepositoryApi>().getShoppingCartGuid())
        val a = user.addresses.last()

        // The address lacks its details: its link opens the order-address sheet, where floor and apartment are filled in.
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == activity.getString(R.string.order_options_delivery_asap_without_time) } }
        Screen.click(activity, text = activity.getString(R.string.page_checkout_add_address_details_button))
        val sheet: View = await(Duration.ofMillis(200)) { ShadowDialog.getLatestDialog()?.window?.decorView?.findViewById<EditText>(R.id.floor_input)?.rootView }
        sheet.findViewById<EditText>(R.id.floor_input)!!.setText("3")
        sheet.findViewById<EditText>(R.id.apartment_input)!!.setText("12")
        sheet.findViewById<View>(R.id.update_button)!!.performClick()
        await(Duration.ofMillis(200)) { a.floor.takeIf { it == "3" && a.apartment == "12" && cart.addressId == a.id && ShadowDialog.getLatestDialog()?.isShowing == false } }

        // A tip of 10: the bill's total is 60 + 12 + 10.
        Screen.click(activity, text = activity.getString(R.string.page_checkout_tip_small_amount_button))
        Screen.awaitText(activity) { texts -> texts.firstOrNull { it == "₪82" } }

        // Two saved cards from the saved payment methods page; 30 goes on the second, the first takes the rest.
        addSavedCard(activity, "4242")
        addSavedCard(activity, "1111")
        // The amounts can be edited once both cards are on the order and the page has taken them in (it is enabled again).
        val page = { host.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "CheckoutFragment" }?.view }
        fun amount(index: Int) = Screen.nodes(activity).firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "checkoutSplitPaymentItemTag_$index" &&
            SemanticsActions.SetText in it.config && it.config.getOrElseNullable(SemanticsProperties.Disabled) { null } == null }
        val field = await(Duration.ofMillis(200)) { amount(1)?.takeIf { page()?.isEnabled == true } }
        // The user taps the second card's amount, types 30 and taps done; the first card then shows the rest, 52.
        field.config[SemanticsActions.RequestFocus].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("30"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        field.config[SemanticsActions.OnImeAction].action!!.invoke()
        await(Duration.ofMillis(200)) { listOf(0, 1).map { amount(it)?.config?.get(SemanticsProperties.EditableText)?.text }.takeIf { it == listOf("52", "30") && page()?.isEnabled == true } }
        // Sent without the order-type picker: the menu opened with the restaurant's default time (as soon as possible).
        Screen.click(activity, text = activity.getString(R.string.page_checkout_send_order_button))

        // Sent with both cards, and the confirmation page opens with the order.
        val order = await(Duration.ofMillis(200)) { Store.orders.values.firstOrNull { it.userId == user.id } }
        assertEquals(82.0, order.billing.total, 0.001)
        assertEquals(mapOf(visa to 52.0, other to 30.0), order.payments.associate { it["cardId"] to it["sum"] })
        val confirmation = Robolectric.buildActivity(NewGraphedActivity::class.java, await(Duration.ofMillis(200)) { shadowOf(activity).nextStartedActivity }).setup().get()
        Screen.awaitText(confirmation) { texts -> texts.firstOrNull { it == "Napoli Pizza" } }
        // The chat service gets the order as the user's last order, its coupon id under the name the others' form gives.
        assertTrue(Intercom.client().userAttributes.any { "last_order_coupon_id" in it.attributes })
    }
}
