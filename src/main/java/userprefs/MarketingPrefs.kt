package userprefs

import app.flowstate.Result2

/** The user's marketing subscription, as the order confirmation's opt-in sets it. */
fun interface MarketingPrefs {
    suspend fun setSubscribed(subscribed: Boolean): Result2<*>
}
