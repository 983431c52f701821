/*
 * Builds the drawer menu for the money-cards variant and registers it under the
 * namedAccountMenuPageMoneyCards qualifier. After the profile header comes a benefits page with
 * its own icon, then payment entries that include a corporate account, then benefits and account
 * entries that include a table-for-two page. Sign-out is last. Koin builds the list once and
 * shares that mutable instance with every consumer.
 */
package account.di

import android.content.Context
import app.drawer.ProfileDrawerItem
import app.drawer.SimpleDrawerItem
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.AccountPages
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

internal val accountMenuDefinitions =
    module {
        // Created lazily on first resolution and cached, so the QA flag below is evaluated only
        // once per Koin container.
        single(namedAccountMenuPageMoneyCards) {
            // Entry order here is the display order; the header must stay first and sign-out last,
            // because the debug insertion below counts from the end.
            mutableListOf(
                // Header
                ProfileDrawerItem(),

                SimpleDrawerItem(
                    title = R.string.page_account_benefits_page,
                    associatedFragment = AccountPages.BENEFITS_PAGE,
                    drawableRes = R.drawable.ic_10bis_logo,
                ),

                // Payment
                SimpleDrawerItem(title = R.string.page_account_transaction_report, associatedFragment = AccountPages.TRANSACTION_REPORT),
                SimpleDrawerItem(title = R.string.page_account_corporate_account, associatedFragment = AccountPages.CORPORATE_ACCOUNT),
                SimpleDrawerItem(title = R.string.page_account_credit_cards, associatedFragment = AccountPages.CREDIT_CARDS),

                // Benefits
                SimpleDrawerItem(title = R.string.page_account_my_benefits, associatedFragment = AccountPages.MY_BENEFITS),

                // Account
                // Chat, settings, logout
                SimpleDrawerItem(title = R.string.page_account_chat_with_a_representative, associatedFragment = AccountPages.CHAT),
                SimpleDrawerItem(title = R.string.page_account_settings, associatedFragment = AccountPages.SETTINGS),
                SimpleDrawerItem(title = R.string.page_account_table_for_two, associatedFragment = AccountPages.TABLE_FOR_TWO),
                SimpleDrawerItem(title = R.string.page_account_about_and_term_of_use, associatedFragment = AccountPages.ABOUT_AND_TERMS),
                SimpleDrawerItem(title = R.string.page_account_accessible_site, associatedFragment = AccountPages.ACCESSIBLE_SITE),
                SimpleDrawerItem(
                    title = R.string.page_account_become_10bis_courier,
                    associatedFragment = AccountPages.BECOME_10BIS_COURIER,
                    drawableRes = R.drawable.ic_10_bis_courier_coloured,
                ),
                SimpleDrawerItem(title = R.string.page_account_log_out, associatedFragment = AccountPages.SIGN_OUT),
            ).apply {
                // A missing key defaults to false, so the debug page is added only when the flag
                // was stored as true. The Android context comes from the definition's scope and
                // must have been registered at Koin start. Example: the base list has 13 entries,
                // so the debug page goes in at index 12 and sign-out moves to index 13 of 14.
                if (this@single.androidContext().getSharedPreferences("qa_debug_preferences", Context.MODE_PRIVATE)
                        .getBoolean("key_qa_debug_enabled", false)
                ) {
                    // when the hidden menu is active
                    // add the debug page right before the last item
                    add(
                        index = size - 1,
                        element = SimpleDrawerItem(title = R.string.page_account_qa_debug, associatedFragment = AccountPages.QA_DEBUG_PAGE),
                    )
                }
            }
        }
    }
