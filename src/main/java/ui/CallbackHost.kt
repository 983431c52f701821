package ui

/** What hosts a screen's callbacks ([callbacks.CheckoutCallbacks] is built on one); it adds no members of its own. */
interface CallbackHost
