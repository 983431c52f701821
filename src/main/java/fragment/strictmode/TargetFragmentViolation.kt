/*
 * Policy violation subtype, constructible only from inside this module.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class TargetFragmentViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentPolicyViolation(fragment, message)
