package com.alvora.tbapp.features.payments.existing.views

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dish.usecases.AddDishOperation
import app.network3.TokenSetter
import app.payments.usecases.ActivePaymentsFlowSource
import app.payments.usecases.PaymentsUpdateSource
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertTrue
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.base.activity.NewGraphedActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import shoppingcart.repository.ShoppingCartRepositoryApi

/** Job 31 on screen: checkout's "add payment method" opens the saved payment methods page, which lists the user's saved card. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher",
        "com.alvora.tbapp.features.payments.existing.views"] // a sandbox of its own: Compose recomposes only in a sandbox's first test
)
class ExistingPaymentsScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun addPaymentMethodOpensTheSavedCards() {
        ShadowChoreographer.setPaused(true)
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        val cardId = TestBackend.saveCard(user, "4242")
        val a = TestBackend.address(user)
        koin.get<TokenSetter>().setToken(user.accessToken)
        runBlocking { koin.get<UserDataSource>().updateUser(User(encryptedID = user.encryptedId, userId = user.id, accessToken = user.accessToken), true) }
        val address = UserAddress(addressId = a.id, cityId = a.cityId, cityName = a.cityName, streetID = a.streetId, streetName = a.streetName, houseNumber = a.houseNumber)
        runBlocking { koin.get<ShoppingCartRepositoryApi>().setDeliveryAddress(address) }
        runBlocking { koin.get<AddDishOperation>().addDish(DishToSubmit(id = 10121, quantity = 5, categoryID = 1012), 101) }
        runBlocking { koin.get<ShoppingCartRepositoryApi>().fetchCart() }
        // The user's payment methods for the cart, as checkout's payment handler loads them (PickPaymentTest).
        runBlocking { koin.get<PaymentsUpdateSource>().update(null, true) }

        // The checkout graph in the app's activity that hosts a graph by its id; the user taps "add payment method".
        val intent = Intent(ApplicationProvider.getApplicationContext(), NewGraphedActivity::class.java)
            .putExtra("nav_graph_id", R.navigation.checkout_nav_graph)
        val activity = Robolectric.buildActivity(NewGraphedActivity::class.java, intent).setup().get()
        Screen.click(activity, text = activity.getString(R.string.page_checkout_add_new_payment_method_action))

        // The saved payment methods page with the saved card.
        val host = activity.supportFragmentManager.findFragmentById(R.id.activity_new_graphed_container) as NavHostFragment
        Screen.awaitText(activity) { texts ->
            texts.firstOrNull { "4242" in it }?.takeIf { host.childFragmentManager.fragments.any { f -> f is ExistingPaymentsFragment } }
        }
        // Ticking the card enables the add button.
        Screen.nodes(activity, merged = true).first { SemanticsActions.OnClick in it.config &&
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains("4242") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        Screen.click(activity, text = activity.getString(R.string.page_existing_payments_append_payments))
        // Added: the page closes back to checkout, and the card is among the order's payments.
        Screen.awaitText(activity) { texts -> texts.takeIf { host.childFragmentManager.fragments.none { f -> f is ExistingPaymentsFragment } } }
        val active = runBlocking { koin.get<ActivePaymentsFlowSource>().invoke().first() }
        assertTrue("active: $active", active.any { it.cardId == cardId })
    }
}
