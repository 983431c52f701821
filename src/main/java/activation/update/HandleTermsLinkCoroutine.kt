/*
 * Emits an effect asking the screen to open the terms of use URL in a web view.
 */
package activation.update

import update.presentation.UpdateUserDetailsEffect

internal class HandleTermsLinkCoroutine(private val viewModel: UserInfoUpdateViewModel) {
    suspend fun invoke() {
        viewModel.eventChannel.send(UpdateUserDetailsEffect.OpenTermsWebView(UserLinks.TERMS_OF_USE_URL))
    }
}
