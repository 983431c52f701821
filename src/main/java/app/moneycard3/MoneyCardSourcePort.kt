package app.moneycard3

/**
 * The source of the user's money cards; MoneyCardSourceAdapter serves it from the money card
 * repository.
 */
interface MoneyCardSourcePort
