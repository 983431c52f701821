/*
 * Subtype of FragmentPolicyViolation; only this module can construct it.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class UserVisibleHintViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentPolicyViolation(fragment, message)
