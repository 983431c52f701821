package activation.update

import update.presentation.UpdateUserDetailsEffect

class HandlePrivacyPolicyLinkCoroutine(private val viewModel: UpdateUserDetailsViewModel) {
    suspend fun invoke() {
        // The URL is the one fixed when UserLinks first initialized.
        viewModel.eventChannel.send(UpdateUserDetailsEffect.OpenPrivacyPolicyWebView(UserLinks.PRIVACY_POLICY_URL))
    }
}
