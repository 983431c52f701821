/*
 * Policy violation subtype with an internal constructor, built module-locally.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class WrongContainerViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentPolicyViolation(fragment, message)
