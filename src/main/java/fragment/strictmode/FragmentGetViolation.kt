/*
 * FragmentViolation subclass whose constructor is internal to this module.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class FragmentGetViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
