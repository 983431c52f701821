/*
 * FragmentViolation subtype; its internal constructor limits creation to this module.
 */
package fragment.strictmode

import androidx.fragment.app.Fragment

class FragmentAttachViolation internal constructor(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
