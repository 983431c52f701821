package app.moneycard3

/**
 * The money card checks the card flows depend on; MoneyCardCheckAdapter serves it from the
 * money card repository.
 */
interface MoneyCardCheckPort
