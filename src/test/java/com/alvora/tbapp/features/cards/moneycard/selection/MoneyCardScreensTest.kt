package com.alvora.tbapp.features.cards.moneycard.selection

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.alvora.tbapp.databinding.BottomSheetCancelCardBinding
import com.alvora.tbapp.features.cards.moneycard.management.CancelMoneyCardBottomSheet
import androidx.compose.ui.semantics.SemanticsProperties
import app.network3.TokenSetter
import backend.Store
import backend.TestBackend
import com.alvora.tbapp.R
import com.alvora.tbapp.Screen
import com.alvora.tbapp.SignedInHome
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.account.modules.UserDataSource
import com.alvora.tbapp.features.cards.moneycard.MoneyCardsManagementActivity
import kotlinx.coroutines.Dispatchers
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
import java.time.Duration

/**
 * Jobs 47 and 49 on screen: the money-card page, opened from Home's account menu, lists the user's cards; an active card opens its management page with the
 * card's actions, whose cancel sheet shows its labels; linking a credit card opens the over-the-limit page, where the rule's limits are set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [com.alvora.tbapp.ProvidersFirst::class, com.alvora.tbapp.FrameworkSqlite::class],
    instrumentedPackages = ["com.alvora.tbapp.application", "app.di9", "net.zetetic.database.sqlcipher", "moneycard.selection"],
)
class MoneyCardScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun backend() { TestBackend.start() }
    }

    @Test
    fun cardListOpensTheCardsManagement() {
        ShadowChoreographer.setPaused(true)
        val user = TestBackend.user()
        val on = Store.MoneyCard("mc-on", "4580000011112222", "77", "Lunch", 500.0).apply { activated = true }.also { user.moneyCards.add(it) }
        val cardId = TestBackend.saveCard(user, lastDigits = "4242")
        val card = user.cards.first { it.id == cardId }
        user.moneyCards.add(Store.MoneyCard("mc-new", "4580000055556666", "77", "Lunch", 500.0))
        // Home's account menu: the corporate account row starts the money-card activity.
        val activity = SignedInHome.openAccountPage(SignedInHome.start(user), R.string.page_account_corporate_account)
        val waiting = activity.getString(R.string.page_money_waiting_for_activation)
        Screen.awaitText(activity) { rows -> rows.firstOrNull { "6666" in it && waiting in it } }
        val active = Screen.awaitText(activity) { rows -> rows.firstOrNull { "2222" in it && activity.getString(R.string.page_money_active_card) in it } }

        Screen.click(activity, text = active)
        val cancel = activity.getString(R.string.page_money_card_management_cancel_card)
        Screen.awaitText(activity) { rows -> rows.firstOrNull { it == cancel } }

        // The cancel sheet: its heading, field and buttons carry their labels, one below another; "Keep the card" goes back.
        Screen.click(activity, text = cancel)
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.activity_money_cards_management_container) as NavHostFragment
        fun sheet() = host.childFragmentManager.fragments.filterIsInstance<CancelMoneyCardBottomSheet>().firstOrNull()
        val sheet = BottomSheetCancelCardBinding.bind(TestBackend.await(Duration.ofMillis(200)) { sheet()?.view })
        val labels = listOf(R.string.cancel_card_sheet_title, R.string.cancel_card_sheet_comment_hint, R.string.cancel_card_sheet_submit_button, R.string.cancel_card_sheet_decline_button)
        assertEquals(labels.map(activity::getString), with(sheet) { listOf(cancelMoneyCard.text, cancelCardSheetCommentInput.hint, cancelCardSheetSubmitButton.text, cancelCardSheetDeclineButton.text) }.map { it.toString() })
        with(sheet) { listOf(cancelMoneyCard, cancelCardSheetCommentInput, cancelCardSheetSubmitButton, cancelCardSheetDeclineButton) }
            .zipWithNext().forEach { (above, below) -> assertTrue(below.top >= above.bottom && below.height > 0) }
        sheet.cancelCardSheetDeclineButton.performClick()
        TestBackend.await(Duration.ofMillis(200)) { host.takeIf { sheet() == null } }

        // Job 49: linking a credit card opens the over-the-limit page: the saved card, the rule's switch and its limits.
        Screen.click(activity, text = activity.getString(R.string.page_money_card_management_link_card))
        Screen.awaitText(activity) { rows -> rows.firstOrNull { "4242" in it }?.takeIf { rows.any { "12/30" in it } } } // the card and its expiry
        val fields = Screen.nodes(activity).filter { SemanticsActions.SetText in it.config }
        assertEquals(3, fields.size) // single order, daily, monthly
        // The fields' number keyboard offers a point: a limit typed as "100." is a whole 100.
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("50."))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("100."))
        fields[2].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1000."))
        Screen.click(activity, text = activity.getString(R.string.page_otl_cta))
        TestBackend.await { on.takeIf { it.ruleActive && it.dailyLimit == 100 } }
        assertEquals(listOf(true, 50, 1000, card.num), listOf(on.dailyLimitEnabled, on.singleLimit, on.monthlyLimit, on.ruleCardNum))
    }

}
