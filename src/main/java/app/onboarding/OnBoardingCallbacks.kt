/*
 * Holds six constructor values unchanged and has no methods. Any behavior belongs to the code that
 * reads these fields.
 */
package app.onboarding

import androidx.navigation.NavHostController
import app.base.BaseFragmentActivity

class OnBoardingCallbacks(
    val onSkip: (Boolean) -> Unit,
    val onLogin: () -> Unit,
    val showWelcome: Boolean,
    val session: BaseFragmentActivity?,
    val currentUser: NavHostController,
    val entries: () -> Unit,
)
