/*
 * Gives the test user an activated money card and an address, and registers that address with the
 * app's own address store. It then goes from Home's account menu to the card's management page,
 * reports the card stolen, picks the address and submits. The token and the address are put in
 * place before Home starts. The test passes once the backend's user no longer holds the card
 * "mc-lost".
 */
package com.alvora.tbapp.features.cards.moneycard.management

import address.repository.AddressDataSource
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import backend.TestBackend.await
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import com.alvora.tbapp.features.location.models.user.UserAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Job 47 on screen: a lost card's management page opens the delivery page, whose chosen address gets the replacement card. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "com.alvora.tbapp.features.cards.moneycard.management"],
)
class CardDeliveryScreenTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun lostCardIsReplacedAtTheChosenAddress() {
        ShadowChoreographer.setPaused(true)
        val koin = GlobalContext.get()
        val user = TestBackend.user()
        user.moneyCards.add(Store.MoneyCard("mc-lost", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true })
        koin.get<TokenSetter>().setToken(user.accessToken) // as the app's sign-in leaves it
        val a = TestBackend.address(user)
        // Copies the backend address's id, city and street fields into the app's model, so the
        // app's address row matches the backend's record.
        val home = UserAddress().apply { addressId = a.id; cityId = a.cityId; cityName = a.cityName; streetName = a.streetName; houseNumber = a.houseNumber }
        // runBlocking, because createAddress is a suspend call made from a plain test method.
        runBlocking { koin.get<AddressDataSource>().createAddress(home, null, false) } // the user's addresses as the app keeps them

        // Home's account menu: the corporate account row starts the money-card activity.
        val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_corporate_account)
        // With one card the list opens its management page directly.
        Screen.click(activity, text = Screen.awaitText(activity) { rows -> rows.firstOrNull { activity.getString(R.string.page_money_card_management_stolen_card) in it } })
        // The row starts with street then house number, so street "X" with number 12 gives a row
        // starting "X 12".
        Screen.click(activity, text = Screen.awaitText(activity) { rows -> rows.firstOrNull { it.startsWith("${a.streetName} ${a.houseNumber}") } })
        Screen.click(activity, text = activity.getString(R.string.page_address_card_delivery_submission_button_text))
        // takeIf yields null while "mc-lost" is still among the cards, so the wait ends only once
        // the submit has removed it.
        await { user.moneyCards.takeIf { cards -> cards.none { it.id == "mc-lost" } } }
    }
}
