/*
 * Subtype of FragmentViolation; only code in this module constructs it.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class FragmentReuseViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
