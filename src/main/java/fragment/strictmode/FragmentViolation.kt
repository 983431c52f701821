package fragment.strictmode

import androidx.fragment.app.Fragment

/**
 * Base class for violations that are related to a fragment.
 */
abstract class FragmentViolation(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
