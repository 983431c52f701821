/*
 * Registers two drawer menus and a GalnoRaViewModel factory. The plain menu, under
 * namedAccountMenuPagePlain, holds only the profile header, general account pages and sign-in. The
 * full menu, under namedAccountMenuPageFull, adds money, benefits, settings and sign-out entries.
 * Both lists are singletons, built on first resolution and then shared as the same mutable
 * instance. Each one reads the QA debug preference once, at build time, to decide whether to
 * insert the debug page before its last entry.
 */
package account.di

import android.content.Context
import app.galnora.GalnoRaViewModel
import app.drawer.ProfileDrawerItem
import app.drawer.SimpleDrawerItem
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.AccountPages
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val accountMenuPagesDefinitions =
    module {
        // Ends with sign-in rather than sign-out, so the debug insertion below lands just before
        // sign-in.
        single(namedAccountMenuPagePlain) {
            // Six entries: the header, chat, about and terms, accessible site, the courier entry,
            // and sign-in.
            mutableListOf(
                // Header
                ProfileDrawerItem(),

                // Account
                SimpleDrawerItem(title = R.string.page_account_chat_with_a_representative, associatedFragment = AccountPages.CHAT),
                SimpleDrawerItem(title = R.string.page_account_about_and_term_of_use, associatedFragment = AccountPages.ABOUT_AND_TERMS),
                SimpleDrawerItem(title = R.string.page_account_accessible_site, associatedFragment = AccountPages.ACCESSIBLE_SITE),
                SimpleDrawerItem(
                    title = R.string.page_account_become_10bis_courier,
                    associatedFragment = AccountPages.BECOME_10BIS_COURIER,
                    drawableRes = R.drawable.ic_10_bis_courier_coloured,
                ),
                SimpleDrawerItem(title = R.string.page_account_sign_in, associatedFragment = AccountPages.SIGN_IN),
            ).apply {
                // An unset flag reads as false, leaving the list at 6 entries. When the flag is
                // true, size - 1 = 5, so the debug page takes index 5 and sign-in shifts to index
                // 6.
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

        // Separate singleton from the plain list, so each is cached independently and each reads
        // the QA flag at its own first resolution.
        single(namedAccountMenuPageFull) {
            // The money group includes a credit entry with its own icon between transaction report
            // and credit cards.
            mutableListOf(
                // Header
                ProfileDrawerItem(),

                // Money
                SimpleDrawerItem(title = R.string.page_account_transaction_report, associatedFragment = AccountPages.TRANSACTION_REPORT),
                SimpleDrawerItem(
                    title = R.string.page_account_10bis_credit,
                    associatedFragment = AccountPages.ALVORA_CREDIT,
                    drawableRes = R.drawable.ic_ten_bis_credit_bottom_sheet,
                ),
                SimpleDrawerItem(title = R.string.page_account_credit_cards, associatedFragment = AccountPages.CREDIT_CARDS),

                // Benefits
                SimpleDrawerItem(title = R.string.page_account_my_benefits, associatedFragment = AccountPages.MY_BENEFITS),

                // Account
                // Chat, settings, logout
                SimpleDrawerItem(title = R.string.page_account_chat_with_a_representative, associatedFragment = AccountPages.CHAT),
                SimpleDrawerItem(title = R.string.page_account_settings, associatedFragment = AccountPages.SETTINGS),
                SimpleDrawerItem(title = R.string.page_account_about_and_term_of_use, associatedFragment = AccountPages.ABOUT_AND_TERMS),
                SimpleDrawerItem(title = R.string.page_account_accessible_site, associatedFragment = AccountPages.ACCESSIBLE_SITE),
                SimpleDrawerItem(
                    title = R.string.page_account_become_10bis_courier,
                    associatedFragment = AccountPages.BECOME_10BIS_COURIER,
                    drawableRes = R.drawable.ic_10_bis_courier_coloured,
                ),
                SimpleDrawerItem(title = R.string.page_account_log_out, associatedFragment = AccountPages.SIGN_OUT),
            ).apply {
                // The base list has 11 entries, so a true flag inserts the debug page at index 10
                // and moves sign-out to index 11 of 12.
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

        // A new GalnoRaViewModel on each injection, not tied to a ViewModelStore. The
        // qualifier string must match the registration of the encrypted preferences.
        factory {
            // Named arguments make the call independent of parameter order. The six arguments
            // other than preferences are resolved by their types, so a missing definition fails
            // when this factory runs.
            GalnoRaViewModel(
                cardsSource = get(),
                tokenUseCase = get(),
                analytics = get(),
                spotlightUseCase = get(),
                moneyCardsProvider = get(),
                helper = get(),
                preferences = get(named("SecureSharedPreferences")),
            )
        }
    }
