package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Base class for fragment violations that are policy related.
 */
abstract class FragmentPolicyViolation(
    fragment: Fragment,
    message: String
) : FragmentViolation(fragment, message)
