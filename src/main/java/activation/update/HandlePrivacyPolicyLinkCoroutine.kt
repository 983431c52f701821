/*
 * Emits an effect asking the screen to open the privacy policy URL in a web view.
 */
package activation.update

import update.presentation.UpdateUserDetailsEffect

internal class HandlePrivacyPolicyLinkCoroutine(private val viewModel: UserInfoUpdateViewModel) {
    suspend fun invoke() {
        viewModel.eventChannel.send(UpdateUserDetailsEffect.OpenPrivacyPolicyWebView(UserLinks.PRIVACY_POLICY_URL))
    }
}
