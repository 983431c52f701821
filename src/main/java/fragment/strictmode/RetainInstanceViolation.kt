/*
 * FragmentPolicyViolation subtype; its internal constructor limits creation to this module.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class RetainInstanceViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentPolicyViolation(fragment, message)
