package app.debug.components

/** The kind of Google Pay button that PayButton draws; its callers only name Buy. */
enum class PayButtonType { Buy }
