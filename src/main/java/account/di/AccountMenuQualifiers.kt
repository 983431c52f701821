package account.di

import org.koin.core.qualifier.named

// The account menu's item lists, by the names AccountViewModel and the logout read them under.
internal val namedAccountMenuPagePlain = named("no_user_drawer_items")
internal val namedAccountMenuPagesBasic = named("signed_in_drawer_items")
internal val namedAccountMenuPageMoneyCards = named("signed_in_with_money_cards_drawer_items")
internal val namedAccountMenuPageFull = named("signed_in_with_10bis_credit_drawer_items")
