/*
 * FragmentViolation subtype with an internal constructor, so built module-locally.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class FragmentTagViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
