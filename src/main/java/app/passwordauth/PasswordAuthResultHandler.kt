/*
 * Callback run with the User returned by password authentication, choosing where the fragment goes
 * next. The checks are ordered: a pending user-detail update wins over money-card activation, and
 * money-card activation wins over a password reset. Only when none applies does the host activity
 * finish with a result. Every navigation passes along the auth view model's source.
 */
package app.passwordauth

import android.app.Activity
import android.os.Bundle
import app.activation.ActivateMoneyCardFragmentArgs
import app.extensions.navigateFragmentSafely
import activation.update.content.UpdateUserDetailsNavArgs
import com.alvora.tbapp.R
import com.alvora.tbapp.features.account.models.User
import com.alvora.tbapp.features.cards.moneycard.models.MoneyCardType
import com.alvora.tbapp.features.registration.models.RegistrationSource
import com.alvora.tbapp.features.registration.password.PasswordAuthFragment

class PasswordAuthResultHandler(val fragment: PasswordAuthFragment) :
    Function1<User, Unit> {
    override fun invoke(user: User) {
        if (user.userRequiredActions.updateUserDetailsRequired) {
            fragment.navigateFragmentSafely(
                R.id.b2b_onboarding_graph,
                UpdateUserDetailsNavArgs(user, fragment.getAuthViewModel().source).toBundle()
            )
        } else {
            if (user.userRequiredActions.moneyCardActivationRequired) {
                // When the user carries no activation type, MoneyCardType.DEFAULT.type is sent
                // instead.
                fragment.navigateFragmentSafely(
                    R.id.activate_money_card_nav_graph,
                    ActivateMoneyCardFragmentArgs(
                        true,
                        user.isPasswordReset,
                        fragment.getAuthViewModel().source,
                        user.userRequiredActions.moneyCardActivationRequiredType
                            ?: MoneyCardType.DEFAULT.type
                    ).toBundle()
                )
            } else {
                if (user.isPasswordReset) {
                    val token: String? = user.token
                    // Without a token, bundle is null and the update-password graph opens with no
                    // arguments; a null encryptedID is sent as an empty string.
                    val bundle = token?.let {
                        Bundle().apply {
                            putString("source", fragment.getAuthViewModel().source)
                            putString("session_id", token)
                            putString("user_token", user.encryptedID ?: "")
                        }
                    }

                    fragment.navigateFragmentSafely(R.id.update_password_nav_graph, bundle)
                } else {
                    // If the fragment is not attached, activity is null and nothing happens.
                    fragment.activity?.apply {
                        // Compared with ON_BOARDING's display name ignoring case, so a source
                        // differing only in letter case still takes result code 100003 instead of
                        // RESULT_OK.
                        if (fragment.getAuthViewModel().source.equals(
                                RegistrationSource.ON_BOARDING.displayName,
                                true
                            )
                        ) {
                            this.setResult(100003)
                        } else {
                            this.setResult(Activity.RESULT_OK)
                        }
                        finish()
                    }
                }
            }
        }
    }
}
