package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/** A fragment that inflates [contentLayoutId] and may handle the back press itself. */
abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /** Returns true when the fragment handled the back press; false lets the host handle it. */
    open fun onBackPressed(): Boolean = false
}
