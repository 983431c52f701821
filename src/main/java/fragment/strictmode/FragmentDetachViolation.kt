/*
 * Direct FragmentViolation subtype, created only inside this module's code.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class FragmentDetachViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
