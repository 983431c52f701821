package app.account.results

import io.intercom.android.sdk.Intercom

// Opens the Intercom messenger each time the observed flag emits
class IntercomPresenter : suspend (Boolean) -> Unit {

    /**
     * The emitted value is ignored; false opens the messenger too.
     */
    override suspend fun invoke(value: Boolean) {
        Intercom.client().present()
    }
}
