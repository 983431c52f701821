/*
 * FragmentPolicyViolation subclass whose constructor is internal to this module.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class TargetRequestCodeViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentPolicyViolation(fragment, message)
