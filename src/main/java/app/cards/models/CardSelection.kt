package app.cards.models

/** The brand that the card input detects from the first digits: the card type under the name the listener gives it. */
typealias CardSelection = jp.CardType
